/*
 * Serializable Gson model of one mini app as the server describes it. It carries identity and
 * names, a description and share message, icon, application, base and source URLs, a jsText
 * string, a numeric type, its categories, favourite and coming-soon flags, and help video details.
 * It only binds these values and exposes them through getters and setters; nothing is derived.
 */
package com.garrolix.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MiniAppModel implements Serializable {

    /**
     * Primitive, so an id missing from the JSON reads 0.
     */
    @SerializedName("id")
    long id;

    @SerializedName("name")
    String name;

    @SerializedName("shareMessage")
    String shareMessage;

    @SerializedName("displayName")
    String displayName;

    @SerializedName("description")
    String description;

    @SerializedName("iconImageURL")
    String iconImageURL;

    @SerializedName("applicationURL")
    String applicationURL;

    @SerializedName("baseURL")
    String baseURL;

    @SerializedName("sourceURL")
    String sourceURL;

    /**
     * Stored as received; this class does not inspect or change its contents.
     */
    @SerializedName("jsText")
    String jsText;

    /**
     * Numeric code kept as a long; this class does not map it to named types.
     */
    @SerializedName("applicationType")
    long applicationType;

    /**
     * The JSON "category" key holds an array here, so one app can belong to several
     * OneAppCategoryModel entries. It stays null when the key is absent.
     */
    @SerializedName("category")
    ArrayList<OneAppCategoryModel> category;

    /**
     * The JSON key keeps the "is" prefix, while the accessors are isFavourite and setFavourite. A
     * missing key leaves the flag false.
     */
    @SerializedName("isFavourite")
    boolean isFavourite;

    /**
     * Same binding pattern as isFavourite, read through isComingSoon.
     */
    @SerializedName("isComingSoon")
    boolean isComingSoon;

    @SerializedName("helpVideoDescription")
    String helpVideoDescription;

    /**
     * This field and helpVideoThumbUrl are private, unlike most fields here, which are
     * package-private, so other classes in this package reach them only through their accessors.
     */
    @SerializedName("helpVideoId")
    private String helpVideoId;

    @SerializedName("helpVideoThumbUrl")
    private String helpVideoThumbUrl;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconImageURL() {
        return iconImageURL;
    }

    public void setIconImageURL(String iconImageURL) {
        this.iconImageURL = iconImageURL;
    }

    public String getApplicationURL() {
        return applicationURL;
    }

    public void setApplicationURL(String applicationURL) {
        this.applicationURL = applicationURL;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public String getSourceURL() {
        return sourceURL;
    }

    public void setSourceURL(String sourceURL) {
        this.sourceURL = sourceURL;
    }

    public String getJsText() {
        return jsText;
    }

    public void setJsText(String jsText) {
        this.jsText = jsText;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public long getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(long applicationType) {
        this.applicationType = applicationType;
    }

    public boolean isComingSoon() {
        return isComingSoon;
    }

    public void setComingSoon(boolean comingSoon) {
        isComingSoon = comingSoon;
    }

    public ArrayList<OneAppCategoryModel> getCategory() {
        return category;
    }

    public void setCategory(ArrayList<OneAppCategoryModel> category) {
        this.category = category;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public String getHelpVideoDescription() {
        return helpVideoDescription;
    }

    public void setHelpVideoDescription(String helpVideoDescription) {
        this.helpVideoDescription = helpVideoDescription;
    }

    public String getHelpVideoId() {
        return helpVideoId;
    }

    public void setHelpVideoId(String helpVideoId) {
        this.helpVideoId = helpVideoId;
    }

    public String getHelpVideoThumbUrl() {
        return helpVideoThumbUrl;
    }

    public void setHelpVideoThumbUrl(String helpVideoThumbUrl) {
        this.helpVideoThumbUrl = helpVideoThumbUrl;
    }
}
