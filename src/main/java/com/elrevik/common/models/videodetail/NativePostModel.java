/*
 * Serializable card data for one native post: the post id and URL, a large image, the app's id,
 * name and icon URL, a group id and a FeedCardViewType value. It has no constructor arguments and
 * no validation, so every field starts null and can still be null when read.
 */
package com.elrevik.common.models.videodetail;

import com.elrevik.common.enums.FeedCardViewType;

import java.io.Serializable;

public class NativePostModel implements Serializable {
    private String appIconUrl;
    /**
     * Boxed Long ids are null when unset. Compare them with equals, because == on two Long objects
     * compares references once values leave the cached range of -128 to 127; for example, two
     * separately boxed values of 1000 are not ==.
     */
    private Long appId ;
    private String appName;
    private String bigImageUrl;
    private Long cmGroupId;
    /**
     * Enum reference that is null when unset, so a switch on it without a null check throws
     * NullPointerException.
     */
    private FeedCardViewType feedCardViewType;
    private Long postId;
    private String postUrl;

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public Long getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public Long getCmGroupId() {
        return cmGroupId;
    }

    public FeedCardViewType getFeedCardViewType() {
        return feedCardViewType;
    }

    public Long getPostId() {
        return postId;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public void setCmGroupId(Long cmGroupId) {
        this.cmGroupId = cmGroupId;
    }

    public void setFeedCardViewType(FeedCardViewType feedCardViewType) {
        this.feedCardViewType = feedCardViewType;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }
}
