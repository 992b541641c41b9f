/*
 * Writes and reads PlaceRequest in the safe-parcel layout, serving as its Parcelable.Creator. The
 * writer stores the version code under id 1000, and the filter, interval, priority and expiration
 * under ids 2 to 5. The reader matches on the same ids, so the two sides must change together. The
 * reader fills absent fields with defaults and rejects data that runs past the object's declared
 * end.
 */
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

public class o
    implements Parcelable.Creator
{

    public o()
    {
    }

    /**
     * The position from the opening call goes to the closing call, and i is forwarded as the flags
     * for the nested filter write.
     */
    static void a(PlaceRequest placerequest, Parcel parcel, int i)
    {
        int start = com.google.android.gms.common.internal.safeparcel.c.a(parcel);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 1000, placerequest.b);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 2, placerequest.a(), i, false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 3, placerequest.b());
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 4, placerequest.c());
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 5, placerequest.d());
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, start);
    }

    public PlaceRequest a(Parcel parcel)
    {
        int versionCode = 0;
        int end = com.google.android.gms.common.internal.safeparcel.a.b(parcel);
        PlaceFilter placefilter = null;
        // Defaults for missing fields: interval PlaceRequest.a, priority 102, expiration
        // Long.MAX_VALUE, filter null and version 0. For example, a parcel with only ids 1000 and
        // 2 leaves the interval at PlaceRequest.a.
        long interval = PlaceRequest.a;
        int priority = 102;
        long expiration = 0x7fffffffffffffffL;
        while (parcel.dataPosition() < end) 
        {
            int header = com.google.android.gms.common.internal.safeparcel.a.a(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.a.a(header))
            {
            default:
                com.google.android.gms.common.internal.safeparcel.a.b(parcel, header);
                break;

            case 1000: 
                versionCode = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                break;

            case 2: // '\002'
                placefilter = (PlaceFilter)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, PlaceFilter.CREATOR);
                break;

            case 3: // '\003'
                // Ids 3 and 5 are read with a.i into the long locals, and id 4 with a.g into the
                // int priority.
                interval = com.google.android.gms.common.internal.safeparcel.a.i(parcel, header);
                break;

            case 4: // '\004'
                priority = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                break;

            case 5: // '\005'
                expiration = com.google.android.gms.common.internal.safeparcel.a.i(parcel, header);
                break;
            }
        }
        // Leaving the loop past end rather than exactly on it means a read went beyond this
        // object's data, which is reported as b with end in the message.
        if (parcel.dataPosition() != end)
        {
            throw new com.google.android.gms.common.internal.safeparcel.b((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
        } else
        {
            return new PlaceRequest(versionCode, placefilter, interval, priority, expiration);
        }
    }

    public PlaceRequest[] a(int i)
    {
        return new PlaceRequest[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return a(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return a(i);
    }
}
