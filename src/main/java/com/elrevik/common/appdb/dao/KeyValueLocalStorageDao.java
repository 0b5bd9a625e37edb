package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.elrevik.common.appdb.entities.KeyValueLocalStorage;

/**
 * Key-value settings kept in the key_value_local_storage table, one row per key.
 */
@Dao
public interface KeyValueLocalStorageDao {

    /**
     * Stores the row, replacing the whole row of the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void putValue(KeyValueLocalStorage keyValueLocalStorage);

    /**
     * The string stored under the key, or null when there is none.
     */
    @Query("SELECT stringValue FROM key_value_local_storage WHERE keyName = :keyName")
    String getStringValueFor(String keyName);

    /**
     * The boolean stored under the key, or null when there is none.
     */
    @Query("SELECT booleanValue FROM key_value_local_storage WHERE keyName = :keyName")
    Boolean getBooleanValueFor(String keyName);

    /**
     * The int stored under the key, or null when there is none.
     */
    @Query("SELECT intValue FROM key_value_local_storage WHERE keyName = :keyName")
    Integer getIntValueFor(String keyName);
}
