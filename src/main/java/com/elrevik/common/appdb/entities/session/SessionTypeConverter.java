package com.elrevik.common.appdb.entities.session;

import androidx.room.TypeConverter;

/**
 * Stores SessionType by its constant name; a missing or unknown name reads back as DEFAULT.
 */
public class SessionTypeConverter {

    @TypeConverter
    public static SessionType toSessionType(String value) {
        if (value == null)
            return SessionType.DEFAULT;
        for (SessionType type : SessionType.values()) {
            if (type.name().equalsIgnoreCase(value))
                return type;
        }
        return SessionType.DEFAULT;
    }

    @TypeConverter
    public static String toString(SessionType type) {
        if (type == null)
            return SessionType.DEFAULT.name();
        return type.name();
    }
}
