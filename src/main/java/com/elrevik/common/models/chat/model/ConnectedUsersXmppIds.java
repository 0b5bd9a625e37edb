package com.elrevik.common.models.chat.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Connected Xmpp users list stored as entity class
 */
@Entity(tableName = "payboard_connected_users_ids")
public class ConnectedUsersXmppIds {

    /**
     * Room generates the key on insert when uid is left at 0, so new rows need not set it.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    private int uid;

    @ColumnInfo(name = "xmpp_user_id")
    private String xmppUserId;

    public int getUid() {
        return uid;
    }

    public String getXmppUserId() {
        return xmppUserId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setXmppUserId(String xmppUserId) {
        this.xmppUserId = xmppUserId;
    }

}
