package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.elrevik.common.appdb.entities.content_post.VideoToUploadDTO;

/**
 * Videos waiting to be uploaded and posted, with what is known of each post so far.
 */
@Dao
public interface VideoToUploadDao {

    /**
     * Stores a new video and returns its row id (uid).
     */
    @Insert
    long insert(VideoToUploadDTO videoToUploadDTO);

    @Query("SELECT * FROM video_to_upload WHERE uid = :uid")
    VideoToUploadDTO getVideoDTOFor(long uid);

    @Query("UPDATE video_to_upload SET subContentTagID = :subContentTagId WHERE uid = :uid")
    void updateTagIdFor(long subContentTagId, long uid);

    @Query("UPDATE video_to_upload SET postId = :postId WHERE uid = :uid")
    void updatePostIdFor(long postId, long uid);

    @Query("UPDATE video_to_upload SET videoStatus = :videoStatus WHERE uid = :uid")
    void updateVideoStatus(String videoStatus, long uid);
}
