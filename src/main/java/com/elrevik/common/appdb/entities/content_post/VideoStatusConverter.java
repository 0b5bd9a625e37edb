/*
 * Room converters between VideoStatus and its constant name. Reading matches the name
 * case-insensitively, and null or unknown text becomes NONE.
 */
package com.elrevik.common.appdb.entities.content_post;

import androidx.room.TypeConverter;

public class VideoStatusConverter {

    @TypeConverter
    public static VideoStatus toVideoStatus(String videoStatusName) {
        for (VideoStatus value : VideoStatus.values()) {
            if (value.name().equalsIgnoreCase(videoStatusName)) return value;
        }
        return VideoStatus.NONE;
    }

    @TypeConverter
    public static String toString(VideoStatus videoStatus) {
        return videoStatus.name();
    }
}
