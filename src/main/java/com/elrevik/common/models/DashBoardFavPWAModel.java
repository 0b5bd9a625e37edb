/*
 * Maps one application entry from JSON with a URL, a list of OneAppCategoryModel categories, an
 * icon URL, a numeric id, a name and two flags. Fields are package-private and filled by Gson from
 * the annotated keys; id reads 0 and the flags read false when their keys are absent.
 */
package com.elrevik.common.models;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class DashBoardFavPWAModel implements Serializable {

    @SerializedName(value = "applicationURL")
    String applicationURL;

    @SerializedName(value = "category")
    ArrayList<OneAppCategoryModel> category;

    @SerializedName(value = "iconImageURL")
    String iconImageURL;

    @SerializedName(value = "id")
    long id;

    /**
     * Read through isFavourite() and written through setFavourite(), so the accessor names drop
     * the prefix while the JSON key is still "isFavourite".
     */
    @SerializedName(value = "isFavourite")
    boolean isFavourite;

    /**
     * Annotated with the key "isNatvieAction", matching the field name.
     */
    @SerializedName(value = "isNatvieAction")
    boolean isNatvieAction;

    @SerializedName(value = "name")
    String name;

    public String getApplicationURL() {
        return applicationURL;
    }

    /**
     * Returns the list Gson built, or null when "category" was missing, so iterate only after a
     * null check.
     */
    public ArrayList<OneAppCategoryModel> getCategory() {
        return category;
    }

    public String getIconImageURL() {
        return iconImageURL;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setApplicationURL(String applicationURL) {
        this.applicationURL = applicationURL;
    }

    public void setCategory(ArrayList<OneAppCategoryModel> category) {
        this.category = category;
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

    public void setName(String name) {
        this.name = name;
    }

}
