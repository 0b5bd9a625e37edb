/*
 * Saves the sticker list as JSON under the preference key that StickerBook loads from, and formats
 * counts as short strings with a k, m, b or t suffix.
 */
package com.fentaro.stickermaker;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.callbacks.SearchRequest;

public abstract class StickerUtils {

    public static final char[] SUFFIXES = new char[]{'k', 'm', 'b', 't'};


    /**
     * Returns "" for null and the plain number below 1000 (999 gives "999"); larger values go
     * through abbreviate starting at the k suffix.
     */
    public static String formatCount(Long likeCount) {
        if(likeCount == null){
            return "";
        }
        else if (likeCount < 1000) {
            return String.valueOf(likeCount);
        } else {
            return abbreviate(likeCount, 0);
        }
    }

    public static void saveStickers(Context context, ArrayList<SearchRequest> list) {
        try {
            SharedPreferences pref = context.getSharedPreferences("StickerMaker", Context.MODE_PRIVATE);
            GsonBuilder gson = new GsonBuilder();
            gson.registerTypeHierarchyAdapter(Uri.class, new DataArchiver.UriSerializer());

            String json = gson.create().toJson(list, new TypeToken<ArrayList<SearchRequest>>() {}.getType());

            SharedPreferences.Editor prefsEditor = pref.edit();
            prefsEditor.putString("stickerbook", json);
            // apply() writes in the background. Any exception is caught and ignored, so a failed
            // save leaves the stored value as it was.
            prefsEditor.apply();
        }
        catch (Exception e){
        }
    }

    /**
     * Cuts the value to tenths of a thousand using integer division, then recurses with the next
     * suffix while the result is still 1000 or more. For 1500: 1500/100 is 15, then 1.5, shown as
     * "1.5k". For 12345: 123 becomes 12.3, and since it is above 9.99 it is cut to "12k". For
     * 2000000: the result 2000.0 recurses, 20 becomes 2.0, giving "2m".
     */
    public static String abbreviate(double like, int suffixIndex) {

        double foobar = like;
        foobar = (long) foobar / 100;
        foobar = foobar / 10;

        boolean dividable = foobar * 10 % 10 == 0;
        if (foobar < 1000) {
            // The int cast binds before the multiply, so (int)foobar*10/10 is just the whole part.
            // A decimal is shown only for values below 10 that have a non-zero tenth digit.
            return (dividable || (foobar > 99.9) || (!dividable && foobar > 9.99) ?
                    (int) foobar * 10 / 10 : foobar + "") + "" + SUFFIXES[suffixIndex];
        }
        return StickerUtils.abbreviate(foobar, suffixIndex + 1);
    }

}
