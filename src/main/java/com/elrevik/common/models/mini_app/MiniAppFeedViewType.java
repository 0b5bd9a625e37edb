package com.elrevik.common.models.mini_app;

/**
 * The kinds of rows in the mini app activity feed.
 */
public enum MiniAppFeedViewType {
    HEADER_FOR_LOCATION,
    WEB_MINI_APP,
    PRODUCT
}
