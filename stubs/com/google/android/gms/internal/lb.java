/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.ads.internal.formats.a;
import com.google.android.gms.ads.internal.formats.c;

/**
 * Loads a native ad's images and attribution. With no network here, each image is its url and scale from the JSON
 * itself, not downloaded.
 */
public class lb
{
    private static c image(JSONObject jsonobject)
    {
        return jsonobject == null ? null : new c(jsonobject.optString("url"), jsonobject.optDouble("scale", 1.0));
    }

    /** The images in the array under key: futures of {@link c}. */
    public List a(JSONObject jsonobject, String key, boolean required, boolean requestMultipleImages, boolean returnUrlsOnly)
        throws JSONException
    {
        JSONArray array = required ? jsonobject.getJSONArray(key) : jsonobject.optJSONArray(key);
        List list = new ArrayList();
        for (int i = 0; array != null && i < array.length(); i++)
            list.add(new or(image(array.getJSONObject(i))));
        return list;
    }

    /** The image under key, a future of {@link c}, of null when it is absent and not required. */
    public Future a(JSONObject jsonobject, String key, boolean required, boolean returnUrlsOnly)
        throws JSONException
    {
        return new or(image(required ? jsonobject.getJSONObject(key) : jsonobject.optJSONObject(key)));
    }

    /** The attribution, a future of {@link a}, of null when the JSON has none. */
    public Future b(JSONObject jsonobject)
    {
        JSONObject attribution = jsonobject.optJSONObject("attribution");
        return new or(attribution == null ? null : new a(attribution.optString("text")));
    }
}
