package com.elrevik.common.models.FeedDataModels;

/**
 * The kind of a social feed tab, named by the server. Its name is also the ad placement of the
 * tab; only the status tab gets its own handling.
 */
public enum SocialTabType {
    STATUS
}
