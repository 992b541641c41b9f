/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.ads.internal.formats;

import java.util.List;

/** A native content ad. */
public class e implements h
{
    public final String headline;
    public final List images;
    public final String body;
    public final c logo;
    public final String callToAction;
    public final String advertiser;
    public final a attribution;

    public e(String headline, List images, String body, c logo, String callToAction, String advertiser, a attribution)
    {
        this.headline = headline;
        this.images = images;
        this.body = body;
        this.logo = logo;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.attribution = attribution;
    }
}
