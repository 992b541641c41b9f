/*
 * Checks, under Robolectric, that saved scores come back by level in saving order, that the best
 * score is the one with the fewest seconds, that a level with no scores gives null, and that
 * deleting one level leaves the others. The shared database helper is reopened with a cursor
 * factory that records every cursor, so the test can check that each lookup closes the cursors it
 * opens. The helper's open params are reset at the end, because the helper outlives the test.
 */
package lego.puzzel.ToysLego.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lego.puzzel.ToysLego.model.PhotoRecord;

@RunWith(RobolectricTestRunner.class)
public class ScoreRepositoryTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** The database helper is a static singleton that outlives each test's application: start each test empty. */
	public static void clear(Context context) {
		ScoreRepository.deleteScores(context, "easy_level");
		ScoreRepository.deleteScores(context, "medium_levelD");
		ScoreRepository.deleteScores(context, "hard_level");
	}

	public static void save(Context context, String level, String time, String seconds, String moves, String hint) {
		PhotoRecord record = new PhotoRecord();
		record.setLevel(level);
		record.setTime(time);
		record.setSeconds(seconds);
		record.setMoves(moves);
		record.setHintTaken(hint);
		assertTrue(ScoreRepository.saveScore(context, record));
	}

	@Test
	public void savedScoresComeBackByLevelAndTheBestIsTheFewestSeconds() {
		clear(context);
		save(context, "easy_level", "00:10", "10", "30", "false");
		save(context, "easy_level", "00:09", "9", "40", "true");
		save(context, "hard_level", "01:40", "100", "90", "false");
		// every cursor that the lookups below open is kept, to see that each is closed
		ArrayList<Cursor> cursors = new ArrayList<>();
		PhotoPuzzleDatabase database = PhotoPuzzleDatabase.getInstance(context);
		database.close();
		// The factory keeps each cursor it builds. Closing the database first lets these params
		// take effect when the next lookup reopens it.
		database.setOpenParams(new SQLiteDatabase.OpenParams.Builder().setCursorFactory((db, driver, table, query) -> {
			Cursor cursor = new SQLiteCursor(driver, table, query);
			cursors.add(cursor);
			return cursor;
		}).build());

		ArrayList easy = ScoreRepository.getScores(context, "easy_level");
		assertEquals(2, easy.size());
		PhotoRecord first = (PhotoRecord) easy.get(0);
		assertEquals("00:10", first.getTime());
		assertEquals("30", first.getMoves());
		assertEquals("false", first.getHintTaken());
		assertEquals("00:09", ScoreRepository.getBestScore(context, "easy_level").getTime());
		// The position is the list index of the best record. 00:09 at 9 seconds beats 00:10 at 10
		// seconds, and it was saved second, so its index is 1.
		assertEquals(1, ScoreRepository.getBestPosition(easy));
		assertNull(ScoreRepository.getScores(context, "medium_levelD"));
		assertNull(ScoreRepository.getBestScore(context, "medium_levelD"));

		assertTrue(ScoreRepository.deleteScores(context, "easy_level"));
		assertNull(ScoreRepository.getScores(context, "easy_level"));
		assertEquals(1, ScoreRepository.getScores(context, "hard_level").size());
		for (Cursor cursor : cursors) {
			assertTrue(cursor.isClosed());
		}
		// The count pins how many cursors the lookups above open through the factory.
		assertEquals(6, cursors.size());
		database.close();
		// Resets the factory so later tests, which share the singleton helper, get plain cursors.
		database.setOpenParams(new SQLiteDatabase.OpenParams.Builder().build());
	}
}
