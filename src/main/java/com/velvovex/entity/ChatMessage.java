package com.velvovex.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for table user_chat_messages: one XMPP chat message, sent as its JSON form.
 */
@Entity(tableName = "user_chat_messages")
public class ChatMessage {

    @PrimaryKey @NonNull
    @ColumnInfo(name = "message_id")
    private String messageId = "";

    @ColumnInfo(name = "channel_id")
    private String channelId;

    @ColumnInfo(name = "to_id")
    private String toId;

    @ColumnInfo(name = "from_id")
    private String fromId;

    @ColumnInfo(name = "time_in_millis")
    private long timeInMillis;

    @ColumnInfo(name = "message")
    private String message;

    @ColumnInfo(name = "message_type")
    private String messageType;

    @ColumnInfo(name = "media_url")
    private String mediaUrl;

    @NonNull
    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(@NonNull String messageId) {
        this.messageId = messageId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
