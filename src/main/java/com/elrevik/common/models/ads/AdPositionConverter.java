/*
 * Room type converter that stores an AdPosition by its constant name rather than by its integer
 * code, and reads it back.
 */
package com.elrevik.common.models.ads;

import androidx.room.TypeConverter;

public final class AdPositionConverter {
    @TypeConverter
    public final String fromAdsType(AdPosition value) {
        return value.name();
    }

    @TypeConverter
    public final AdPosition toAdsType(String value) {
        // Text that matches no constant name throws IllegalArgumentException.
        return AdPosition.valueOf(value);
    }
}
