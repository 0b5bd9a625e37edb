/*
 * Room table row for one stored step reading: the device time, a time difference, a step count and
 * whether the row has been sent to the server.
 */
package com.elrevik.common.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "step_count_local_storage")
public class StepCountEntities {
    /**
     * Boxed Long so a new row can leave it null and let Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    Long uid;

    @ColumnInfo(name = "current_device_time")
    public Long currentTime;

    @ColumnInfo(name = "time_difference")
    public Long timeDifference;

    @ColumnInfo(name = "steps")
    public Integer steps;

    @ColumnInfo(name  = "is_data_send_to_server")
    public Boolean isDataSendToServer;

    /**
     * Unboxes the stored Long, so it throws NullPointerException if the column is null; getSteps,
     * getTimeDifference and isDataSendToServer unbox the same way.
     */
    public long getCurrentTime() {
        return currentTime;
    }

    public int getSteps() {
        return steps;
    }

    public long getTimeDifference() {
        return timeDifference;
    }

    public Long getUid() {
        return uid;
    }

    public boolean isDataSendToServer() {
        return isDataSendToServer;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setDataSendToServer(boolean dataSendToServer) {
        isDataSendToServer = dataSendToServer;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setTimeDifference(long timeDifference) {
        this.timeDifference = timeDifference;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
