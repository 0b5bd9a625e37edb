package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.elrevik.common.appdb.entities.session.NotificationStatusModel;

import java.util.List;

/**
 * The notification types and whether the user allows each one.
 */
@Dao
public interface NotificationTypeStatusDao {

    @Insert
    void insertUserSettingsData(NotificationStatusModel userSettingsData);

    @Delete
    void delete(NotificationStatusModel userSettingsData);

    @Update
    void updateUserSettingsData(NotificationStatusModel userSettingsData);

    /**
     * Drops the types the server no longer sends.
     */
    @Query("DELETE FROM notification_type_status WHERE enum_name not in (:enumNameList)")
    void deleteByEnumNameNotIn(List<String> enumNameList);

    @Query("SELECT * FROM notification_type_status WHERE id LIKE :id")
    NotificationStatusModel findById(int id);

    @Query("SELECT * FROM notification_type_status WHERE enum_name LIKE :enumName")
    NotificationStatusModel findByEnumName(String enumName);

    @Query("SELECT enum_name FROM notification_type_status WHERE is_allowed_by_user = 1 ")
    List<String> findAllowedSettings();

    @Query("SELECT enum_name FROM notification_type_status WHERE is_allowed_by_user = 0 ")
    List<String> findNotAllowedSetting();

    @Query("SELECT * FROM notification_type_status")
    List<NotificationStatusModel> getAll();

    @Query("SELECT * FROM notification_type_status WHERE enum_name not in (:enumNameList)")
    List<NotificationStatusModel> findByEnumNameNotIn(List<String> enumNameList);
}
