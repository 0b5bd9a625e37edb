/*
 * Holds the home feed as an ordered list of sections, each a ViewTypeHomeFeed, and the list stays
 * null until assigned.
 */
package com.garrolix.base.models.FeedDataModels;

import java.io.Serializable;
import java.util.List;

public class HomeFeedResponse implements Serializable {
    List<ViewTypeHomeFeed> homeFeed;

    public List<ViewTypeHomeFeed> getHomeFeed() {
        return homeFeed;
    }

    public void setHomeFeed(List<ViewTypeHomeFeed> homeFeed) {
        this.homeFeed = homeFeed;
    }
}
