/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.ads;

public abstract class AdListener
{
    /** Called when an interstitial has loaded. */
    public void a()
    {
    }
}
