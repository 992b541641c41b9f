/*
 * Builds a native ad formats object e from a JSON ad description, using the lb loader. The image
 * list, the secondary image and the result of b(jsonobject) are all requested before any result is
 * awaited. The method then blocks on each future, and the text fields come from required JSON
 * keys. The interface method a just delegates to b.
 */
package com.google.android.gms.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

@lo
public class ll
    implements lh
{

    /**
     * a and b are passed unchanged to the loader's image requests: a goes to both requests, b only
     * to the "images" list.
     */
    private final boolean a;
    private final boolean b;

    public ll(boolean flag, boolean flag1)
    {
        a = flag;
        b = flag1;
    }

    public com.google.android.gms.ads.internal.formats.e b(lb nativeadloader, JSONObject jsonobject)
        throws InterruptedException, ExecutionException, JSONException
    {
        List list = nativeadloader.a(jsonobject, "images", true, a, b);
        Future future = nativeadloader.a(jsonobject, "secondary_image", false, a);
        Future future1 = nativeadloader.b(jsonobject);
        ArrayList arraylist = new ArrayList();
        java.util.Iterator iterator = list.iterator();
        do
        {
            if (!iterator.hasNext())
                break;
            // Each element is awaited in list order, so arraylist keeps the order of the "images"
            // entries. A failed load surfaces as ExecutionException.
            arraylist.add(((or)iterator.next()).get());
        } while (true);
        // getString throws JSONException when headline, body, call_to_action or advertiser is
        // missing; by then, all image waits have already completed.
        return new com.google.android.gms.ads.internal.formats.e(jsonobject.getString("headline"), arraylist, jsonobject.getString("body"), (com.google.android.gms.ads.internal.formats.c)future.get(), jsonobject.getString("call_to_action"), jsonobject.getString("advertiser"), (com.google.android.gms.ads.internal.formats.a)future1.get());
    }

    @Override
    public com.google.android.gms.ads.internal.formats.h a(lb nativeadloader, JSONObject jsonobject)
        throws InterruptedException, ExecutionException, JSONException
    {
        return b(nativeadloader, jsonobject);
    }
}
