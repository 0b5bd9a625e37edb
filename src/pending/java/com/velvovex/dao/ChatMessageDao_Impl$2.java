/*
 * Pooled delete statement for ChatMessageDao_Impl.deleteChatMessages, whose single placeholder
 * receives the channel id before each run.
 */
package com.velvovex.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class ChatMessageDao_Impl$2 extends SharedSQLiteStatement {
    ChatMessageDao_Impl$2(ChatMessageDao_Impl this$0, RoomDatabase __db) {
        super(__db);
    }

    public String createQuery() {
        return "delete FROM user_chat_messages WHERE channel_id = ?";
    }
}
