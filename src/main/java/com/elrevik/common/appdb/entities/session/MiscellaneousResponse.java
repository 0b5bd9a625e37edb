/*
 * Room entity caching response text under a MiscellaneousResponseKeys key, together with a
 * fetch_millis time. The key is the primary key and is written through MiscResponseKeysConverter.
 * Because the enum has one constant, the table holds at most one row. All three columns are
 * @NonNull, so Room creates them as NOT NULL.
 */
package com.elrevik.common.appdb.entities.session;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

@Entity(tableName = "miscellaneousResponse")
public class MiscellaneousResponse {

    @NonNull
    public MiscellaneousResponseKeys getMiscKey() {
        return miscKey;
    }

    public void setMiscKey(@NonNull MiscellaneousResponseKeys miscKey) {
        this.miscKey = miscKey;
    }

    @NonNull
    public String getDataResponse() {
        return dataResponse;
    }

    public void setDataResponse(@NonNull String dataResponse) {
        this.dataResponse = dataResponse;
    }

    @NonNull
    public Long getFetchMillis() {
        return fetchMillis;
    }

    public void setFetchMillis(@NonNull Long fetchMillis) {
        this.fetchMillis = fetchMillis;
    }

    @NonNull
    @ColumnInfo(name = "misc_key")
    @PrimaryKey
    @TypeConverters(value = {MiscResponseKeysConverter.class})
    public MiscellaneousResponseKeys miscKey;

    @NonNull
    @ColumnInfo(name = "data_response")
    String dataResponse;

    @NonNull
    @ColumnInfo(name = "fetch_millis")
    Long fetchMillis;
}
