package com.velvovex.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.annotation.NonNull;

@Entity(tableName = "payboard_connected_users_ids")
public class ConnectedUsersXmppIds {

    /**
     * Left at 0, Room treats the key as unset and generates it on insert.
     */
    @PrimaryKey(autoGenerate = true) @NonNull
    private int uid;

    @ColumnInfo(name ="xmpp_user_id")
    private String xmppUserId;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getXmppUserId() {
        return xmppUserId;
    }

    public void setXmppUserId(String xmppUserId) {
        this.xmppUserId = xmppUserId;
    }
}
