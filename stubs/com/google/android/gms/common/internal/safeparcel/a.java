/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads what {@link c} writes. */
public class a
{
    /** Reads the object's header and gives the position of its end. */
    public static int b(Parcel parcel)
    {
        int header = parcel.readInt();
        int size = parcel.readInt();
        if (header != c.OBJECT_HEADER)
            throw new b("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        return parcel.dataPosition() + size;
    }

    /** Reads the next field's header. */
    public static int a(Parcel parcel)
    {
        return parcel.readInt();
    }

    /** The field id in a header. */
    public static int a(int header)
    {
        return header;
    }

    public static int g(Parcel parcel, int header)
    {
        parcel.readInt();
        return parcel.readInt();
    }

    public static long i(Parcel parcel, int header)
    {
        parcel.readInt();
        return parcel.readLong();
    }

    public static Parcelable a(Parcel parcel, int header, Parcelable.Creator creator)
    {
        int size = parcel.readInt();
        int start = parcel.dataPosition();
        Parcelable value = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Skips the field. */
    public static void b(Parcel parcel, int header)
    {
        int size = parcel.readInt();
        parcel.setDataPosition(parcel.dataPosition() + size);
    }
}
