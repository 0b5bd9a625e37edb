/*
 * Carries out SessionBeanDao on a RoomDatabase: inserts go through an insert adapter, deleteAll
 * through one shared statement, and the two lookups through pooled queries released after their
 * cursors close. Inserts and deletes each run in a transaction committed only when
 * setTransactionSuccessful was reached before endTransaction.
 */
package com.garrolix.appdb.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.garrolix.appdb.entities.session.SessionBean;
import com.garrolix.appdb.entities.session.SessionTypeConverter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class SessionBeanDao_Impl implements SessionBeanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSessionBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SessionBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionBean = new SessionBeanDao_Impl$1(this, __db);
    this.__preparedStmtOfDeleteAll = new SessionBeanDao_Impl$2(this, __db);
  }

  @Override
  public void insert(SessionBean... sessionBeans) {
    // All beans passed in one call share this transaction, so if any insert aborts on a duplicate
    // uid, endTransaction rolls back the ones already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionBean.insert(sessionBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before and released after the transaction, in finally, so the shared statement is
    // returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SessionBean> getSessionsFor(String sessionType) {
    final String _sql = "SELECT * FROM sessions WHERE session_type LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and session_type LIKE NULL matches nothing, so the list comes back
    // empty.
    if (sessionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      // LIKE with no wildcard matches the whole value, ignoring ASCII letter case in SQLite; a
      // type containing % or _ would match as a pattern.
      _statement.bindString(_argIndex, sessionType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("app_id");
      final int _cursorIndexOfStartMillis = _cursor.getColumnIndexOrThrow("start_millis");
      final int _cursorIndexOfEndMillis = _cursor.getColumnIndexOrThrow("end_millis");
      final int _cursorIndexOfTimeSpentInMillis = _cursor.getColumnIndexOrThrow("time_spent_in_millis");
      final int _cursorIndexOfSessionType = _cursor.getColumnIndexOrThrow("session_type");
      // An empty result gives an empty list, never null.
      final List<SessionBean> _result = new ArrayList<SessionBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SessionBean _item;
        _item = new SessionBean();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpAppId;
        _tmpAppId = _cursor.getLong(_cursorIndexOfAppId);
        _item.setAppId(_tmpAppId);
        final long _tmpStartMillis;
        _tmpStartMillis = _cursor.getLong(_cursorIndexOfStartMillis);
        _item.setStartMillis(_tmpStartMillis);
        final long _tmpEndMillis;
        _tmpEndMillis = _cursor.getLong(_cursorIndexOfEndMillis);
        _item.setEndMillis(_tmpEndMillis);
        final long _tmpTimeSpentInMillis;
        _tmpTimeSpentInMillis = _cursor.getLong(_cursorIndexOfTimeSpentInMillis);
        _item.setTimeSpentInMillis(_tmpTimeSpentInMillis);
        final String _tmpSessionType_1;
        _tmpSessionType_1 = _cursor.getString(_cursorIndexOfSessionType);
        // The stored text is mapped back to the session type by the same converter that wrote it.
        _item.setSessionType(SessionTypeConverter.toSessionType(_tmpSessionType_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getTotalMillisFor(String sessionType) {
    final String _sql = "SELECT SUM(time_spent_in_millis) as Total FROM sessions WHERE session_type LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      // SUM over no matching rows yields one row holding NULL, so a type with no sessions returns
      // null rather than 0; sessions of 1000 and 2500 ms give 3500.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        // Covers a cursor with no row, which also results in null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
