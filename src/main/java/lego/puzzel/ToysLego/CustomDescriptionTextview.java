package lego.puzzel.ToysLego;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomDescriptionTextview extends TextView
{

    private Context context;
    private String fontName;

    public CustomDescriptionTextview(Context context1, AttributeSet attributeset)
    {
        super(context1, attributeset);
        context = context1;
        fontName = "description.ttf";
        applyFont();
    }

    private void applyFont()
    {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), (new StringBuilder("fonts/")).append(fontName).toString());
        setTypeface(typeface);
    }

    @Override
    public void setTypeface(Typeface typeface)
    {
        super.setTypeface(typeface);
    }
}
