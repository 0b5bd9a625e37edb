/*
 * Implements ChatMessageDao on a RoomDatabase. The constructor creates one insertion adapter and
 * one pooled delete statement that every later call reuses. Writes run between beginTransaction
 * and endTransaction and call setTransactionSuccessful only after the statement returns, so any
 * exception rolls the work back. Reads acquire a RoomSQLiteQuery, bind the channel id, turn each
 * cursor row into a ChatMessage by column name, and close the cursor and release the query in
 * finally.
 */
package com.velvovex.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.velvovex.entity.ChatMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageDao_Impl implements ChatMessageDao {
    private final RoomDatabase __db;
    /**
     * Binds and runs the INSERT OR ABORT for each entity passed to saveChatMessage.
     */
    private final EntityInsertionAdapter __insertionAdapterOfChatMessage;
    /**
     * Must be acquired before use and released afterwards, as deleteChatMessages does in its
     * finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteChatMessages;

    public ChatMessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatMessage = new ChatMessageDao_Impl$1(this, __db);
        this.__preparedStmtOfDeleteChatMessages = new ChatMessageDao_Impl$2(this, __db);
    }

    public void saveChatMessage(ChatMessage... chatMessages) {
        // One transaction covers the whole array: if the third of five inserts throws, the first
        // two are rolled back too and nothing is saved.
        this.__db.beginTransaction();

        try {
            this.__insertionAdapterOfChatMessage.insert(chatMessages);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Returns the number of rows deleted. A null channelId is bound as NULL, and = NULL matches
     * nothing, so no rows are deleted.
     */
    public int deleteChatMessages(String channelId) {
        // Acquired before the transaction opens and released in finally after it closes, so the
        // statement goes back to the pool even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteChatMessages.acquire();
        this.__db.beginTransaction();

        int _result;
        try {
            if (channelId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, channelId);
            }

            // executeUpdateDelete yields the affected-row count, for example 3 when the channel
            // held three messages.
            _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteChatMessages.release(_stmt);
        }

        return _result;
    }

    /**
     * Returns an empty list, not null, when nothing matches; with no ORDER BY the row order is
     * whatever SQLite produces.
     */
    public List<ChatMessage> getUserChatMessages(String channelId) {
        String _sql = "SELECT * FROM user_chat_messages WHERE channel_id = ?";
        // The 1 is the number of bind arguments; the query object comes from a pool, hence the
        // release in finally.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (channelId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, channelId);
        }

        // The statement runs immediately and returns an open cursor, which the finally below must
        // close.
        Cursor _cursor = this.__db.query(_statement);

        List _result;
        try {
            // Column indices are resolved once by name before the loop; getColumnIndexOrThrow
            // throws IllegalArgumentException if the result lacks a column.
            int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("message_id");
            int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channel_id");
            int _cursorIndexOfToId = _cursor.getColumnIndexOrThrow("to_id");
            int _cursorIndexOfFromId = _cursor.getColumnIndexOrThrow("from_id");
            int _cursorIndexOfTimeInMillis = _cursor.getColumnIndexOrThrow("time_in_millis");
            int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
            int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("message_type");
            int _cursorIndexOfMediaUrl = _cursor.getColumnIndexOrThrow("media_url");
            // Sized to the row count so the list does not grow while filling.
            _result = new ArrayList(_cursor.getCount());

            // The cursor starts before the first row, so moveToNext visits each row once and
            // returns false after the last.
            while (_cursor.moveToNext()) {
                ChatMessage _item = new ChatMessage();
                String _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                _item.setMessageId(_tmpMessageId);
                String _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                _item.setChannelId(_tmpChannelId);
                String _tmpToId = _cursor.getString(_cursorIndexOfToId);
                _item.setToId(_tmpToId);
                String _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
                _item.setFromId(_tmpFromId);
                long _tmpTimeInMillis = _cursor.getLong(_cursorIndexOfTimeInMillis);
                _item.setTimeInMillis(_tmpTimeInMillis);
                String _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                _item.setMessage(_tmpMessage);
                String _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
                _item.setMessageType(_tmpMessageType);
                String _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
                _item.setMediaUrl(_tmpMediaUrl);
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    /**
     * Returns the row with the largest time_in_millis, or null when the channel has none; among
     * equal times the query does not fix which row wins.
     */
    public ChatMessage getUserLatestChatMessages(String channelId) {
        String _sql = "SELECT * FROM user_chat_messages WHERE channel_id = ? ORDER BY time_in_millis DESC LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (channelId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, channelId);
        }

        Cursor _cursor = this.__db.query(_statement);

        ChatMessage _result;
        try {
            int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("message_id");
            int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channel_id");
            int _cursorIndexOfToId = _cursor.getColumnIndexOrThrow("to_id");
            int _cursorIndexOfFromId = _cursor.getColumnIndexOrThrow("from_id");
            int _cursorIndexOfTimeInMillis = _cursor.getColumnIndexOrThrow("time_in_millis");
            int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
            int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("message_type");
            int _cursorIndexOfMediaUrl = _cursor.getColumnIndexOrThrow("media_url");
            // moveToFirst is false on an empty cursor, which selects the null branch.
            if (_cursor.moveToFirst()) {
                _result = new ChatMessage();
                String _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                _result.setMessageId(_tmpMessageId);
                String _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                _result.setChannelId(_tmpChannelId);
                String _tmpToId = _cursor.getString(_cursorIndexOfToId);
                _result.setToId(_tmpToId);
                String _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
                _result.setFromId(_tmpFromId);
                long _tmpTimeInMillis = _cursor.getLong(_cursorIndexOfTimeInMillis);
                _result.setTimeInMillis(_tmpTimeInMillis);
                String _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                _result.setMessage(_tmpMessage);
                String _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
                _result.setMessageType(_tmpMessageType);
                String _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
                _result.setMediaUrl(_tmpMediaUrl);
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
