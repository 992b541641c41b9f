/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** The banner: with no ad server nothing loads, and it takes no room and draws nothing. */
public class AdView extends View
{
    public AdView(Context context)
    {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        setMeasuredDimension(0, 0);
    }

    public void setAdSize(AdSize adSize)
    {
    }

    public void setAdUnitId(String adUnitId)
    {
    }

    public void loadAd(AdRequest adRequest)
    {
    }
}
