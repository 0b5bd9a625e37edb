package com.elrevik.common.appdb.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_kyc_status")
public class KYCUsersEntity {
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

    public boolean isKYCStatus() {
        return isKYCStatus;
    }

    public void setKYCStatus(boolean KYCStatus) {
        isKYCStatus = KYCStatus;
    }

    /**
     * With autoGenerate, Room treats 0 as unset on insert and assigns a new id. No unique
     * constraint is placed on xmpp_user_id here, so one user may have several rows.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int uid;

    @ColumnInfo(name = "xmpp_user_id")
    private String xmppUserId;

    @ColumnInfo(name = "is_kyc_status")
    private boolean isKYCStatus;
}
