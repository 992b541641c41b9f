/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.ads;

/** An interstitial ad request. */
public class b_2
{
}
