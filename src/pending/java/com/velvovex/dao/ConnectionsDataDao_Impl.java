/*
 * Implements ConnectionsDataDao against a RoomDatabase for the payboard_connections_list table.
 * The constructor builds one statement adapter each for insert, delete by uid and update by uid,
 * plus a shared delete-by-xmpp_user_id statement. Every write method runs inside a transaction
 * that commits only if setTransactionSuccessful is reached before endTransaction. The two read
 * methods each take a pooled RoomSQLiteQuery, map cursor rows to ConnectionData through column
 * indexes looked up by name, and close the cursor and release the query in a finally block.
 */
package com.velvovex.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.velvovex.entity.ConnectionData;

import java.util.ArrayList;
import java.util.List;

public class ConnectionsDataDao_Impl implements ConnectionsDataDao {
    /**
     * The database that all statements, queries and transactions in this class go through.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfConnectionData;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfConnectionData;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfConnectionData;
    /**
     * A single compiled statement reused across calls; acquire and release must pair so it can be
     * handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteUsersByXmppId;

    public ConnectionsDataDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConnectionData = new EntityInsertionAdapter<ConnectionData>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a uid of 0 into NULL while any other uid is stored as given,
                // e.g. uid 0 binds as NULL and uid 5 stays 5. OR ABORT makes a constraint
                // violation fail the statement with an exception.
                return "INSERT OR ABORT INTO `payboard_connections_list`(`uid`,`channel_id`,`xmpp_user_id`,`user_name`,`image_url`,`last_message_time`,`last_message`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConnectionData value) {
                // Bind positions 1 to 7 follow the column order in the INSERT text. Each String
                // field is checked so that a null value is bound as SQL NULL instead of being
                // passed to bindString.
                stmt.bindLong(1, value.getUid());
                if (value.getChannelId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getChannelId());
                }

                if (value.getXmppUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getXmppUserId());
                }

                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }

                if (value.getImage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImage());
                }

                // The message time is a long, so it is bound directly with no null check.
                stmt.bindLong(6, value.getLastmessageTime());
                if (value.getLastMessage() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLastMessage());
                }

            }
        };
        this.__deletionAdapterOfConnectionData = new EntityDeletionOrUpdateAdapter<ConnectionData>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched on uid alone, so the other fields of the passed entity have no
                // effect on what is deleted.
                return "DELETE FROM `payboard_connections_list` WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConnectionData value) {
                stmt.bindLong(1, value.getUid());
            }
        };
        this.__updateAdapterOfConnectionData = new EntityDeletionOrUpdateAdapter<ConnectionData>(__db) {
            @Override
            public String createQuery() {
                // All columns are rewritten, including uid, and the row is found by the WHERE uid
                // at position 8.
                return "UPDATE OR ABORT `payboard_connections_list` SET `uid` = ?,`channel_id` = ?,`xmpp_user_id` = ?,`user_name` = ?,`image_url` = ?,`last_message_time` = ?,`last_message` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConnectionData value) {
                stmt.bindLong(1, value.getUid());
                if (value.getChannelId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getChannelId());
                }

                if (value.getXmppUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getXmppUserId());
                }

                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }

                if (value.getImage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImage());
                }

                stmt.bindLong(6, value.getLastmessageTime());
                if (value.getLastMessage() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLastMessage());
                }

                // Position 8 takes the same getUid value as position 1, so the key of the matched
                // row stays the same.
                stmt.bindLong(8, value.getUid());
            }
        };
        this.__preparedStmtOfDeleteUsersByXmppId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Because the match uses like, % and _ in the argument act as wildcards, and
                // SQLite's LIKE ignores ASCII case. For example, 'a%' would remove every row whose
                // xmpp_user_id starts with a.
                return "delete FROM payboard_connections_list where xmpp_user_id like ?";
            }
        };
    }

    @Override
    public void insertAllConnection(ConnectionData... user_info) {
        // The whole array goes in one transaction. If any insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back the rows already inserted in this call.
        this.__db.beginTransaction();

        try {
            this.__insertionAdapterOfConnectionData.insert(user_info);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void deleteUsers(ConnectionData... user_info) {
        this.__db.beginTransaction();

        try {
            // handleMultiple runs the delete once per entity in the same transaction. An entity
            // whose uid has no row simply affects nothing.
            this.__deletionAdapterOfConnectionData.handleMultiple(user_info);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void updateConnection(ConnectionData... user_info) {
        this.__db.beginTransaction();

        try {
            // Each entity updates the row with its own uid. An entity with no matching row is
            // skipped without error.
            this.__updateAdapterOfConnectionData.handleMultiple(user_info);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public int deleteUsersByXmppId(String xmppUserId) {
        // The shared statement is acquired before the transaction and released in the finally
        // block. New values are bound on every call, so bindings from an earlier call do not carry
        // over.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteUsersByXmppId.acquire();
        this.__db.beginTransaction();

        int deletedCount;
        try {
            if (xmppUserId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, xmppUserId);
            }

            // executeUpdateDelete returns how many rows were removed, which is 0 when no
            // xmpp_user_id matches.
            int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            deletedCount = _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteUsersByXmppId.release(_stmt);
        }

        return deletedCount;
    }

    @Override
    public List<ConnectionData> getAllConnections() {
        // The query takes no arguments, hence the 0. Rows come back newest last_message_time
        // first.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM payboard_connections_list ORDER BY last_message_time desc", 0);
        Cursor _cursor = this.__db.query(_statement);

        try {
            int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channel_id");
            int _cursorIndexOfXmppUserId = _cursor.getColumnIndexOrThrow("xmpp_user_id");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("user_name");
            int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image_url");
            int _cursorIndexOfLastmessageTime = _cursor.getColumnIndexOrThrow("last_message_time");
            int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("last_message");
            // Sized to the cursor's row count so the list does not need to grow. When there are no
            // rows the method returns an empty list, not null.
            List<ConnectionData> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                ConnectionData _item = new ConnectionData();
                // uid is read back with getInt although it is bound with bindLong when written.
                _item.setUid(_cursor.getInt(_cursorIndexOfUid));
                _item.setChannelId(_cursor.getString(_cursorIndexOfChannelId));
                _item.setXmppUserId(_cursor.getString(_cursorIndexOfXmppUserId));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setImage(_cursor.getString(_cursorIndexOfImage));
                _item.setLastmessageTime(_cursor.getLong(_cursorIndexOfLastmessageTime));
                _item.setLastMessage(_cursor.getString(_cursorIndexOfLastMessage));
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

    }

    @Override
    public ConnectionData getUsersByXmppId(String xmppUserId) {
        // One argument slot is reserved, and it is filled just below, with NULL when the id is
        // null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM payboard_connections_list where xmpp_user_id like ?", 1);
        if (xmppUserId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, xmppUserId);
        }

        Cursor _cursor = this.__db.query(_statement);

        try {
            int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channel_id");
            int _cursorIndexOfXmppUserId = _cursor.getColumnIndexOrThrow("xmpp_user_id");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("user_name");
            int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image_url");
            int _cursorIndexOfLastmessageTime = _cursor.getColumnIndexOrThrow("last_message_time");
            int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("last_message");
            ConnectionData _result;
            // Only the first matching row is mapped and any further matches are ignored. With no
            // ORDER BY, which row comes first is left to SQLite.
            if (_cursor.moveToFirst()) {
                _result = new ConnectionData();
                _result.setUid(_cursor.getInt(_cursorIndexOfUid));
                _result.setChannelId(_cursor.getString(_cursorIndexOfChannelId));
                _result.setXmppUserId(_cursor.getString(_cursorIndexOfXmppUserId));
                _result.setName(_cursor.getString(_cursorIndexOfName));
                _result.setImage(_cursor.getString(_cursorIndexOfImage));
                _result.setLastmessageTime(_cursor.getLong(_cursorIndexOfLastmessageTime));
                _result.setLastMessage(_cursor.getString(_cursorIndexOfLastMessage));
            } else {
                // Callers get null, not an exception, when no row matches.
                _result = null;
            }

            return _result;
        } finally {
            // Closing the cursor before releasing the query hands the statement back to the pool
            // only after its results are no longer read.
            _cursor.close();
            _statement.release();
        }

    }
}
