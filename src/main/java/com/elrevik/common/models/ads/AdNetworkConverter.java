/*
 * Room type converter that lets an AdNetwork column be stored as its constant name and read back
 * from that text.
 */
package com.elrevik.common.models.ads;

import androidx.room.TypeConverter;

import com.elrevik.common.enums.AdNetwork;

public final class AdNetworkConverter {
    @TypeConverter
    public final String fromAdNetwork(AdNetwork value) {
        return value.name();
    }

    @TypeConverter
    public final AdNetwork toAdNetwork(String value) {
        // valueOf needs an exact, case-sensitive constant name, so stored text that matches no
        // AdNetwork constant throws IllegalArgumentException.
        return AdNetwork.valueOf(value);
    }
}
