package com.elrevik.common.appdb.entities.session;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.io.Serializable;

@Entity(tableName = "sessions")
public class SessionBean implements Serializable {

    @ColumnInfo(name = "app_id")
    long appId;
    @ColumnInfo(name = "end_millis")
    long endMillis;

    public SessionType getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    @NonNull
    @TypeConverters(SessionTypeConverter.class)
    @ColumnInfo(name = "session_type")
    SessionType sessionType;
    @ColumnInfo(name = "start_millis")
    long startMillis;
    /**
     * Stored as set; nothing here derives it from start_millis and end_millis, so callers must set
     * it themselves.
     */
    @ColumnInfo(name = "time_spent_in_millis")
    long timeSpentInMillis;

    /**
     * Room treats 0 as unset on insert and assigns a new id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    long uid;


    /**
     * The field is boxed, so a new row reads back as null, not false, until this is set.
     */
    @ColumnInfo(name = "is_uploaded_to_server")
    Boolean isUploadedToServer;

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public long getEndMillis() {
        return endMillis;
    }

    public void setEndMillis(long endMillis) {
        this.endMillis = endMillis;
    }

    public long getStartMillis() {
        return startMillis;
    }

    public void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
    }

    public long getTimeSpentInMillis() {
        return timeSpentInMillis;
    }

    public void setTimeSpentInMillis(long timeSpentInMillis) {
        this.timeSpentInMillis = timeSpentInMillis;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public Boolean getUploadedToServer() {
        return isUploadedToServer;
    }

    public void setUploadedToServer(Boolean uploadedToServer) {
        isUploadedToServer = uploadedToServer;
    }
}
