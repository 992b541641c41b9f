/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.internal;

import java.util.concurrent.CompletableFuture;

/** A future that already holds its value. */
public class or extends CompletableFuture
{
    or(Object value)
    {
        complete(value);
    }
}
