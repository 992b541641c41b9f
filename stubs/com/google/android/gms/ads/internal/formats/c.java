/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.ads.internal.formats;

/** A native ad's image. */
public class c
{
    public final String url;
    public final double scale;

    public c(String url, double scale)
    {
        this.url = url;
        this.scale = scale;
    }
}
