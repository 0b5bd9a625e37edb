/*
 * Holds the sticker list in memory, loaded as JSON from the "stickerbook" key of the
 * "StickerMaker" preferences, which StickerUtils.saveStickers writes. Both lookups load lazily
 * while the list is empty, using whatever context the last load call stored, and return the first
 * sticker whose identifier equals the given string exactly.
 */
package com.fentaro.stickermaker;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.callbacks.SearchRequest;

public abstract class StickerBook {
    /**
     * Starts as an empty list and is replaced only when a load parses at least one sticker.
     */
    public static ArrayList<SearchRequest> stickers;
    /**
     * Set by loadStickers whenever it gets a non-null context. Until then, lazy loads return early
     * and lookups return null.
     */
    public static Context appContext;

    static
    {
        StickerBook.stickers = StickerBook.stickers == null ? new ArrayList<SearchRequest>() : StickerBook.stickers;
    }

    public static SearchRequest findSticker(String uriString)
    {
        // Any lookup made while the list is empty tries to load again, for example on every call
        // when no stickers have been saved yet.
        if(stickers.isEmpty()){
            loadStickers(StickerBook.appContext);
        }
        stickers.toString();
        for(SearchRequest sticker : stickers){
            if(sticker.identifier.equals(uriString)) return sticker;
        }
        return null;
    }

    public static SearchRequest findStickerAndIncrement(String uriString)
    {
        if(stickers.isEmpty()){
            loadStickers(StickerBook.appContext);
        }
        stickers.toString();
        for(SearchRequest sticker : stickers){
            if(sticker.identifier.equals(uriString))
            {
                if(sticker.trackUsage)
                {
                    // usageCount is stored as a decimal string, so "4" becomes "5". This method
                    // changes only the object in memory and does not save it.
                    sticker.usageCount = String.valueOf(Integer.parseInt(sticker.usageCount) + 1);
                }
                return sticker;
            }
        }
        return null;
    }

    public static void loadStickers(Context context){
        if(context == null) return;

        StickerBook.appContext = context;
        ArrayList<SearchRequest> tempStickers;
        Type type = new TypeToken<ArrayList<SearchRequest>>() {}.getType();

        try {
            SharedPreferences pref =  context.getSharedPreferences("StickerMaker",Context.MODE_PRIVATE);
            // A missing key gives an empty string, which Gson parses to null. That null reaches
            // the empty check below and leaves the current list unchanged.
            String json = pref.getString("stickerbook", "");

            com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
            // A type-hierarchy adapter also covers Uri subclasses, so Uri fields of any concrete
            // type go through the same deserializer.
            gson.registerTypeHierarchyAdapter(Uri.class, new DataArchiver.UriDeserializer());

            tempStickers = (ArrayList<SearchRequest>) gson.create().fromJson(json, type);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
            gson.registerTypeHierarchyAdapter(Uri.class, new DataArchiver.UriDeserializer());

            // This parses an empty string, which gives null, so a failed load also ends at the
            // empty check below.
            tempStickers = (ArrayList<SearchRequest>) gson.create().fromJson("", type);
        }
        // A failed or empty load keeps the list already in memory, so saving an empty list never
        // clears that list in memory.
        if(tempStickers == null || tempStickers.size() == 0){
            return;
        }
        StickerBook.stickers = tempStickers;
    }
}
