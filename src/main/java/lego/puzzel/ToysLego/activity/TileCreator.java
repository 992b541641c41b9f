/*
 * Parcelable creator for Tile. createFromParcel builds a Tile through its Parcel constructor, and
 * newArray allocates a null-filled Tile array of the requested size.
 */
package lego.puzzel.ToysLego.activity;

import android.os.Parcel;
import android.os.Parcelable;

class TileCreator implements Parcelable.Creator {

	public Tile createTile(Parcel in) {
		return new Tile(in);
	}

	public Tile[] createTileArray(int size) {
		return new Tile[size];
	}

	@Override
	public Object createFromParcel(Parcel in) {
		return createTile(in);
	}

	@Override
	public Object[] newArray(int size) {
		return createTileArray(size);
	}
}
