/*
 * Serializable description of one trim job: a source path, a destination file, start and end
 * positions, a duration, a media type, an assigned position, a time value and an optional hash
 * key. The eight-argument constructor fills every field except hashKey. The empty constructor
 * leaves strings and mediaType null and numbers at 0. assignedPostion and timeVideo have getters
 * but no setters, so only the eight-argument constructor can set them.
 */
package com.elrevik.common.models;

import com.elrevik.common.enums.MediaType;

import java.io.Serializable;

public class VideoTrimDTO implements Serializable {

    public VideoTrimDTO() {
        // Intentionally empty
    }

    /**
     * Copies each argument straight into its field with no range or null checks, so positions,
     * duration and paths are stored exactly as passed.
     */
    public VideoTrimDTO(
            String src,
            String dstFile,
            long startPosition,
            long endPosition,
            long duration,
            MediaType mediaType,
            int assignedPosition,
            int timeVideo) {
        this.src = src;
        this.dstFile = dstFile;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.duration = duration;
        this.mediaType = mediaType;
        // The parameter assignedPosition fills the field spelled assignedPostion, and its getter
        // keeps that spelling.
        this.assignedPostion = assignedPosition;
        this.timeVideo = timeVideo;
    }

    public int getAssignedPostion() {
        return assignedPostion;
    }

    private int assignedPostion;

    public String getHashKey() {
        return hashKey;
    }

    public void setHashKey(String hashKey) {
        this.hashKey = hashKey;
    }

    /**
     * Neither constructor sets it; it stays null until setHashKey is called.
     */
    private String hashKey;

    public String getSrc() {
        return src;
    }

    private String src;

    public String getDstFile() {
        return dstFile;
    }

    public void setDstFile(String dstFile) {
        this.dstFile = dstFile;
    }

    private String dstFile;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    private long duration;

    public long getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(long endPosition) {
        this.endPosition = endPosition;
    }

    private long endPosition;

    public long getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    private long startPosition;


    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    private MediaType mediaType;

    public int getTimeVideo() {
        return timeVideo;
    }

    /**
     * Set only through the eight-argument constructor; an instance made with the empty constructor
     * reports 0.
     */
    private int timeVideo;

    public void setSrc(String src) {
        this.src = src;
    }
}
