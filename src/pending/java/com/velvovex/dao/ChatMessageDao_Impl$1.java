/*
 * Supplies the INSERT OR ABORT statement for user_chat_messages and binds one ChatMessage's eight
 * fields to its placeholders. Under OR ABORT a constraint conflict aborts that statement and
 * throws, and the caller's transaction then rolls back.
 */
package com.velvovex.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.velvovex.entity.ChatMessage;

class ChatMessageDao_Impl$1 extends EntityInsertionAdapter<ChatMessage> {
    ChatMessageDao_Impl$1(ChatMessageDao_Impl this$0, RoomDatabase __db) {
        super(__db);
    }

    public String createQuery() {
        return "INSERT OR ABORT INTO `user_chat_messages`(`message_id`,`channel_id`,`to_id`,`from_id`,`time_in_millis`,`message`,`message_type`,`media_url`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * Placeholders are 1-based and follow the column list in createQuery, so reordering either
     * side stores fields in the wrong columns. Each string getter is checked because bindString
     * rejects null; a null field is stored as SQL NULL.
     */
    public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        if (value.getMessageId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getMessageId());
        }

        if (value.getChannelId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getChannelId());
        }

        if (value.getToId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getToId());
        }

        if (value.getFromId() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getFromId());
        }

        // The time is bound without a null check.
        stmt.bindLong(5, value.getTimeInMillis());
        if (value.getMessage() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getMessage());
        }

        if (value.getMessageType() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getMessageType());
        }

        if (value.getMediaUrl() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getMediaUrl());
        }

    }
}
