/*
 * Room access interface for the user_chat_messages table, organised by channel: insert messages,
 * delete or list a channel's messages, or read its newest one.
 */
package com.velvovex.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.velvovex.entity.ChatMessage;

import java.util.List;

/**
 * The channelId arguments are matched exactly.
 */
@Dao
public interface ChatMessageDao {

    @Insert
    void saveChatMessage(ChatMessage... chatMessages);

    @Query("delete FROM user_chat_messages WHERE channel_id = :channelId")
    int deleteChatMessages(String channelId);

    @Query("SELECT * FROM user_chat_messages WHERE channel_id = :channelId")
    List<ChatMessage> getUserChatMessages(String channelId);

    /**
     * Picks the highest time_in_millis; the implementation returns null for a channel with no
     * messages.
     */
    @Query("SELECT * FROM user_chat_messages WHERE channel_id = :channelId" +
            " ORDER BY time_in_millis DESC LIMIT 1")
    ChatMessage getUserLatestChatMessages(String channelId);
}
