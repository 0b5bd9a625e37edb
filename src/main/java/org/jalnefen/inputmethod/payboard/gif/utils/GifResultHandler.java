/*
 * Holds one lazily created, process-wide list of trending GIF results. Callers reach it through
 * the static accessor and fill or read it directly.
 */
package org.jalnefen.inputmethod.payboard.gif.utils;

import com.elrevik.common.models.gif.Results;

import java.util.ArrayList;

public class GifResultHandler {
    private static GifResultHandler mGifResultHandler;
    private ArrayList<Results> trendingGifList;

    /**
     * Returns the held list itself, so changes made by one caller are seen by all callers.
     */
    public ArrayList<Results> getTrendingGifList() {
        return trendingGifList;
    }

    private GifResultHandler() {
        trendingGifList = new ArrayList<>();
    }

    public static GifResultHandler getmGifResultHandler() {
        if (mGifResultHandler == null) {
            mGifResultHandler = new GifResultHandler();
            return mGifResultHandler;
        }
        return mGifResultHandler;
    }
}
