/*
 * TextView that, when inflated from layout XML, replaces its typeface with fonts/title.ttf loaded
 * from the app's assets.
 */
package lego.puzzel.ToysLego;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTitleTextview extends TextView
{

    private Context context;
    private String fontName;

    public CustomTitleTextview(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        // The context field must be set before applyFont runs, because applyFont reads the assets
        // through it.
        this.context = context;
        fontName = "title.ttf";
        applyFont();
    }

    private void applyFont()
    {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
        setTypeface(typeface);
    }

    @Override
    public void setTypeface(Typeface typeface)
    {
        super.setTypeface(typeface);
    }
}
