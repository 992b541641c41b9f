/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.location.places;

import java.util.concurrent.TimeUnit;

public final class PlaceRequest
{
    /** The default interval. */
    static final long a = TimeUnit.HOURS.toMillis(1);
    final int b;
    private final PlaceFilter filter;
    private final long interval;
    private final int priority;
    private final long expiration;

    PlaceRequest(int versionCode, PlaceFilter filter, long interval, int priority, long expiration)
    {
        b = versionCode;
        this.filter = filter;
        this.interval = interval;
        this.priority = priority;
        this.expiration = expiration;
    }

    public PlaceFilter a()
    {
        return filter;
    }

    public long b()
    {
        return interval;
    }

    public int c()
    {
        return priority;
    }

    public long d()
    {
        return expiration;
    }
}
