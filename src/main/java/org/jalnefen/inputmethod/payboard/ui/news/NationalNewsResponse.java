/*
 * Holds one news item as public fields named after its JSON keys, with getters for the display
 * data and setters only for the counts and the liked and bookmarked flags, which a screen may
 * change after the item has loaded. Because it is Serializable, an instance can be placed in an
 * Intent or a Bundle.
 */
package org.jalnefen.inputmethod.payboard.ui.news;

import com.elrevik.common.models.mallFeed.PersonalizedUserFeedDTO;

import java.io.Serializable;

/**
 * One national news item of the news provider (get_news), read with Gson by the national tab and
 * handed to its pages as the "videoUrl" extra; a row holding only a product is a product ad.
 */
public class NationalNewsResponse implements Serializable {

    public String postId;
    public String heading;
    public String description;
    public String imageUrl;
    public String providerName;
    public String shareMessage;
    /**
     * Keys missing from the parsed JSON leave these numbers at 0 and the booleans below at false.
     */
    public long publishedTime;
    public long likeCount;
    public long commentCount;
    public long shareCount;
    public long bookmarkCount;
    public boolean liked;
    public boolean bookmarked;
    /**
     * Stays null when the JSON has no matching key, so callers must check it before use.
     */
    public PersonalizedUserFeedDTO product;

    public String getPostId() {
        return postId;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getProviderName() {
        return providerName;
    }

    public long getPublishedTime() {
        return publishedTime;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public long getShareCount() {
        return shareCount;
    }

    public long getBookmarkCount() {
        return bookmarkCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }
}
