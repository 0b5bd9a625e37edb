/*
 * Keeps a per-app counter of feed items in a local SQLite table that holds one row per app ID.
 * Callers reach it through one lazily created shared instance. The nested helper creates the table
 * on first open, and the writable database is opened once in the constructor and kept for the life
 * of the instance. Counts are raised one at a time by a read followed by a replace, read for one
 * app or summed across all apps, and cleared by deleting the app's row.
 */
package org.jalnefen.inputmethod.payboard.feedcount;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FeedCountDBAdapter {
    private static FeedCountDBAdapter feedCountDBAdapterInstance;
    private Context context;
    private SQLiteDatabase sqLiteDatabase;

    private static final String DB_NAME = "feedcount.db";
    private static final int DB_VERSION = 1;

    private static final String FEED_COUNT_TABLE_NAME = "feed_count";
    private static final String COLUMN_APP_ID = "app_id";
    private static final String COLUMN_COUNT = "feed_count";

    /**
     * app_id is the primary key, which lets a replace on conflict overwrite an app's existing row
     * instead of adding a second one.
     */
    private static final String CREATE_FEED_COUNT_TABLE = "CREATE TABLE " + FEED_COUNT_TABLE_NAME + "(" + COLUMN_APP_ID + " INTEGER PRIMARY KEY, " + COLUMN_COUNT + " INTEGER NOT NULL)";

    private FeedCountDBAdapter(Context context) {
        this.context = context;
        FeedCountHelper feedCountHelper = new FeedCountHelper(context, DB_NAME, null, DB_VERSION);
        sqLiteDatabase = feedCountHelper.getWritableDatabase();
    }

    public static FeedCountDBAdapter getFeedCountDBAdapterInstance(Context context) {
        if (feedCountDBAdapterInstance == null) {
            feedCountDBAdapterInstance = new FeedCountDBAdapter(context);
        }

        return feedCountDBAdapterInstance;
    }

    public boolean clearCount(long appId) {
        boolean deleted = sqLiteDatabase.delete(FEED_COUNT_TABLE_NAME, COLUMN_APP_ID + " = " + appId, null) > 0;
        return deleted;
    }

    public int getCountBy(long appId) {
        int feedCount = 0;
        // The primary key means at most one row matches. The loop therefore yields that row's
        // count, or 0 when the app has no row yet.
        Cursor cursor = sqLiteDatabase.query(FEED_COUNT_TABLE_NAME, new String[]{COLUMN_APP_ID, COLUMN_COUNT}, COLUMN_APP_ID + " = " + appId, null, null, null, null);
        while (cursor != null && cursor.moveToNext()) {
            feedCount = cursor.getInt(cursor.getColumnIndex(COLUMN_COUNT));
        }
        if (cursor != null)
            cursor.close();

        return feedCount;
    }

    public boolean increaseFeedCount(long appId) {
        int feedCount = getCountBy(appId);
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_APP_ID, appId);
        contentValues.put(COLUMN_COUNT, feedCount + 1);
        // Replace deletes any existing row for the app and inserts the new one. For an app at 2
        // the row becomes 3, and for an unknown app it is created with 1. The insert returns the
        // new row ID, or -1 on failure, so success means a positive ID.
        boolean updated = sqLiteDatabase.insertWithOnConflict(FEED_COUNT_TABLE_NAME, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE) > 0;
        return updated;
    }

    public int getAllFeedCount() {
        Cursor cursor = sqLiteDatabase.query(FEED_COUNT_TABLE_NAME, new String[]{COLUMN_APP_ID, COLUMN_COUNT}, null, null, null, null, null);
        int allCount = 0;
        while (cursor != null && cursor.moveToNext()) {
            allCount += cursor.getInt(cursor.getColumnIndex(COLUMN_COUNT));
        }
        if (cursor != null) {
            cursor.close();
        }
        return allCount;
    }

    static class FeedCountHelper extends SQLiteOpenHelper {
        public FeedCountHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            super.onConfigure(db);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_FEED_COUNT_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }
}
