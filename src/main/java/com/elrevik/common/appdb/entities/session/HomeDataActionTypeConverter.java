package com.elrevik.common.appdb.entities.session;

import androidx.room.TypeConverter;

import com.elrevik.common.models.app_home.HomeDataActionType;

/**
 * Stores HomeDataActionType by its constant name; a missing or unknown name reads back as NONE.
 */
public class HomeDataActionTypeConverter {

    @TypeConverter
    public static HomeDataActionType toHomeDataActionType(String value) {
        if (value == null)
            return HomeDataActionType.NONE;
        for (HomeDataActionType type : HomeDataActionType.values()) {
            if (type.name().equalsIgnoreCase(value))
                return type;
        }
        return HomeDataActionType.NONE;
    }

    @TypeConverter
    public static String toString(HomeDataActionType type) {
        if (type == null)
            return HomeDataActionType.NONE.name();
        return type.name();
    }
}
