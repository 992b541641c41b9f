/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.common;

import android.app.PendingIntent;

public class ConnectionResult
{
    final int b;
    private final int statusCode;
    private final PendingIntent pendingIntent;

    ConnectionResult(int versionCode, int statusCode, PendingIntent pendingIntent)
    {
        b = versionCode;
        this.statusCode = statusCode;
        this.pendingIntent = pendingIntent;
    }

    public int c()
    {
        return statusCode;
    }

    public PendingIntent d()
    {
        return pendingIntent;
    }
}
