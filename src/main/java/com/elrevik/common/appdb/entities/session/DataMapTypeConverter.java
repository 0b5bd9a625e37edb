/*
 * Room converters between a String-to-String map and its JSON text, using Gson. Null, empty or
 * unparseable text reads as null, and a failure prints its exception. A null map is written as an
 * empty string, which reads back as null.
 */
package com.elrevik.common.appdb.entities.session;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class DataMapTypeConverter {
    @TypeConverter
    public static Map<String, String> toDataMap(String dataString) {

        if (TextUtils.isEmpty(dataString)) return null;
        try {
            // The anonymous TypeToken subclass keeps the Map<String, String> type arguments at
            // runtime, which Gson needs in order to read generic maps.
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            return (Map<String, String>) new Gson().fromJson(dataString, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @TypeConverter
    public static String toString(Map<String, String> map) {

        if (map == null) return "";
        try {
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            return new Gson().toJson(map, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
