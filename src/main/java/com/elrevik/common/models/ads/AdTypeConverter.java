/*
 * Room type converter that persists an AdsType as its constant name and parses that name back.
 */
package com.elrevik.common.models.ads;

import androidx.room.TypeConverter;

public final class AdTypeConverter {
    @TypeConverter
    public final String fromAdsType(AdsType value) {
        return value.name();
    }

    @TypeConverter
    public final AdsType toAdsType(String value) {
        // Stored text must match a constant name exactly.
        return AdsType.valueOf(value);
    }
}
