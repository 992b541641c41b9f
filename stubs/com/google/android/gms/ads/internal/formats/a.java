/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.ads.internal.formats;

/** A native ad's attribution. */
public class a
{
    public final String text;

    public a(String text)
    {
        this.text = text;
    }
}
