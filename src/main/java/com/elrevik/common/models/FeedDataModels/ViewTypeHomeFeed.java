/*
 * Pairs a list of home-feed items with a view type behind plain accessors; Java serialization of
 * an instance fails unless the list, its items and the ViewType are serializable too.
 */
package com.elrevik.common.models.FeedDataModels;

import com.elrevik.common.models.HomeFeedLiteDto;

import java.io.Serializable;
import java.util.List;

public class ViewTypeHomeFeed implements Serializable {

    List<HomeFeedLiteDto> homeFeed;
    ViewType viewType;

    public List<HomeFeedLiteDto> getHomeFeed() {
        return homeFeed;
    }

    public ViewType getViewType() {
        return viewType;
    }

    public void setHomeFeed(List<HomeFeedLiteDto> homeFeed) {
        this.homeFeed = homeFeed;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }
}
