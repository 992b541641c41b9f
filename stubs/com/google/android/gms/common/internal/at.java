/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.common.internal;

public final class at
{
    public static void b(boolean flag, Object message)
    {
        if (!flag)
            throw new IllegalArgumentException(String.valueOf(message));
    }
}
