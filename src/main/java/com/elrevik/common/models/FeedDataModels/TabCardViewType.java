package com.elrevik.common.models.FeedDataModels;

/**
 * How a social feed tab lays out its cards.
 */
public enum TabCardViewType {
    LIST,
    STAGGERED,
    STATUS_GRID
}
