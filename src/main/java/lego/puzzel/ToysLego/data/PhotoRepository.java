/*
 * Keeps one shared list of three drawable resource ids. The list is built on the first getInstance
 * call and handed out by getPhotos.
 */
package lego.puzzel.ToysLego.data;

import java.util.ArrayList;

import lego.puzzel.ToysLego.R;

/**
 * The photos bundled with the game, in the order they are played.
 */
public class PhotoRepository {
	private static PhotoRepository instance;

	private ArrayList photos;

	private PhotoRepository() {
		photos = new ArrayList();
		photos.add(Integer.valueOf(R.drawable.photo_1));
		photos.add(Integer.valueOf(R.drawable.photo_2));
		photos.add(Integer.valueOf(R.drawable.photo_3));
	}

	public static PhotoRepository getInstance() {
		if (instance == null) {
			instance = new PhotoRepository();
		}
		return instance;
	}

	/**
	 * Returns the stored list itself, so a caller that edits it changes what every later caller
	 * gets.
	 */
	public ArrayList getPhotos() {
		return photos;
	}
}
