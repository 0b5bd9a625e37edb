/*
 * Pairs one ViewType with the HomeFeedLiteDto items in one home feed section.
 */
package com.garrolix.base.models.FeedDataModels;

import com.garrolix.base.models.HomeFeedLiteDto;

import java.io.Serializable;
import java.util.List;

public class ViewTypeHomeFeed implements Serializable {
    ViewType viewType;

    public ViewType getViewType() {
        return viewType;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }

    public List<HomeFeedLiteDto> getHomeFeed() {
        return homeFeed;
    }

    public void setHomeFeed(List<HomeFeedLiteDto> homeFeed) {
        this.homeFeed = homeFeed;
    }

    /**
     * Package-private like viewType and null until assigned, so callers must check it before
     * iterating.
     */
    List<HomeFeedLiteDto> homeFeed;
}
