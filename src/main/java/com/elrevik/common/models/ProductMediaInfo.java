/*
 * Serializable record of one picked media item: its file path, an id for that path, a rotation
 * angle, its origin and a thumbnail URL. The media type is held as text and converted to and from
 * OkHttp's MediaType at the accessors, so the stored field is a plain String.
 */
package com.elrevik.common.models;

import okhttp3.MediaType;

import java.io.Serializable;


public class ProductMediaInfo implements Serializable {
    private String filePath;
    /**
     * Holds the MediaType's string form; getMediaType parses it back on every call.
     */
    private String mediaType;
    private String uniqueIdOfPath;
    private int snapRotateAngle;
    private Source source;
    private String thumbNailUrl;

    public void setSnapRotateAngle(int snapRotateAngle) {
        this.snapRotateAngle = snapRotateAngle;
        System.out.println("snapRotationAngle 8 : "+snapRotateAngle);
    }

    @Override
    public String toString() {
        return "ProductMediaInfo{" +
                "mediaType=" + mediaType +
                ", filePath='" + filePath + '\'' +
                ", uniqueIdOfPath='" + uniqueIdOfPath + '\'' +
                ", snapRotateAngle=" + snapRotateAngle +
                ", source=" + source +
                ", thumbNailUrl='" + thumbNailUrl + '\'' +
                '}';
    }

    public String getFilePath() {
        return filePath;
    }

    public MediaType getMediaType() {
        // Null when nothing was stored; MediaType.parse also gives null when the stored text is
        // not a well-formed media type.
        return mediaType == null ? null : MediaType.parse(mediaType);
    }

    public int getSnapRotateAngle() {
        return snapRotateAngle;
    }

    public Source getSource() {
        return source;
    }

    public String getThumbNailUrl() {
        return thumbNailUrl;
    }

    public String getUniqueIdOfPath() {
        return uniqueIdOfPath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setMediaType(MediaType mediaType) {
        // Null clears the field; otherwise keeps the type's text, such as image/jpeg, which
        // getMediaType later parses back into an equal MediaType.
        this.mediaType = mediaType == null ? null : mediaType.toString();
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public void setThumbNailUrl(String thumbNailUrl) {
        this.thumbNailUrl = thumbNailUrl;
    }

    public void setUniqueIdOfPath(String uniqueIdOfPath) {
        this.uniqueIdOfPath = uniqueIdOfPath;
    }
}
