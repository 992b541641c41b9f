/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.internal;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/** Maps a native ad's JSON to its format. */
public interface lh
{
    com.google.android.gms.ads.internal.formats.h a(lb nativeadloader, JSONObject jsonobject)
        throws InterruptedException, ExecutionException, JSONException;
}
