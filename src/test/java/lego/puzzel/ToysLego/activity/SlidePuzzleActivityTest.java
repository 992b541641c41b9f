/*
 * Plays SlidePuzzleActivity through real touch events on its TileView, laying out known 3 x 3
 * boards to check slides, misplaced counts, undo, retry, next, back, a settings change and
 * rotation. A game is solved by laying a board one slide from done and idling the main looper
 * until the result dialog appears. controller is kept so the rotation test can recreate the same
 * activity.
 */
package lego.puzzel.ToysLego.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import lego.puzzel.ToysLego.R;
import lego.puzzel.ToysLego.audio.SettingsPrefs;
import lego.puzzel.ToysLego.model.BoardState;
import lego.puzzel.ToysLego.model.PhotoRecord;
import lego.puzzel.ToysLego.storage.ScoreRepository;

@RunWith(RobolectricTestRunner.class)
public class SlidePuzzleActivityTest {

	private ActivityController<SlidePuzzleActivity> controller;

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private SlidePuzzleActivity start() {
		controller = Robolectric.buildActivity(SlidePuzzleActivity.class).setup();
		// The short idle lets anything posted during setup run first.
		idle(10);
		return controller.get();
	}

	private static TileView board(Activity activity) {
		return (TileView) activity.findViewById(R.id.tile_view);
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// The activity reads raw coordinates, so the x and y given here must already be screen
		// positions.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** Drags the tile at index towards the empty place by the given share of its way. */
	private static void drag(TileView view, int index, float share) {
		int n = view.gridSize;
		int[] pos = new int[2];
		view.getLocationOnScreen(pos);
		// getWidth() / n is integer division before the float conversion: a 301 px wide view on 3
		// columns gives w = 100.
		float w = view.getWidth() / n, h = view.getHeight() / n;
		float x = pos[0] + (index % n + 0.5f) * w, y = pos[1] + (index / n + 0.5f) * h;
		// Aims from the cell's centre towards the empty cell. With share 1 and index 5 below an
		// empty index 2 on 3 columns, dx is 0 and dy is -h. A share of 0.2 moves only a fifth of
		// the way.
		float dx = (view.emptyIndex % n - index % n) * w * share, dy = (view.emptyIndex / n - index / n) * h * share;
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_MOVE, x + dx, y + dy);
		touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
	}

	private static int[] order(Tile[] tiles) {
		int[] order = new int[tiles.length];
		for (int i = 0; i < tiles.length; i++) {
			// The empty place maps to -1, so boards compare as plain int arrays.
			order[i] = tiles[i] == null ? -1 : tiles[i].correctIndex;
		}
		return order;
	}

	/** Lays out a 3 x 3 board given as correct indexes, -1 for the empty place. */
	private static void lay(SlidePuzzleActivity activity, int... order) {
		Tile[] tiles = new Tile[order.length];
		int empty = 0, misplaced = 0;
		for (int i = 0; i < order.length; i++) {
			if (order[i] < 0) {
				empty = i;
			} else {
				tiles[i] = new Tile(order[i], 0);
				// The empty place is left out of the count. For 1, -1, 2, ... only index 0 is
				// misplaced, which gives 1.
				misplaced += order[i] == i ? 0 : 1;
			}
		}
		BoardState state = new BoardState();
		state.setTiles(tiles);
		state.setMisplacedCount(misplaced);
		state.setEmptyIndex(empty);
		// restoreState replaces the board but not the activity's moveCount, so moves made earlier
		// still count.
		board(activity).restoreState(state, 0, activity.timeText);
	}

	/** Solves a board one move from done, and waits for the result dialog. */
	private static Dialog solve(SlidePuzzleActivity activity) {
		// Sliding tile 1 from index 0 into the empty place at index 1 completes the board.
		lay(activity, 1, -1, 2, 3, 4, 5, 6, 7, 8);
		drag(board(activity), 0, 1f);
		assertTrue(board(activity).isSolved());
		// The six seconds cover the celebration animation and the delayed result dialog.
		idle(6000);
		return ShadowDialog.getLatestDialog();
	}

