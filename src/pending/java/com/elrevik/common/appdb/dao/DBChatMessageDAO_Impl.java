/*
 * Implements DBChatMessageDAO over the db_chat_message table, whose rows hold msg_id, message,
 * last_message_time, msg_type and channel. The constructor builds the insert, delete and update
 * adapters once. Each write method runs its whole batch in one transaction through one of these
 * adapters. Each read method runs a fixed query, maps the columns by name into new DBChatMessage
 * objects, and returns either the first row or a list. Its cursor and pooled query are closed in
 * finally.
 */
package com.elrevik.common.appdb.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrevik.common.models.chat.model.DBChatMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBChatMessageDAO_Impl implements DBChatMessageDAO {
  private final RoomDatabase __db;

  // Inserts each row, replacing any existing row with the same key.
  private final EntityInsertionAdapter<DBChatMessage> __insertionAdapterOfDBChatMessage;

  // Deletes rows by msg_id only.
  private final EntityDeletionOrUpdateAdapter<DBChatMessage> __deletionAdapterOfDBChatMessage;

  // Rewrites every column of the row with a matching msg_id.
  private final EntityDeletionOrUpdateAdapter<DBChatMessage> __updateAdapterOfDBChatMessage;

  public DBChatMessageDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBChatMessage = new EntityInsertionAdapter<DBChatMessage>(__db) {
      @Override
      public String createQuery() {
        // A msg_id of 0 is sent as NULL through nullif. OR REPLACE means a message whose msg_id
        // already exists overwrites the stored row instead of failing.
        return "INSERT OR REPLACE INTO `db_chat_message` (`msg_id`,`message`,`last_message_time`,`msg_type`,`channel`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBChatMessage value) {
        // Bind positions 1 to 5 follow the column order in the INSERT text, so the two must change
        // together.
        stmt.bindLong(1, value.getMsg_id());
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        // last_message_time is a long and is never bound as NULL.
        stmt.bindLong(3, value.getLastmessageTime());
        if (value.getMsgType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMsgType());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChannel());
        }
      }
    };
    this.__deletionAdapterOfDBChatMessage = new EntityDeletionOrUpdateAdapter<DBChatMessage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `db_chat_message` WHERE `msg_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBChatMessage value) {
        // Only the key is bound; the message's other fields play no part in which row is deleted.
        stmt.bindLong(1, value.getMsg_id());
      }
    };
    this.__updateAdapterOfDBChatMessage = new EntityDeletionOrUpdateAdapter<DBChatMessage>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 and 6 both receive the same msg_id, so the key is rewritten with its own
        // value. A message with no stored row changes nothing and raises no error.
        return "UPDATE OR ABORT `db_chat_message` SET `msg_id` = ?,`message` = ?,`last_message_time` = ?,`msg_type` = ?,`channel` = ? WHERE `msg_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBChatMessage value) {
        stmt.bindLong(1, value.getMsg_id());
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        stmt.bindLong(3, value.getLastmessageTime());
        if (value.getMsgType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMsgType());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChannel());
        }
        // The sixth parameter is the WHERE key.
        stmt.bindLong(6, value.getMsg_id());
      }
    };
  }

  @Override
  public void insertChatMsg(final DBChatMessage... chatMsgs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every message in the array is inserted inside the one transaction, so a failure part way
      // through leaves none of them saved.
      __insertionAdapterOfDBChatMessage.insert(chatMsgs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllChatMsg(final DBChatMessage... chatMsgs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per message and returns the number of affected rows,
      // which this method discards.
      __deletionAdapterOfDBChatMessage.handleMultiple(chatMsgs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllChatMsg(final DBChatMessage... chatMsgs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update adapter runs once per message, under the same all-or-nothing transaction.
      __updateAdapterOfDBChatMessage.handleMultiple(chatMsgs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DBChatMessage getDBChatMessageById(final long msgId) {
    // msg_id is compared with LIKE against the bound long, so it matches by text. For example, 42
    // matches only the row whose msg_id is 42.
    final String _sql = "SELECT * FROM db_chat_message where msg_id like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, msgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name once, before the loop. getColumnIndexOrThrow throws if the
      // table lacks any of them.
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfLastmessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final DBChatMessage _result;
      // Only the first row is mapped; an empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = new DBChatMessage();
        final long _tmpMsg_id;
        _tmpMsg_id = _cursor.getLong(_cursorIndexOfMsgId);
        _result.setMsg_id(_tmpMsg_id);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessages);
        }
        _result.setMessage(_tmpMessage);
        final long _tmpLastmessageTime;
        _tmpLastmessageTime = _cursor.getLong(_cursorIndexOfLastmessageTime);
        _result.setLastmessageTime(_tmpLastmessageTime);
        final String _tmpMsgType;
        if (_cursor.isNull(_cursorIndexOfMsgType)) {
          _tmpMsgType = null;
        } else {
          _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
        }
        _result.setMsgType(_tmpMsgType);
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        _result.setChannel(_tmpChannel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DBChatMessage getMallMessageByType(final String msgType) {
    // LIMIT 1 with no ORDER BY returns whichever matching row SQLite reaches first.
    final String _sql = "SELECT * FROM db_chat_message where msg_type like ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, which LIKE never matches, so the method returns null.
    if (msgType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfLastmessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final DBChatMessage _result;
      if(_cursor.moveToFirst()) {
        _result = new DBChatMessage();
        final long _tmpMsg_id;
        _tmpMsg_id = _cursor.getLong(_cursorIndexOfMsgId);
        _result.setMsg_id(_tmpMsg_id);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessages);
        }
        _result.setMessage(_tmpMessage);
        final long _tmpLastmessageTime;
        _tmpLastmessageTime = _cursor.getLong(_cursorIndexOfLastmessageTime);
        _result.setLastmessageTime(_tmpLastmessageTime);
        final String _tmpMsgType;
        if (_cursor.isNull(_cursorIndexOfMsgType)) {
          _tmpMsgType = null;
        } else {
          _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
        }
        _result.setMsgType(_tmpMsgType);
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        _result.setChannel(_tmpChannel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DBChatMessage> getAllChat() {
    // Returns the newest messages by msg_id, at most 1000. For example, with ids 1 to 1500, it
    // returns ids 1500 down to 501.
    final String _sql = "SELECT * FROM db_chat_message ORDER BY msg_id desc LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfLastmessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      // The row count only sizes the list up front; the loop still adds one item per row.
      final List<DBChatMessage> _result = new ArrayList<DBChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DBChatMessage _item;
        _item = new DBChatMessage();
        final long _tmpMsg_id;
        _tmpMsg_id = _cursor.getLong(_cursorIndexOfMsgId);
        _item.setMsg_id(_tmpMsg_id);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessages);
        }
        _item.setMessage(_tmpMessage);
        final long _tmpLastmessageTime;
        _tmpLastmessageTime = _cursor.getLong(_cursorIndexOfLastmessageTime);
        _item.setLastmessageTime(_tmpLastmessageTime);
        final String _tmpMsgType;
        if (_cursor.isNull(_cursorIndexOfMsgType)) {
          _tmpMsgType = null;
        } else {
          _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
        }
        _item.setMsgType(_tmpMsgType);
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        _item.setChannel(_tmpChannel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DBChatMessage> getAllChatPage() {
    // The window is fixed: it skips the four highest msg_ids and returns the next three. With ids
    // 1 to 10 it returns 6, 5 and 4, and with four rows or fewer it returns an empty list.
    final String _sql = "select * from db_chat_message  ORDER BY msg_id desc limit 3 offset 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfLastmessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_time");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final List<DBChatMessage> _result = new ArrayList<DBChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DBChatMessage _item;
        _item = new DBChatMessage();
        final long _tmpMsg_id;
        _tmpMsg_id = _cursor.getLong(_cursorIndexOfMsgId);
        _item.setMsg_id(_tmpMsg_id);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessages);
        }
        _item.setMessage(_tmpMessage);
        final long _tmpLastmessageTime;
        _tmpLastmessageTime = _cursor.getLong(_cursorIndexOfLastmessageTime);
        _item.setLastmessageTime(_tmpLastmessageTime);
        final String _tmpMsgType;
        if (_cursor.isNull(_cursorIndexOfMsgType)) {
          _tmpMsgType = null;
        } else {
          _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
        }
        _item.setMsgType(_tmpMsgType);
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        _item.setChannel(_tmpChannel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every column maps directly to a long or a String without a
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
