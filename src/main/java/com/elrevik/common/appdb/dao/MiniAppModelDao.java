package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.elrevik.common.models.MiniAppModel;

import java.util.List;

/**
 * Mini apps kept on the device, one row per mini app id.
 */
@Dao
public interface MiniAppModelDao {

    /**
     * Stores the mini app, replacing an older row of the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertData(MiniAppModel miniAppModel);

    /**
     * The stored mini app of this id, or null when there is none.
     */
    @Query("SELECT * FROM mini_app_list WHERE id = :id")
    MiniAppModel fetMiniAppData(long id);

    @Query("DELETE FROM mini_app_list WHERE id = :id")
    void deleteMiniAppData(long id);

    /**
     * Mini apps the user opened (click count above zero), the most often opened first.
     */
    @Query("SELECT * FROM mini_app_list WHERE click_frequency > 0 ORDER BY click_frequency DESC LIMIT :limit")
    List<MiniAppModel> fetchRecentMiniApps(int limit);
}