	private static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	@Test
	public void playingSlidesTilesAndSolvingStoresTheScore() {
		ChoosePhotosGridActivity chooser = Robolectric.buildActivity(ChoosePhotosGridActivity.class).setup().get();
		SettingsPrefs.setShowHintEnabled(chooser, true);
		GridView grid = (GridView) chooser.findViewById(R.id.grid_view);
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		controller = Robolectric.buildActivity(SlidePuzzleActivity.class, shadowOf(chooser).getNextStartedActivity()).setup();
		idle(10);
		SlidePuzzleActivity activity = controller.get();
		assertEquals(1, activity.levelIndex);
		TileView view = board(activity);
		assertEquals(3, view.gridSize);
		int empty = view.emptyIndex;
		// Picks the cell beside the empty place in the same row: the right-hand one when the empty
		// place is in column 0, else the left-hand one.
		int neighbour = empty % 3 == 0 ? empty + 1 : empty - 1;
		int tile = view.getTiles()[neighbour].correctIndex;

		drag(view, neighbour, 1f);
		assertEquals(1, activity.moveCount);
		// The tile that was slid now sits where the empty place was.
		assertEquals(tile, view.getTiles()[empty].correctIndex);

		Dialog dialog = solve(activity);
		ArrayList scores = ScoreRepository.getScores(activity, "easy_level");
		PhotoRecord score = (PhotoRecord) scores.get(scores.size() - 1);
		// Two moves: the earlier slide plus the solving one, since laying a board keeps the count.
		assertEquals("2", score.getMoves());
		assertEquals("true", score.getHintTaken());
		assertEquals(activity.timeText.getText().toString(), score.getTime());
		assertEquals(View.VISIBLE, activity.resultView.getVisibility());
		assertEquals(View.GONE, activity.puzzleLayout.getVisibility());
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.win), ((TextView) dialog.findViewById(R.id.title_textview)).getText());
	}

	@Test
	public void slidesCountMisplacedTilesAndOnlyInLineTilesMove() {
		SlidePuzzleActivity activity = start();
		TileView view = board(activity);
		lay(activity, -1, 1, 2, 3, 4, 5, 6, 7, 8);

		// Index 4 is diagonal to the empty place at 0.
		drag(view, 4, 1f); // not in line with the empty place
		drag(view, 2, 0.2f); // too short a drag
		assertEquals(0, activity.moveCount);

		// Both tiles between index 2 and the empty place at 0 shift left. Indexes 0 and 1 then
		// hold tiles 1 and 2, so 2 are misplaced.
		drag(view, 2, 1f); // two tiles shift left
		assertArrayEquals(new int[] { 1, 2, -1, 3, 4, 5, 6, 7, 8 }, order(view.getTiles()));
		assertEquals(2, view.misplaced);
		// Tiles 5 and 8 in column 2 shift up, leaving 1, 2, 5 and 8 out of place: 4 misplaced.
		drag(view, 8, 1f); // two tiles shift up
		assertArrayEquals(new int[] { 1, 2, 5, 3, 4, 8, 6, 7, -1 }, order(view.getTiles()));
		assertEquals(4, view.misplaced);
		assertFalse(view.fillIfSolved());

		// These two slides undo the shifts in reverse. At zero misplaced, fillIfSolved succeeds
		// and puts tile 0 into the empty place.
		drag(view, 2, 1f);
		drag(view, 0, 1f);
		assertEquals(0, view.misplaced);
		assertTrue(view.fillIfSolved());
		assertEquals(0, view.getTiles()[0].correctIndex);
	}

	@Test
	public void undoRestoresTheBoardBeforeTheLastMove() {
		SlidePuzzleActivity activity = start();
		TileView view = board(activity);
		// With no moves made, undo changes nothing.
		activity.findViewById(R.id.undo_button).performClick();
		assertEquals(0, activity.moveCount);

		lay(activity, 1, 2, -1, 3, 4, 5, 6, 7, 8);
		drag(view, 5, 1f);
		drag(view, 4, 1f);
		// The first undo takes back only the last slide, and the second returns to the laid board.
		activity.findViewById(R.id.undo_button).performClick();
		assertEquals(1, activity.moveCount);
		assertArrayEquals(new int[] { 1, 2, 5, 3, 4, -1, 6, 7, 8 }, order(view.getTiles()));
		activity.findViewById(R.id.undo_button).performClick();
		assertArrayEquals(new int[] { 1, 2, -1, 3, 4, 5, 6, 7, 8 }, order(view.getTiles()));
	}

	@Test
	public void retryReplaysTheInitialBoard() {
		SlidePuzzleActivity activity = start();
		// Recorded before solving, because retry must deal this same first shuffle.
		int[] initial = order(board(activity).getInitialTiles());
		click(solve(activity), R.id.cancel_button);
		assertArrayEquals(initial, order(board(activity).getTiles()));
		assertEquals(0, activity.moveCount);
		assertEquals(View.VISIBLE, activity.puzzleLayout.getVisibility());
		assertEquals(View.GONE, activity.resultView.getVisibility());
	}

	@Test
	public void nextPlaysTheNextPhotoAndFinishesAfterTheLast() {
		SlidePuzzleActivity activity = start();
		click(solve(activity), R.id.ok_button);
		// OK moves to photo 1 and stores it.
		assertEquals(1, SettingsPrefs.getPhotoPosition(activity));
		assertFalse(board(activity).isSolved());

		// On the last photo, OK finishes the activity instead.
		SettingsPrefs.setPhotoPosition(activity, activity.levels.size() - 1);
		activity = start();
		click(solve(activity), R.id.ok_button);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backAsksBeforeLeaving() {
		SlidePuzzleActivity activity = start();
		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.confirmation), ((TextView) dialog.findViewById(R.id.title_textview)).getText());
		click(dialog, R.id.cancel_button);
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		click(ShadowDialog.getLatestDialog(), R.id.ok_button);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aDifficultyChangedInSettingsStartsANewBoard() {
		SlidePuzzleActivity activity = start();
		activity.findViewById(R.id.settings_button).performClick();
		Intent settings = shadowOf(activity).getNextStartedActivity();
		assertTrue(settings.getBooleanExtra("game_running", false));

		SettingsPrefs.setDifficultyLevel(activity, 4);
		// Difficulty 4 is stored before the result arrives, so the new board has 4 x 4 = 16 tiles.
		shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
		idle(10);
		assertEquals(16, board(activity).getTiles().length);
	}

	@Test
	public void rotationKeepsTheBoard() {
		SlidePuzzleActivity activity = start();
		TileView view = board(activity);
		int empty = view.emptyIndex;
		drag(view, empty % 3 == 0 ? empty + 1 : empty - 1, 1f);
		int[] before = order(view.getTiles());

		// Recreating goes through onSaveInstanceState and onCreate, as a rotation does.
		activity = controller.recreate().get();
		idle(10);
		assertNotNull(board(activity).getTiles());
		assertArrayEquals(before, order(board(activity).getTiles()));
		assertEquals(1, activity.moveCount);

		// Undo steps back through the moves made since the rotation, and no further
		activity.findViewById(R.id.undo_button).performClick();
		lay(activity, 1, 2, -1, 3, 4, 5, 6, 7, 8);
		drag(board(activity), 5, 1f);
		activity.findViewById(R.id.undo_button).performClick();
		activity.findViewById(R.id.undo_button).performClick();
		assertArrayEquals(new int[] { 1, 2, -1, 3, 4, 5, 6, 7, 8 }, order(board(activity).getTiles()));
		assertEquals(1, activity.moveCount);

		// its first shuffle went with the old view: Retry deals a new board
		click(solve(activity), R.id.cancel_button);
		assertFalse(board(activity).isSolved());
	}
}
