/*
 * Room entity mapped to table db_chat_message, one row per stored message with its channel, type,
 * text and a time held as a long.
 */
package com.elrevik.common.models.chat.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "db_chat_message")
public class DBChatMessage implements Serializable {

    /**
     * With autoGenerate, inserting a row whose msg_id is 0 lets Room have SQLite assign the next
     * id, so new messages should leave it unset.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "msg_id")
    private long msg_id;

    @ColumnInfo(name = "channel")
    private String channel;

    @ColumnInfo(name = "msg_type")
    private String msgType;

    @ColumnInfo(name = "message")
    private String message;
    /**
     * Stored in column last_message_time; Room reaches this private field through
     * getLastmessageTime and setLastmessageTime, so renaming the field alone breaks the mapping.
     */
    @ColumnInfo(name = "last_message_time")
    private long lastmessageTime;

    public String getChannel() {
        return channel;
    }

    public long getLastmessageTime() {
        return lastmessageTime;
    }

    public String getMessage() {
        return message;
    }

    public String getMsgType() {
        return msgType;
    }

    @NonNull
    public long getMsg_id() {
        return msg_id;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLastmessageTime(long lastmessageTime) {
        this.lastmessageTime = lastmessageTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMsg_id(@NonNull long  msg_id) {
        this.msg_id = msg_id;
    }
}
