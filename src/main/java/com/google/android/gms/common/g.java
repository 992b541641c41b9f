/*
 * Writes and reads ConnectionResult objects in the safe-parcel layout, serving as the platform
 * Parcelable.Creator for that type. The static writer stores the version code, status code and
 * pending intent under field ids 1, 2 and 3. The reader matches on those same ids, so changing an
 * id on one side means changing it on the other. Any field that is absent keeps the reader's
 * starting value: 0 for the version code, 0 for the status code, null for the pending intent.
 */
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public class g implements Parcelable.Creator
{

    public g()
    {
    }

    /**
     * The position returned by the opening call is handed to the closing call, so the two calls
     * must stay paired around the field writes. i is passed on as the flags for the pending intent
     * write.
     */
    static void a(ConnectionResult connectionresult, Parcel parcel, int i)
    {
        int start = com.google.android.gms.common.internal.safeparcel.c.a(parcel);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 1, connectionresult.b);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 2, connectionresult.c());
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 3, connectionresult.d(), i, false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, start);
    }

    public ConnectionResult a(Parcel parcel)
    {
        PendingIntent pendingintent = null;
        int statusCode = 0;
        // end marks where this object's data stops, and the loop keeps reading headers until the
        // parcel position reaches it.
        int end = com.google.android.gms.common.internal.safeparcel.a.b(parcel);
        int versionCode = 0;
        do
        {
            if (parcel.dataPosition() >= end)
            {
                // Stopping past end rather than exactly on it means a field read consumed more
                // than the object's declared size. That case is reported as b, with end in the
                // message.
                if (parcel.dataPosition() != end)
                {
                    throw new com.google.android.gms.common.internal.safeparcel.b((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
                } else
                {
                    return new ConnectionResult(versionCode, statusCode, pendingintent);
                }
            }
            int header = com.google.android.gms.common.internal.safeparcel.a.a(parcel);
            // The field id in the header picks the slot. For example, a parcel holding only ids 1
            // and 3 yields a statusCode of 0.
            switch (com.google.android.gms.common.internal.safeparcel.a.a(header))
            {
            default:
                com.google.android.gms.common.internal.safeparcel.a.b(parcel, header);
                break;

            case 1: // '\001'
                versionCode = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                break;

            case 2: // '\002'
                statusCode = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                break;

            case 3: // '\003'
                pendingintent = (PendingIntent)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, PendingIntent.CREATOR);
                break;
            }
        } while (true);
    }

    public ConnectionResult[] a(int i)
    {
        return new ConnectionResult[i];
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
