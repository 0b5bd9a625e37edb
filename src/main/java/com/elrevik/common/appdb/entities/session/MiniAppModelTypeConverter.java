/*
 * Room converters between MiniAppModel and its Gson JSON text. Null or empty text reads as null,
 * and a null model is written as an empty string, so null survives a round trip. A parse or write
 * failure prints its exception and yields null or an empty string.
 */
package com.elrevik.common.appdb.entities.session;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.elrevik.common.models.MiniAppModel;

public class MiniAppModelTypeConverter {

    @TypeConverter
    public static MiniAppModel toMiniAppModel(String miniAppModelString) {

        if (TextUtils.isEmpty(miniAppModelString)) return null;
        try {
            return new Gson().fromJson(miniAppModelString, MiniAppModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @TypeConverter
    public static String toString(MiniAppModel miniAppModel) {

        if (miniAppModel == null) return "";
        try {
            return new Gson().toJson(miniAppModel, MiniAppModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
