/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.ads;

/** A banner ad request; there is no ad server here, so it carries nothing. */
public class AdRequest
{
    public static class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
