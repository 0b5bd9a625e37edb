/*
 * Groups help content into one serializable bean: a list of bullet-point strings and two strings
 * that point to a help video, each read and written through plain getters and setters with no
 * checks.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;
import java.util.List;

public class WelcomeUserLiteModel implements Serializable {

    /**
     * Java serialization compares this value on read, so changing it makes instances serialized
     * earlier fail to load.
     */
    private static final long serialVersionUID = 5442086809628483563L;

    private List<String> helpBulletPoints;

    private String helpVideoUrl;

    private String youtubeHelpVideoId;

    /**
     * Static accessor for the serialization version; it reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public List<String> getHelpBulletPoints() {
        return helpBulletPoints;
    }

    public String getHelpVideoUrl() {
        return helpVideoUrl;
    }

    public String getYoutubeHelpVideoId() {
        return youtubeHelpVideoId;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getHelpBulletPoints.
     */
    public void setHelpBulletPoints(List<String> helpBulletPoints) {
        this.helpBulletPoints = helpBulletPoints;
    }

    public void setHelpVideoUrl(String helpVideoUrl) {
        this.helpVideoUrl = helpVideoUrl;
    }

    public void setYoutubeHelpVideoId(String youtubeHelpVideoId) {
        this.youtubeHelpVideoId = youtubeHelpVideoId;
    }

}
