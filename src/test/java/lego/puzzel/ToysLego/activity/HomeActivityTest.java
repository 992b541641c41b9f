/*
 * Clicks each home entry and checks which screen it starts, then checks the photo grid's items and
 * that choosing one stores its position and opens the puzzle.
 */
package lego.puzzel.ToysLego.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lego.puzzel.ToysLego.R;
import lego.puzzel.ToysLego.audio.SettingsPrefs;
import lego.puzzel.ToysLego.data.PhotoRepository;

/** The home screen's entries and the photo choice that starts a game. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void eachEntryOpensItsScreen() {
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// entries and screens are parallel arrays, and each click must start the class at the same
		// index.
		int[] entries = { R.id.new_game_layout, R.id.slidepuzzle_scores_layout, R.id.setting_layout };
		Class[] screens = { ChoosePhotosGridActivity.class, ScoreActivity.class, SettingsActivity.class };
		for (int i = 0; i < entries.length; i++) {
			activity.findViewById(entries[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void theGridShowsEveryPhotoAndAClickStartsItsGame() {
		ChoosePhotosGridActivity activity = Robolectric.buildActivity(ChoosePhotosGridActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.grid_view);
		// The grid must show all 3 photos, with items equal to the repository's list in the same
		// order.
		assertEquals(3, grid.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			assertEquals(PhotoRepository.getInstance().getPhotos().get(i), grid.getAdapter().getItem(i));
		}
		assertEquals(View.GONE, activity.findViewById(R.id.error_textview).getVisibility());

		// Clicking position 2 must store 2 as the photo position, which SlidePuzzleActivity reads
		// back as levelIndex.
		grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
		assertEquals(2, SettingsPrefs.getPhotoPosition(activity));
		assertEquals(SlidePuzzleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
