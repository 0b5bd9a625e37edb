/*
 * Room entity for table video_to_upload, one row per video with its file path, caption, optional
 * location, tag, app and post ids, and current VideoStatus. Every column except uid uses a boxed
 * type, so anything not set reads back as null. The status is written through
 * VideoStatusConverter, which stores the constant name. The class is Serializable but declares no
 * serialVersionUID, so Java computes a default one that changes when fields change, and objects
 * serialized before such a change may fail to deserialize.
 */
package com.elrevik.common.appdb.entities.content_post;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.io.Serializable;

@Entity(tableName = "video_to_upload")
public class VideoToUploadDTO implements Serializable {
    public Boolean getTalentDikhao() {
        return isTalentDikhao;
    }

    public void setTalentDikhao(Boolean talentDikhao) {
        isTalentDikhao = talentDikhao;
    }


    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * With autoGenerate, Room treats 0 as unset on insert and assigns the next id, so new rows
     * should leave this at 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    long uid;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    @ColumnInfo(name = "appId")
    Long appId;

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    @ColumnInfo(name = "postId")
    Long postId;

    public String getFileLocation() {
        return fileLocation;
    }

    public void setFileLocation(String fileLocation) {
        this.fileLocation = fileLocation;
    }

    @ColumnInfo(name = "fileLocation")
    String fileLocation;

    public Long getEndMillis() {
        return endMillis;
    }

    public void setEndMillis(Long endMillis) {
        this.endMillis = endMillis;
    }

    public Long getStartMillis() {
        return startMillis;
    }

    public void setStartMillis(Long startMillis) {
        this.startMillis = startMillis;
    }

    /**
     * Both times are stored as given; nothing here checks that startMillis is not after endMillis.
     */
    @ColumnInfo(name = "endMillis")
    Long endMillis;

    @ColumnInfo(name = "startMillis")
    Long startMillis;

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    @ColumnInfo(name = "caption")
    String caption;

    @ColumnInfo(name = "isTalentDikhao")
    Boolean isTalentDikhao;


    public Long getSubContentTagID() {
        return subContentTagID;
    }

    public void setSubContentTagID(Long subContentTagID) {
        this.subContentTagID = subContentTagID;
    }

    @ColumnInfo(name = "subContentTagID")
    Long subContentTagID;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * Latitude and longitude are separate nullable columns, so one can be set without the other;
     * nothing here pairs them.
     */
    @ColumnInfo(name = "latitude")
    Double latitude;

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @ColumnInfo(name = "longitude")
    Double longitude;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @ColumnInfo(name = "videoUrl")
    String videoUrl;

    public VideoStatus getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(VideoStatus videoStatus) {
        this.videoStatus = videoStatus;
    }

    /**
     * On read, a stored name is matched case-insensitively, and a name that matches no constant
     * becomes NONE.
     */
    @ColumnInfo(name = "videoStatus")
    @TypeConverters(VideoStatusConverter.class)
    VideoStatus videoStatus;
}
