/*
 * Room entity for table notification_type_status, one row per notification type with its display
 * names, enum name, icon URL and whether the user allows it. Every column is @NonNull, so Room
 * creates them as NOT NULL, and inserting a row with any null String or Boolean fails.
 */
package com.elrevik.common.appdb.entities.session;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "notification_type_status")
public class NotificationStatusModel {

    @NonNull
    public Boolean getAllowedByUser() {
        return isAllowedByUser;
    }

    public void setAllowedByUser(@NonNull Boolean allowedByUser) {
        isAllowedByUser = allowedByUser;
    }

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    int id;

    @NonNull
    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(@NonNull String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    @NonNull
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(@NonNull String displayName) {
        this.displayName = displayName;
    }

    @NonNull

    public String getEnumName() {
        return enumName;
    }

    public void setEnumName(@NonNull String enumName) {
        this.enumName = enumName;
    }


    @NonNull
    @ColumnInfo(name = "is_allowed_by_user")
    Boolean isAllowedByUser;

    @NonNull
    @ColumnInfo(name = "display_name")
    String displayName;


    @NonNull
    public String getDisplayNameHi() {
        return displayNameHi;
    }

    public void setDisplayNameHi(@NonNull String displayNameHi) {
        this.displayNameHi = displayNameHi;
    }

    /**
     * A second display name, required in the same way as the first.
     */
    @NonNull
    @ColumnInfo(name = "display_name_hi")
    String displayNameHi;


    /**
     * Kept as plain text; nothing here checks that it matches any enum constant.
     */
    @NonNull
    @ColumnInfo(name = "enum_name")
    String enumName;

    @NonNull
    @ColumnInfo(name = "app_icon_url")
    String appIconUrl;

    @NonNull
    public int getId() {
        return id;
    }

    public void setId(@NonNull int id) {
        this.id = id;
    }
}
