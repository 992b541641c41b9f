/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.ads;

import android.content.Context;

/** An interstitial ad: with no ad server nothing loads, so its listener is never called and nothing shows. */
public class f
{
    public f(Context context)
    {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId)
    {
    }

    /** Loads an ad. */
    public void a(b_2 request)
    {
    }

    public void a(AdListener listener)
    {
    }

    /** Whether an ad has loaded. */
    public boolean a()
    {
        return false;
    }

    /** Shows the loaded ad. */
    public void b()
    {
    }
}
