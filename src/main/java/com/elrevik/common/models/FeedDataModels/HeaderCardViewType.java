package com.elrevik.common.models.FeedDataModels;

/**
 * The header a social feed tab shows above its posts.
 */
public enum HeaderCardViewType {
    SOCIAL_HEADER,
    TRENDING_TAGS,
    USER_STATUS
}
