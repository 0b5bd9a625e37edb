/*
 * Room entity caching one JSON string per language code, together with an update time and a
 * version number. The language code is the primary key, so saving a second row with the same code
 * goes through Room's conflict handling instead of adding a row.
 */
package com.elrevik.common.appdb.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "language_strings")
public class LanguageStrings {

    public String getAppLanguageJson() {
        return appLanguageJson;
    }

    public void setAppLanguageJson(String appLanguageJson) {
        this.appLanguageJson = appLanguageJson;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    @ColumnInfo(name = "language_json")
    private String appLanguageJson;

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "language_code")
    private String languageCode;


    /**
     * Both are boxed Longs, so a row never given a time or a version reads back as null.
     */
    @ColumnInfo(name = "updated_at")
    public Long lastUpdatedAt;

    @ColumnInfo(name = "version_code")
    public Long versionCode;

    public Long getLastUpdatedAt() {
        return lastUpdatedAt;
    }

    public void setLastUpdatedAt(Long lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
    }

    public Long getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Long versionCode) {
        this.versionCode = versionCode;
    }
}
