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
			PhotoRecord photoRecords) {
		try {
			PhotoPuzzleDatabase database = PhotoPuzzleDatabase
					.getInstance(context);
			SQLiteDatabase db = database.getDatabase();

			db.beginTransaction();
			DatabaseUtils.InsertHelper helper = new DatabaseUtils.InsertHelper(db, "Scores");
			int nameColumn = helper.getColumnIndex("level");
			int categoryIdColumn = helper.getColumnIndex("time");
			int timeColumn = helper.getColumnIndex("seconds");
			int pathColumn = helper.getColumnIndex("moves");
			int imagesColumn = helper.getColumnIndex("hint_taken");
			boolean saved = false;
			try {
				db.setLockingEnabled(false);
				helper.prepareForInsert();
				helper.bind(nameColumn, photoRecords.getTimeText());
				helper.bind(categoryIdColumn, photoRecords.getImagePath());
				helper.bind(timeColumn, photoRecords.getLabel());
				helper.bind(pathColumn, photoRecords.getDescription());
				helper.bind(imagesColumn, photoRecords.getCaption());
				helper.execute();
				db.setTransactionSuccessful();
				saved = true;
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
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
			String categoryId) {
		String whereClause = "level=?";

		int rows = PhotoPuzzleDatabase.getInstance(context).delete("Scores",
				whereClause, new String[] { String.valueOf(categoryId) });
		return (rows > 0);
	}


	public static synchronized PhotoRecord getBestScore(Context context,
			String level) {
		ArrayList arrayList = getScores(context,
				level);

		if (arrayList != null) {
			ArrayList clone = new ArrayList(arrayList);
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

		if (cursor != null && cursor.getCount() > 0) {
			ArrayList list = new ArrayList();
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++) {
				PhotoRecord photoRecords = new PhotoRecord();
				photoRecords.setTimeText(cursor.getString(cursor
						.getColumnIndex("level")));
				photoRecords.setImagePath(cursor.getString(cursor
						.getColumnIndex("time")));
				photoRecords.setLabel(cursor.getString(cursor
						.getColumnIndex("seconds")));
				photoRecords.setDescription(cursor.getString(cursor
						.getColumnIndex("moves")));
				photoRecords.setCaption(cursor.getString(cursor
						.getColumnIndex("hint_taken")));
				photoRecords.setScore(i);
				list.add(photoRecords);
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

	public static synchronized int getTopScore(ArrayList arrayScore) {
		ArrayList clone = new ArrayList(arrayScore);
		Collections.sort(clone, new ScoreComparator(true));
		if (clone != null) {
			return ((PhotoRecord) clone.get(0)).getScore();
		}
		return 0;
	}

}
