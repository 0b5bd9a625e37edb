package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.elrevik.common.models.ads.UserAdServedData;

/**
 * Counts of the ads served to the user, one row per served-ad record.
 */
@Dao
public interface UserAdServedDao {

    @Insert
    void insert(UserAdServedData userAdServedData);

    /**
     * The number of ads served over all stored rows.
     */
    @Query("SELECT IFNULL(SUM(adServedCount), 0) FROM ad_served_data")
    long getToalCount();

    @Query("DELETE FROM ad_served_data")
    void clearTable();
}
