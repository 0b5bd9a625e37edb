package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;

import com.elrevik.common.appdb.entities.session.MiscResponseKeysConverter;
import com.elrevik.common.appdb.entities.session.MiscellaneousResponse;
import com.elrevik.common.appdb.entities.session.MiscellaneousResponseKeys;

import java.util.List;

/**
 * A dao class for storing and fetching data for and from {@link MiscellaneousResponse} table
 */
@Dao
public interface MiscellaneousResponseDao {

    /**
     * query used to fetch data from {@link MiscellaneousResponse} table for {@link MiscellaneousResponseKeys}
     *
     * @param miscKey the misc key request for which data is to be fetched
     * @return List<MiscellaneousResponse> a list of {@link MiscellaneousResponse} for misckey
     */
    @TypeConverters(MiscResponseKeysConverter.class)
    @Query("SELECT * FROM miscellaneousResponse WHERE misc_key LIKE :miscKey")
    List<MiscellaneousResponse> getResponseForKey(MiscellaneousResponseKeys miscKey);

    /**
     * query used to insert data into {@link MiscellaneousResponse} table
     *
     * @param miscellaneousResponse the miscellaneousResponse to be inserted
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUserData(MiscellaneousResponse miscellaneousResponse);

    /**
     * query used to delete data into {@link MiscellaneousResponse} table
     *
     * @param miscellaneousResponse the miscellaneousResponse to be deleted
     */
    @Delete
    void deleteMiniAppData(MiscellaneousResponse miscellaneousResponse);

    /**
     * query used to delete data into {@link MiscellaneousResponse} table for particular key
     *
     * @param miscKey the miscKey for data to be deleted
     */
    @TypeConverters(MiscResponseKeysConverter.class)
    @Query("DELETE FROM miscellaneousResponse WHERE misc_key LIKE :miscKey")
    void delete(MiscellaneousResponseKeys miscKey);
}
