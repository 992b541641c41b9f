/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

/** Thrown when a safe-parcelled object is read past its end. */
public class b extends RuntimeException
{
    public b(String message, Parcel parcel)
    {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
