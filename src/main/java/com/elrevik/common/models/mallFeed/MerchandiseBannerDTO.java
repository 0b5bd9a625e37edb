/*
 * Describes one merchandise banner: an id, an image address, a click target and a title, plus a
 * redirection flag and extra text.
 */
package com.elrevik.common.models.mallFeed;

import java.io.Serializable;

public class MerchandiseBannerDTO implements Serializable {

    private String id;
    private String bannerUrl;
    private String clickUrl;
    private String title;
    /** True when a tap on the banner opens otherInfo (an address). */
    private boolean redirection;
    /**
     * redirection and otherInfo have getters but no setters, so code that uses this class's
     * setters cannot fill them; they keep false and null unless written another way.
     */
    private String otherInfo;

    public boolean isRedirection() {
        return redirection;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
