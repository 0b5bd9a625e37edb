/*
 * Implements ConnectedUsersXmppIdsDao over payboard_connected_users_ids, where each row holds a
 * uid and an xmpp_user_id. The constructor builds the insertion adapter and the shared delete
 * statement once, and every later call reuses them. Inserts and deletes each run in their own
 * transaction. Reads go through a pooled RoomSQLiteQuery and a cursor, and both are released in
 * finally even when reading throws.
 */
package com.elrevik.common.appdb.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrevik.common.models.chat.model.ConnectedUsersXmppIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConnectedUsersXmppIdsDao_Impl implements ConnectedUsersXmppIdsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConnectedUsersXmppIds> __insertionAdapterOfConnectedUsersXmppIds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUsersXmppId;

  public ConnectedUsersXmppIdsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConnectedUsersXmppIds = new EntityInsertionAdapter<ConnectedUsersXmppIds>(__db) {
      @Override
      public String createQuery() {
        // nullif sends a uid of 0 as NULL, so if uid is an INTEGER PRIMARY KEY, SQLite assigns a
        // new key. OR ABORT makes an insert that clashes with an existing key throw.
        return "INSERT OR ABORT INTO `payboard_connected_users_ids` (`uid`,`xmpp_user_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConnectedUsersXmppIds value) {
        stmt.bindLong(1, value.getUid());
        // A null id is bound as SQL NULL instead of being passed to bindString.
        if (value.getXmppUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getXmppUserId());
        }
      }
    };
    this.__preparedStmtOfDeleteUsersXmppId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This SQL is compiled once and shared across calls through acquire and release.
        final String _query = "delete from payboard_connected_users_ids  where xmpp_user_id like ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAllConnectionIds(final ConnectedUsersXmppIds... connectedUsersXmppIds) {
    // If an entity fails, setTransactionSuccessful is skipped, and endTransaction then rolls back
    // the whole batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConnectedUsersXmppIds.insert(connectedUsersXmppIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUsersXmppId(final String xmppUserId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUsersXmppId.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and LIKE NULL matches no row, so the delete removes nothing.
    if (xmppUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, xmppUserId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is returned for reuse only after the transaction has ended.
      __preparedStmtOfDeleteUsersXmppId.release(_stmt);
    }
  }

  @Override
  public List<String> getAllConnectionsIds() {
    final String _sql = "SELECT xmpp_user_id FROM payboard_connected_users_ids";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // NULL ids come back as null entries in the list instead of being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConnectedUsersXmppIds getConectedUser(final String xmppUserId) {
    final String _sql = "SELECT * FROM payboard_connected_users_ids WHERE xmpp_user_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (xmppUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, xmppUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfXmppUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "xmpp_user_id");
      final ConnectedUsersXmppIds _result;
      // Only the first matching row is read, and the method returns null when no row matches.
      if(_cursor.moveToFirst()) {
        _result = new ConnectedUsersXmppIds();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpXmppUserId;
        if (_cursor.isNull(_cursorIndexOfXmppUserId)) {
          _tmpXmppUserId = null;
        } else {
          _tmpXmppUserId = _cursor.getString(_cursorIndexOfXmppUserId);
        }
        _result.setXmppUserId(_tmpXmppUserId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
