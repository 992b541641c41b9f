/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.ads;

public class AdSize
{
    /** The standard banner. */
    public static final AdSize a = new AdSize();
}
