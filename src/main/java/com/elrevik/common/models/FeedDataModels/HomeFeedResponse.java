/*
 * Gson, under default naming, fills homeFeed from the JSON key "homeFeed". The field is null when
 * the key is absent, and the getter returns the stored list itself.
 */
package com.elrevik.common.models.FeedDataModels;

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
