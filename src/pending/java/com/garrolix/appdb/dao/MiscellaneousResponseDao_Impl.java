/*
 * Carries out MiscellaneousResponseDao against a RoomDatabase, building its insert adapter, delete
 * adapter and shared delete-by-key statement once in the constructor and reusing them on every
 * call. Each write runs inside a transaction that is marked successful only after the statement
 * finishes, so an exception rolls the change back in endTransaction. The lookup binds the
 * converted key to a pooled query, walks the cursor and maps each row back into a
 * MiscellaneousResponse.
 */
package com.garrolix.appdb.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.garrolix.appdb.entities.session.MiscResponseKeysConverter;
import com.garrolix.appdb.entities.session.MiscellaneousResponse;
import com.garrolix.appdb.entities.session.MiscellaneousResponseKeys;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class MiscellaneousResponseDao_Impl implements MiscellaneousResponseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMiscellaneousResponse;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMiscellaneousResponse;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public MiscellaneousResponseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMiscellaneousResponse = new MiscellaneousResponseDao_Impl$1(this, __db);
    this.__deletionAdapterOfMiscellaneousResponse = new MiscellaneousResponseDao_Impl$2(this, __db);
    this.__preparedStmtOfDelete = new MiscellaneousResponseDao_Impl$3(this, __db);
  }

  @Override
  public void insertUserData(MiscellaneousResponse miscellaneousResponse) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMiscellaneousResponse.insert(miscellaneousResponse);
      // Skipped when insert throws, so endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMiniAppData(MiscellaneousResponse miscellaneousResponse) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMiscellaneousResponse.handle(miscellaneousResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MiscellaneousResponseKeys miscKey) {
    // The shared statement is taken before the transaction and handed back in finally, so it is
    // free for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      // A null converted key binds NULL; misc_key LIKE NULL is never true, so no rows are removed.
      _tmp = MiscResponseKeysConverter.toString(miscKey);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<MiscellaneousResponse> getResponseForKey(MiscellaneousResponseKeys miscKey) {
    final String _sql = "SELECT * FROM miscellaneousResponse WHERE misc_key LIKE ?";
    // The pooled query is sized for one argument and is released in finally after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = MiscResponseKeysConverter.toString(miscKey);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMiscKey = _cursor.getColumnIndexOrThrow("misc_key");
      final int _cursorIndexOfDataResponse = _cursor.getColumnIndexOrThrow("data_response");
      final int _cursorIndexOfFetchMillis = _cursor.getColumnIndexOrThrow("fetch_millis");
      // Presized with getCount; an empty cursor yields an empty list, not null.
      final List<MiscellaneousResponse> _result = new ArrayList<MiscellaneousResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MiscellaneousResponse _item;
        _item = new MiscellaneousResponse();
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMiscKey);
        // The stored text is turned back into the key enum by the same converter used to write it.
        _item.miscKey = MiscResponseKeysConverter.toMiscellaneousResponseKeys(_tmp_1);
        final String _tmpDataResponse;
        _tmpDataResponse = _cursor.getString(_cursorIndexOfDataResponse);
        _item.setDataResponse(_tmpDataResponse);
        final Long _tmpFetchMillis;
        // isNull is checked so an absent fetch time becomes a null Long instead of 0.
        if (_cursor.isNull(_cursorIndexOfFetchMillis)) {
          _tmpFetchMillis = null;
        } else {
          _tmpFetchMillis = _cursor.getLong(_cursorIndexOfFetchMillis);
        }
        _item.setFetchMillis(_tmpFetchMillis);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
