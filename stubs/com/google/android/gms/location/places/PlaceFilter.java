/* Stand-in for Google Play Services, which no registry serves here: only the members this app calls. */
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

/** A filter of places; no member of it is called, so it holds nothing. */
public class PlaceFilter implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return new PlaceFilter();
        }

        @Override
        public Object[] newArray(int size)
        {
            return new PlaceFilter[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
    }
}
