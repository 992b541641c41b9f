/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.ads;

/** Builds an interstitial ad request. */
public class d
{
    public b_2 a()
    {
        return new b_2();
    }
}
