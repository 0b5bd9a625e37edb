package org.jalnefen.inputmethod.payboard.ui.referral_poster;

import java.io.Serializable;

/**
 * One row of the referral poster list: a poster (image, heading, four bullet points) or the ad slot.
 * The detail screen receives it whole as the "REFERRAL_OBJECT" extra.
 */
public class ReferralModel implements Serializable {
    private String viewType;
    private String imageUrl;
    private String downloadUrl;
    private String heading;
    private String bullet1;
    private String bullet2;
    private String bullet3;
    private String bullet4;
    private boolean maskEnable;
    private boolean oldPost;

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /** The poster's heading, shown as the detail screen's title. */
    public String getTitle() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getPoint1() {
        return bullet1;
    }

    public void setBullet1(String bullet1) {
        this.bullet1 = bullet1;
    }

    public String getPoint2() {
        return bullet2;
    }

    public void setBullet2(String bullet2) {
        this.bullet2 = bullet2;
    }

    public String getPoint3() {
        return bullet3;
    }

    public void setBullet3(String bullet3) {
        this.bullet3 = bullet3;
    }

    public String getPoint4() {
        return bullet4;
    }

    public void setBullet4(String bullet4) {
        this.bullet4 = bullet4;
    }

    /** The mask is the user's referral code laid over the poster. */
    public boolean isReferralCodeVisible() {
        return maskEnable;
    }

    public void setMaskEnable(boolean maskEnable) {
        this.maskEnable = maskEnable;
    }

    public boolean isOldPoster() {
        return oldPost;
    }

    public void setOldPost(boolean oldPost) {
        this.oldPost = oldPost;
    }
}
