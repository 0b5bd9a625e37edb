/*
 * Implements ConnectedUsersXmppIdsDao on a RoomDatabase. The insertion adapter and pooled delete
 * statement are created once in the constructor. Each write runs inside a transaction that commits
 * only if the statement returns normally and is ended in finally. Reads acquire a RoomSQLiteQuery,
 * walk the cursor, and close and release both in finally.
 */
package com.velvovex.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.velvovex.entity.ConnectedUsersXmppIds;

import java.util.ArrayList;
import java.util.List;

public class ConnectedUsersXmppIdsDao_Impl implements ConnectedUsersXmppIdsDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfConnectedUsersXmppIds;
    private final SharedSQLiteStatement __preparedStmtOfDeleteUsersXmppId;

    public ConnectedUsersXmppIdsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConnectedUsersXmppIds = new ConnectedUsersXmppIdsDao_Impl$1(this, __db);
        this.__preparedStmtOfDeleteUsersXmppId = new ConnectedUsersXmppIdsDao_Impl$2(this, __db);
    }

    /**
     * All rows go in one transaction, so one failing insert rolls back the whole batch.
     */
    public void insertAllConnectionIds(ConnectedUsersXmppIds... connectedUsersXmppIds) {
        this.__db.beginTransaction();

        try {
            this.__insertionAdapterOfConnectedUsersXmppIds.insert(connectedUsersXmppIds);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * The affected-row count from executeUpdateDelete is dropped, so callers cannot tell whether
     * any row matched.
     */
    public void deleteUsersXmppId(String userXmppId) {
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteUsersXmppId.acquire();
        this.__db.beginTransaction();

        try {
            // A null id binds NULL, and LIKE NULL is never true, so nothing is deleted.
            if (userXmppId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, userXmppId);
            }

            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteUsersXmppId.release(_stmt);
        }

    }

    /**
     * Returns every stored id, or an empty list for an empty table; the query selects one column,
     * so index 0 is read directly.
     */
    public List<String> getAllConnectionsIds() {
        String _sql = "SELECT xmpp_user_id FROM payboard_connected_users_ids";
        // 0 bind arguments, since this query has no placeholders.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        Cursor _cursor = this.__db.query(_statement);

        List _result;
        try {
            _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                String _item;
                // A NULL xmpp_user_id becomes a null list element.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    /**
     * When several rows match the pattern, the first the cursor yields is returned, and with no
     * ORDER BY which row that is stays unfixed; no match gives null.
     */
    public ConnectedUsersXmppIds getConectedUser(String xmppId) {
        String _sql = "SELECT * FROM payboard_connected_users_ids WHERE xmpp_user_id LIKE ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (xmppId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, xmppId);
        }

        Cursor _cursor = this.__db.query(_statement);

        ConnectedUsersXmppIds _result;
        try {
            int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            int _cursorIndexOfXmppUserId = _cursor.getColumnIndexOrThrow("xmpp_user_id");
            if (_cursor.moveToFirst()) {
                _result = new ConnectedUsersXmppIds();
                int _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                String _tmpXmppUserId = _cursor.getString(_cursorIndexOfXmppUserId);
                _result.setXmppUserId(_tmpXmppUserId);
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }
}
