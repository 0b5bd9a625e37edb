/*
 * Declares the Room queries for the swipe_app_list table: reading every row, reading rows ranked
 * by click_frequency, looking up one row by id, and inserting, updating or deleting a single
 * SwipeMiniAppModel.
 */
package com.velvovex.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.elrevik.common.models.SwipeMiniAppModel;

import java.util.List;

@Dao
public interface SwipeDao {

    @Query("SELECT * FROM swipe_app_list")
    List<SwipeMiniAppModel> getAll();


    /**
     * The highest click_frequency comes first, so the most-clicked entries lead the list.
     */
    @Query("SELECT * FROM swipe_app_list ORDER BY click_frequency DESC")
    List<SwipeMiniAppModel> fetchMiniAppList();

    @Query("SELECT * FROM swipe_app_list WHERE id LIKE :id")
    SwipeMiniAppModel fetMiniAppData(long id);

    @Insert
    void insrtUserData(SwipeMiniAppModel swipeMiniAppModel);

    @Update
    void updateMiniAppData(SwipeMiniAppModel swipeMiniAppModel);

    @Delete
    void deleteMiniAppData(SwipeMiniAppModel swipeMiniAppModel);

}
