package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.elrevik.common.models.StepCountEntities;

/**
 * The walking sessions recorded by the step counter, one row per session.
 */
@Dao
public interface StepCountDao {

    @Insert
    void insertStepCountData(StepCountEntities stepCountEntities);

    /**
     * The time the last session was saved, 0 when none was.
     */
    @Query("SELECT IFNULL(MAX(current_device_time), 0) FROM step_count_local_storage")
    long fetchLastVisitedTime();

    /**
     * The steps of the sessions saved between the two times.
     */
    @Query("SELECT IFNULL(SUM(steps), 0) FROM step_count_local_storage WHERE current_device_time BETWEEN :startTime AND :endTime")
    int fetchStepsCountForToday(long startTime, long endTime);

    /**
     * Drops the sessions saved before the given time.
     */
    @Query("DELETE FROM step_count_local_storage WHERE current_device_time < :time")
    void deleteOldData(long time);

    @Query("UPDATE step_count_local_storage SET is_data_send_to_server = 1")
    void updateStepCountUploadedToServer();
}
