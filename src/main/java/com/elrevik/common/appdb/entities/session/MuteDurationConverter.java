/*
 * Room converters between MuteDuration and its constant name. Reading matches the name
 * case-insensitively and returns NONE for null or unknown text. Writing stores the name, and
 * stores NONE's toString text for null.
 */
package com.elrevik.common.appdb.entities.session;

import androidx.room.TypeConverter;

import com.elrevik.common.models.chat.model.channel_model.MuteDuration;

public class MuteDurationConverter {

    @TypeConverter
    public static MuteDuration toHomeDataActionType(String value) {
        if (value == null)
            return MuteDuration.NONE;
        for (MuteDuration type : MuteDuration.values()) {
            if (type.name().equalsIgnoreCase(value))
                return type;
        }
        return MuteDuration.NONE;
    }
    @TypeConverter
    public static String toString(MuteDuration timeStamp) {
        if (timeStamp == null)
            return MuteDuration.NONE.toString();
        return timeStamp.name();
    }
}
