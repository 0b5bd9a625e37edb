/*
 * Carries one app entry from a favourites payload plus three fields filled locally. Parsing fills
 * the eight keyed fields, callers then set inAppType, imageId and the native-action flag as
 * needed, and everything is read back through plain getters with no checks or defaults.
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * App entry as parsed from the favourites list. Only fields with a SerializedName key come from the payload.
 */
public class OneAppModel implements Serializable {

    @SerializedName("applicationURL")
    String applicationURL;
    @SerializedName("baseURL")
    String baseURL;
    @SerializedName("category")
    ArrayList<OneAppCategoryModel> category;
    @SerializedName("iconImageURL")
    String iconImageURL;
    @SerializedName("displayName")
    String displayName;
    @SerializedName("name")
    String name;
    /**
     * This class does not override equals or hashCode, unlike MiniAppModel. Two instances with the
     * same id are therefore equal only if they are the same object.
     */
    @SerializedName("id")
    long id;
    /**
     * Parsed from isFavourite. setFavourite changes only this in-memory object.
     */
    @SerializedName("isFavourite")
    boolean isFavourite;

    /**
     * inAppType, imageId and isNativeActionActionApp have no SerializedName key, so they are filled only
     * locally through their setters. imageId defaults to 0 and inAppType to null.
     */
    private InAppType inAppType;
    private int imageId;
    boolean isNativeActionActionApp;

    public String getApplicationURL() {
        return applicationURL;
    }

    public String getBaseURL() {
        return baseURL;
    }

    /**
     * Returns the parsed list itself, so changes made through it affect this object. It is null
     * when the category key is absent.
     */
    public ArrayList<OneAppCategoryModel> getCategory() {
        return category;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIconImageURL() {
        return iconImageURL;
    }

    public long getId() {
        return id;
    }

    public int getImageId() {
        return imageId;
    }

    public InAppType getInAppType() {
        return inAppType;
    }

    public String getName() {
        return name;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public boolean isNativeActionActionApp() {
        return isNativeActionActionApp;
    }

    public void setApplicationURL(String applicationURL) {
        this.applicationURL = applicationURL;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setCategory(ArrayList<OneAppCategoryModel> category) {
        this.category = category;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public void setIconImageURL(String iconImageURL) {
        this.iconImageURL = iconImageURL;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setInAppType(InAppType inAppType) {
        this.inAppType = inAppType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNativeActionActionApp(boolean nativeActionActionApp) {
        isNativeActionActionApp = nativeActionActionApp;
    }
}
