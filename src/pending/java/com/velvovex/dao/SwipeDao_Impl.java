/*
 * Stores mini-app records in the swipe_app_list table of a Room database and reads them back as
 * SwipeMiniAppModel objects. The constructor builds three statement adapters over the shared
 * database: an insert, a delete by id and a full-row update by id. Each write method wraps one
 * adapter call in its own transaction. Each read method acquires a pooled query, walks the cursor,
 * copies the nine columns into models with the same column-to-setter mapping, and then closes the
 * cursor and releases the query. Writes bind those nine columns in the same order, so a row read
 * back carries the values that were written.
 */
package com.velvovex.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.elrevik.common.models.SwipeMiniAppModel;

import java.util.ArrayList;
import java.util.List;

public class SwipeDao_Impl implements SwipeDao {
  /**
   * Supplied by the caller and shared with every adapter. The write methods run their transactions
   * on it, while the read methods query it directly without a transaction.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter. Its statement can be reused across calls, so bind sets every placeholder on
   * each call, including explicit nulls.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSwipeMiniAppModel;

  /**
   * Delete adapter that reads only the id of the model passed in and ignores every other field.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSwipeMiniAppModel;

  /**
   * Update adapter that finds a row by id and overwrites all nine columns.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSwipeMiniAppModel;

  public SwipeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSwipeMiniAppModel = new EntityInsertionAdapter<SwipeMiniAppModel>(__db) {
      @Override
      public String createQuery() {
        // There are nine placeholders, in column order. OR ABORT means a failed constraint aborts
        // only this statement, and the error propagates to insrtUserData, whose transaction then
        // rolls back.
        return "INSERT OR ABORT INTO `swipe_app_list`(`id`,`name`,`display_name`,`description`,`icon_image_url`,`application_url`,`js_text`,`application_type`,`click_frequency`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SwipeMiniAppModel value) {
        // Indices are 1-based and follow the column list in createQuery: id is 1, name 2,
        // display_name 3 and so on up to click_frequency 9. Absent strings go through bindNull
        // instead of passing null to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getIconImageURL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconImageURL());
        }
        if (value.getApplicationURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getApplicationURL());
        }
        if (value.getJsText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getJsText());
        }
        // The numeric fields have no null branch and are bound straight as longs.
        stmt.bindLong(8, value.getApplicationType());
        stmt.bindLong(9, value.getClickFrequency());
      }
    };
    this.__deletionAdapterOfSwipeMiniAppModel = new EntityDeletionOrUpdateAdapter<SwipeMiniAppModel>(__db) {
      @Override
      public String createQuery() {
        // Only id selects the row, so a model whose id matches nothing deletes zero rows and
        // raises no error.
        return "DELETE FROM `swipe_app_list` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SwipeMiniAppModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSwipeMiniAppModel = new EntityDeletionOrUpdateAdapter<SwipeMiniAppModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `swipe_app_list` SET `id` = ?,`name` = ?,`display_name` = ?,`description` = ?,`icon_image_url` = ?,`application_url` = ?,`js_text` = ?,`application_type` = ?,`click_frequency` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SwipeMiniAppModel value) {
        // Position 1 sets id and position 10 matches it, and both come from getId, so the row
        // keeps its id. For example, a model with id 7 runs SET id = 7, … WHERE id = 7. A model
        // whose id was changed therefore updates no existing row.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getIconImageURL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconImageURL());
        }
        if (value.getApplicationURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getApplicationURL());
        }
        if (value.getJsText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getJsText());
        }
        stmt.bindLong(8, value.getApplicationType());
        stmt.bindLong(9, value.getClickFrequency());
        // This is the WHERE binding, the tenth placeholder, after the nine SET values.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  @Override
  public void insrtUserData(SwipeMiniAppModel user) {
    // The single insert runs inside a transaction. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSwipeMiniAppModel.insert(user);
      // Reached only when the insert did not throw, which marks the transaction for commit.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, committing or rolling back, so no transaction is left open on the
      // database.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMiniAppData(SwipeMiniAppModel user) {
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, but that count is dropped here, so callers
      // cannot tell whether a row was removed.
      __deletionAdapterOfSwipeMiniAppModel.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMiniAppData(SwipeMiniAppModel user) {
    __db.beginTransaction();
    try {
      // Follows the same transaction pattern as insertion. An update whose id matches no row
      // changes nothing and still commits.
      __updateAdapterOfSwipeMiniAppModel.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SwipeMiniAppModel> getAll() {
    // The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM swipe_app_list";
    // The query object comes from Room's shared pool for zero arguments. The finally block
    // releases it even when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing rather than letting the loop read the wrong column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("display_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIconImageURL = _cursor.getColumnIndexOrThrow("icon_image_url");
      final int _cursorIndexOfApplicationURL = _cursor.getColumnIndexOrThrow("application_url");
      final int _cursorIndexOfJsText = _cursor.getColumnIndexOrThrow("js_text");
      final int _cursorIndexOfApplicationType = _cursor.getColumnIndexOrThrow("application_type");
      final int _cursorIndexOfClickFrequency = _cursor.getColumnIndexOrThrow("click_frequency");
      // The list is presized to the cursor's row count. An empty table yields an empty list, never
      // null.
      final List<SwipeMiniAppModel> _result = new ArrayList<SwipeMiniAppModel>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop ends after the last row.
      while (_cursor.moveToNext()) {
        final SwipeMiniAppModel _item;
        _item = new SwipeMiniAppModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpIconImageURL;
        _tmpIconImageURL = _cursor.getString(_cursorIndexOfIconImageURL);
        _item.setIconImageURL(_tmpIconImageURL);
        final String _tmpApplicationURL;
        _tmpApplicationURL = _cursor.getString(_cursorIndexOfApplicationURL);
        _item.setApplicationURL(_tmpApplicationURL);
        final String _tmpJsText;
        _tmpJsText = _cursor.getString(_cursorIndexOfJsText);
        _item.setJsText(_tmpJsText);
        final long _tmpApplicationType;
        _tmpApplicationType = _cursor.getLong(_cursorIndexOfApplicationType);
        _item.setApplicationType(_tmpApplicationType);
        final int _tmpClickFrequency;
        // click_frequency is read as an int, while id and application_type are read as longs.
        _tmpClickFrequency = _cursor.getInt(_cursorIndexOfClickFrequency);
        _item.setClickFrequency(_tmpClickFrequency);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SwipeMiniAppModel fetMiniAppData(long id) {
    // The id argument fills the single placeholder, and the match uses LIKE. Only the first
    // matching row is mapped.
    final String _sql = "SELECT * FROM swipe_app_list WHERE id LIKE ?";
    // This is acquired from the pool for one argument, to match the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding starts at index 1 because statement parameters are 1-based.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("display_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIconImageURL = _cursor.getColumnIndexOrThrow("icon_image_url");
      final int _cursorIndexOfApplicationURL = _cursor.getColumnIndexOrThrow("application_url");
      final int _cursorIndexOfJsText = _cursor.getColumnIndexOrThrow("js_text");
      final int _cursorIndexOfApplicationType = _cursor.getColumnIndexOrThrow("application_type");
      final int _cursorIndexOfClickFrequency = _cursor.getColumnIndexOrThrow("click_frequency");
      final SwipeMiniAppModel _result;
      // moveToFirst returns false when no row matched. Any rows after the first are ignored.
      if(_cursor.moveToFirst()) {
        _result = new SwipeMiniAppModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpIconImageURL;
        _tmpIconImageURL = _cursor.getString(_cursorIndexOfIconImageURL);
        _result.setIconImageURL(_tmpIconImageURL);
        final String _tmpApplicationURL;
        _tmpApplicationURL = _cursor.getString(_cursorIndexOfApplicationURL);
        _result.setApplicationURL(_tmpApplicationURL);
        final String _tmpJsText;
        _tmpJsText = _cursor.getString(_cursorIndexOfJsText);
        _result.setJsText(_tmpJsText);
        final long _tmpApplicationType;
        _tmpApplicationType = _cursor.getLong(_cursorIndexOfApplicationType);
        _result.setApplicationType(_tmpApplicationType);
        final int _tmpClickFrequency;
        _tmpClickFrequency = _cursor.getInt(_cursorIndexOfClickFrequency);
        _result.setClickFrequency(_tmpClickFrequency);
      } else {
       // No match gives null, so callers must check the result before use.
       _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SwipeMiniAppModel> fetchMiniAppList() {
    // Most-clicked entries come first. The query leaves the order among equal click_frequency
    // values unspecified.
    final String _sql = "SELECT * FROM swipe_app_list ORDER BY click_frequency DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("display_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIconImageURL = _cursor.getColumnIndexOrThrow("icon_image_url");
      final int _cursorIndexOfApplicationURL = _cursor.getColumnIndexOrThrow("application_url");
      final int _cursorIndexOfJsText = _cursor.getColumnIndexOrThrow("js_text");
      final int _cursorIndexOfApplicationType = _cursor.getColumnIndexOrThrow("application_type");
      final int _cursorIndexOfClickFrequency = _cursor.getColumnIndexOrThrow("click_frequency");
      // The mapping is the same as in getAll; only the row order differs.
      final List<SwipeMiniAppModel> _result = new ArrayList<SwipeMiniAppModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SwipeMiniAppModel _item;
        _item = new SwipeMiniAppModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpIconImageURL;
        _tmpIconImageURL = _cursor.getString(_cursorIndexOfIconImageURL);
        _item.setIconImageURL(_tmpIconImageURL);
        final String _tmpApplicationURL;
        _tmpApplicationURL = _cursor.getString(_cursorIndexOfApplicationURL);
        _item.setApplicationURL(_tmpApplicationURL);
        final String _tmpJsText;
        _tmpJsText = _cursor.getString(_cursorIndexOfJsText);
        _item.setJsText(_tmpJsText);
        final long _tmpApplicationType;
        _tmpApplicationType = _cursor.getLong(_cursorIndexOfApplicationType);
        _item.setApplicationType(_tmpApplicationType);
        final int _tmpClickFrequency;
        _tmpClickFrequency = _cursor.getInt(_cursorIndexOfClickFrequency);
        _item.setClickFrequency(_tmpClickFrequency);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as the other queries: close the cursor, then release the query.
      _cursor.close();
      _statement.release();
    }
  }
}
