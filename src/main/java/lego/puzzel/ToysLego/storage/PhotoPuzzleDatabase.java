/*
 * Single shared SQLite helper for photopuzzle.db and its Scores table. getInstance creates the
 * helper once and replaces the cached writable connection if it was closed. The delete and query
 * methods forward to that connection.
 */
package lego.puzzel.ToysLego.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PhotoPuzzleDatabase extends SQLiteOpenHelper {
	private static PhotoPuzzleDatabase instance;

	private SQLiteDatabase database;
	public static int version = 1;

	private PhotoPuzzleDatabase(Context context) {
		super(context, "photopuzzle.db", null, version);
		// Opening here runs onCreate on a new file, so the Scores table exists before any caller
		// uses the connection.
		database = getWritableDatabase();
	}

	public static PhotoPuzzleDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new PhotoPuzzleDatabase(context);
		}
		// Callers use the cached field through getDatabase, so a closed connection must be
		// replaced here.
		if (!instance.database.isOpen()) {
			instance.database = instance.getWritableDatabase();
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS Scores (level TEXT, time TEXT, seconds INTEGER, moves INTEGER, hint_taken TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrade only reruns the IF NOT EXISTS create, so existing rows and columns stay as they
		// are.
		onCreate(db);
	}

	public int delete(String table, String whereClause, String[] whereArgs) {
		return database.delete(table, whereClause, whereArgs);
	}

	public Cursor query(String table, String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having,
			String orderBy) {
		return database.query(table, columns, selection, selectionArgs,
				groupBy, having, orderBy);
	}

	public SQLiteDatabase getDatabase() {
		return database;
	}
}
