/*
 * Static, synchronized score store over the shared PhotoPuzzleDatabase. saveScore inserts one
 * record in a transaction. getScores reads a level's rows into PhotoRecord objects tagged with
 * their row order. getBestScore and getBestPosition sort a copy with ScoreComparator(true) and
 * take the first entry, and deleteScores removes a level's rows.
 */
package lego.puzzel.ToysLego.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;

import lego.puzzel.ToysLego.ScoreComparator;
import lego.puzzel.ToysLego.model.PhotoRecord;

public class ScoreRepository {
	public static synchronized boolean saveScore(Context context,
			PhotoRecord record) {
		try {
			PhotoPuzzleDatabase database = PhotoPuzzleDatabase
					.getInstance(context);
			SQLiteDatabase db = database.getDatabase();

			// The transaction is ended in exactly one place: the finally block when the insert
			// fails, or the later cleanup block when it succeeded.
			db.beginTransaction();
			DatabaseUtils.InsertHelper helper = new DatabaseUtils.InsertHelper(db, "Scores");
			int levelColumn = helper.getColumnIndex("level");
			int timeColumn = helper.getColumnIndex("time");
			int secondsColumn = helper.getColumnIndex("seconds");
			int movesColumn = helper.getColumnIndex("moves");
			int hintTakenColumn = helper.getColumnIndex("hint_taken");
			boolean saved = false;
			try {
				db.setLockingEnabled(false);
				helper.prepareForInsert();
				helper.bind(levelColumn, record.getLevel());
				helper.bind(timeColumn, record.getTime());
				helper.bind(secondsColumn, record.getSeconds());
				helper.bind(movesColumn, record.getMoves());
				helper.bind(hintTakenColumn, record.getHintTaken());
				helper.execute();
				// Marking success before endTransaction is what commits the row; without it,
				// ending the transaction rolls the insert back.
				db.setTransactionSuccessful();
				saved = true;
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				// On failure, cleanup runs here and the method returns false. On success, cleanup
				// is left to the block below.
				if (!saved) {
					if (helper != null) {
						helper.close();
					}
					db.setLockingEnabled(true);
					db.endTransaction();
				}
			}
			if (!saved) {
				return false;
			}
			// after a successful insert, cleanup failures do not change the result
			try {
				if (helper != null) {
					helper.close();
				}
				db.setLockingEnabled(true);
				db.endTransaction();
			} catch (Exception ex) {
			}
			return true;
		} catch (Exception ex) {
			return false;
		}

	}

	public static synchronized boolean deleteScores(Context context,
			String level) {
		String whereClause = "level=?";

		int rows = PhotoPuzzleDatabase.getInstance(context).delete("Scores",
				whereClause, new String[] { String.valueOf(level) });
		// Returns true when at least one row for the level was removed; no matches gives false.
		return (rows > 0);
	}


	public static synchronized PhotoRecord getBestScore(Context context,
			String level) {
		// A level with no rows makes getScores return null, so the best score is null in that
		// case.
		ArrayList arrayList = getScores(context,
				level);

		if (arrayList != null) {
			ArrayList clone = new ArrayList(arrayList);
			// Sorting a copy leaves the list from getScores in row order.
			Collections.sort(clone, new ScoreComparator(true));
			if (clone != null) {
				return (PhotoRecord) clone.get(0);
			}
		}
		return null;
	}

	public static synchronized ArrayList getScores(Context context,
			String level) {
		String whereClause = "level=?";

		Cursor cursor = PhotoPuzzleDatabase.getInstance(context).query("Scores",
				null, whereClause, new String[] { String.valueOf(level) }, null, null, null);

		// An empty result returns null rather than an empty list, so callers must check for null.
		if (cursor != null && cursor.getCount() > 0) {
			ArrayList list = new ArrayList();
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++) {
				PhotoRecord record = new PhotoRecord();
				record.setLevel(cursor.getString(cursor
						.getColumnIndex("level")));
				record.setTime(cursor.getString(cursor
						.getColumnIndex("time")));
				record.setSeconds(cursor.getString(cursor
						.getColumnIndex("seconds")));
				record.setMoves(cursor.getString(cursor
						.getColumnIndex("moves")));
				record.setHintTaken(cursor.getString(cursor
						.getColumnIndex("hint_taken")));
				// Position is the zero-based row index in cursor order, so the third row gets 2.
				// getBestPosition returns this value.
				record.setPosition(i);
				list.add(record);
				cursor.moveToNext();
			}
			cursor.close();
			return list;
		}
		if (cursor != null) {
			cursor.close();
		}
		return null;
	}

	public static synchronized int getBestPosition(ArrayList scores) {
		// scores must be non-null and non-empty: the copy constructor throws on null, and get(0)
		// throws on an empty list.
		ArrayList clone = new ArrayList(scores);
		Collections.sort(clone, new ScoreComparator(true));
		if (clone != null) {
			return ((PhotoRecord) clone.get(0)).getPosition();
		}
		return 0;
	}

}
