/*
 * Holds a tile's correct index and color, and copies both ints into and out of a Parcel so a tile
 * can be passed in a Bundle.
 */
package lego.puzzel.ToysLego.activity;

import android.os.Parcel;
import android.os.Parcelable;

public class Tile implements Parcelable {

	public static final Parcelable.Creator CREATOR = new TileCreator();

	int correctIndex;
	int color;

	public Tile(int correctIndex, int color) {
		this.correctIndex = correctIndex;
		this.color = color;
	}

	public Tile(Parcel in) {
		// Reads must match the order writeToParcel writes: the index first, then the color.
		correctIndex = in.readInt();
		color = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(correctIndex);
		out.writeInt(color);
	}
}
