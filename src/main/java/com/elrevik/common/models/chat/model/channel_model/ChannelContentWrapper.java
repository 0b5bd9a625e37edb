/*
 * Wraps a ChannelContent message with its channel, sender, user, update time and a
 * ChannelContentComment, mapped by Gson through SerializedName keys. nodeId carries no annotation,
 * so its JSON key follows the Gson instance's naming policy rather than a fixed name.
 */
package com.elrevik.common.models.chat.model.channel_model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ChannelContentWrapper implements Serializable {

    @SerializedName("channel")
    private String channel;
    @SerializedName("content_comment")
    private ChannelContentComment content_comment;
    /**
     * Boxed Long, so it stays null when absent; unboxing it to a long without a check throws
     * NullPointerException.
     */
    @SerializedName("last_updated_at")
    private Long last_updated_at;
    @SerializedName("msg")
    private ChannelContent msg;
    @SerializedName("sender_name")
    private String sender_name;
    @SerializedName("user_id")
    private String user_id;
    /**
     * No SerializedName here, unlike every other field, so its key is whatever the Gson naming
     * policy derives from the field name.
     */
    private String nodeId;

    /**
     * Starts sender_name and user_id as empty strings so their getters are non-null on a fresh or
     * partly filled instance; channel, content_comment, last_updated_at, msg and nodeId start
     * null.
     */
    public ChannelContentWrapper() {
        this.sender_name = "";
        this.user_id = "";
    }

    public String getChannel() {
        return channel;
    }

    public ChannelContentComment getContent_comment() {
        return content_comment;
    }

    public Long getLast_updated_at() {
        return last_updated_at;
    }

    /**
     * Returns null until setMsg runs or the JSON supplies a msg object, so reaching into message
     * fields needs a null check.
     */
    public ChannelContent getMsg() {
        return msg;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getSender_name() {
        return sender_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContent_comment(ChannelContentComment content_comment) {
        this.content_comment = content_comment;
    }

    public void setLast_updated_at(Long last_updated_at) {
        this.last_updated_at = last_updated_at;
    }

    public void setMsg(ChannelContent msg) {
        this.msg = msg;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
