/*
 * Room entity for the swipe_app_list table, with one row per mini app keyed by appId. Each row
 * holds names, a description, icon and application URLs, an optional script text, a type code and
 * a click count. Room reads and writes the annotated fields, while the getters and setters give
 * other code plain access. Serializable lets an instance pass through Java serialization.
 */
package com.elrevik.common.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.annotation.NonNull;

import java.io.Serializable;

@Entity(tableName = "swipe_app_list")
public class SwipeMiniAppModel implements Serializable {

    /**
     * Primary key without autoGenerate, so the caller must set a unique id before insert; a second
     * row with the same id conflicts with the stored one.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey
    @NonNull
    public long appId;

    @ColumnInfo(name = "name")
    @NonNull
    String name;

    @ColumnInfo(name = "display_name")
    @NonNull
    String displayName;

    @ColumnInfo(name = "description")
    @NonNull
    String description;

    @ColumnInfo(name = "icon_image_url")
    @NonNull
    public String iconImageUrl;

    @ColumnInfo(name = "application_url")
    @NonNull
    public String applicationUrl;

    @ColumnInfo(name = "js_text")
    String jsText;

    @ColumnInfo(name = "application_type")
    @NonNull
    long applicationType;

    @ColumnInfo(name = "click_frequency")
    @NonNull
    int clickFrequency;

    @NonNull
    public long getId() {
        return appId;
    }

    public void setId(@NonNull long id) {
        this.appId = id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(@NonNull String displayName) {
        this.displayName = displayName;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    public void setDescription(@NonNull String description) {
        this.description = description;
    }

    @NonNull
    public String getIconImageURL() {
        return iconImageUrl;
    }

    public void setIconImageURL(@NonNull String iconImageURL) {
        this.iconImageUrl = iconImageURL;
    }

    @NonNull
    public String getApplicationURL() {
        return applicationUrl;
    }

    public void setApplicationURL(@NonNull String applicationURL) {
        this.applicationUrl = applicationURL;
    }

    public String getJsText() {
        return jsText;
    }

    public void setJsText(String jsText) {
        this.jsText = jsText;
    }

    @NonNull
    public long getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(@NonNull long applicationType) {
        this.applicationType = applicationType;
    }

    @NonNull
    public int getClickFrequency() {
        return clickFrequency;
    }

    public void setClickFrequency(@NonNull int clickFrequency) {
        this.clickFrequency = clickFrequency;
    }
}
