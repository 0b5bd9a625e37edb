package com.elrevik.common.models.mini_app;

import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.ProductLiteDTO;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One entry of the mini app activity feed: who did what in which mini app, or a location header.
 */
public class MiniAppFeedModel implements Serializable {

    @SerializedName("viewType")
    private MiniAppFeedViewType viewType;

    @SerializedName("title")
    private String title;

    @SerializedName("titleWithHtmlTags")
    private String titleWithHtmlTags;

    @SerializedName("userName")
    private String userName;

    @SerializedName("profileImage")
    private String profileImage;

    @SerializedName("cityName")
    private String cityName;

    @SerializedName("buttonText")
    private String buttonText;

    @SerializedName("timeInMillis")
    private long timeInMillis;

    @SerializedName("application")
    private MiniAppModel application;

    @SerializedName("productLiteDTO")
    private ProductLiteDTO productLiteDTO;

    public MiniAppFeedViewType getViewType() {
        return viewType;
    }

    public void setViewType(MiniAppFeedViewType viewType) {
        this.viewType = viewType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleWithHtmlTags() {
        return titleWithHtmlTags;
    }

    public void setTitleWithHtmlTags(String titleWithHtmlTags) {
        this.titleWithHtmlTags = titleWithHtmlTags;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public MiniAppModel getApplication() {
        return application;
    }

    public void setApplication(MiniAppModel application) {
        this.application = application;
    }

    public ProductLiteDTO getProductLiteDTO() {
        return productLiteDTO;
    }

    public void setProductLiteDTO(ProductLiteDTO productLiteDTO) {
        this.productLiteDTO = productLiteDTO;
    }

    /**
     * For PRODUCT entries the product comes as a JSON string; the repository parses it into
     * productLiteDTO.
     */
    @SerializedName("jsonDataString")
    private String jsonDataString;

    public String getJsonDataString() {
        return jsonDataString;
    }
}
