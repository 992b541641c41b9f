/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes a safe-parcelled object: an object header, then each field as its id, its size in bytes and its value.
 * A null Parcelable is left out, and reads back as the reader's default.
 */
public class c
{
    static final int OBJECT_HEADER = 0x4f45;

    private static int begin(Parcel parcel, int id)
    {
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Begins an object and gives the start of its fields. */
    public static int a(Parcel parcel)
    {
        return begin(parcel, OBJECT_HEADER);
    }

    /** Ends the object or field that began at start, writing its size. */
    public static void a(Parcel parcel, int start)
    {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void a(Parcel parcel, int id, int value)
    {
        int start = begin(parcel, id);
        parcel.writeInt(value);
        a(parcel, start);
    }

    public static void a(Parcel parcel, int id, long value)
    {
        int start = begin(parcel, id);
        parcel.writeLong(value);
        a(parcel, start);
    }

    public static void a(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull)
    {
        if (value == null)
            return;
        int start = begin(parcel, id);
        value.writeToParcel(parcel, flags);
        a(parcel, start);
    }
}
