/*
 * Holds one wall entry as either a follower block or a feed block, chosen by postType, with a
 * separate list for each kind; nothing here ties which list is filled to the type that is set.
 */
package com.elrevik.common.models.wall;

import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.UserLiteModel;

import java.io.Serializable;
import java.util.List;

public class WallWrapModel implements Serializable {

    /**
     * Each constant carries a fixed int: USER_FOLLOWER gives 0 and WALL_FEED gives 1 through
     * intValue().
     */
    public enum WallPostType {
        USER_FOLLOWER(0),
        WALL_FEED(1);
        int value;

        WallPostType(int v) {
            this.value = v;
        }

        public int intValue() {
            return this.value;
        }
    }

    List<FeedLiteModel> feedLiteModels;
    /**
     * Public and null until set, so callers may assign it directly and bypass setPostType.
     */
    public WallPostType postType;

    List<UserLiteModel> userLiteModelList;

    public List<FeedLiteModel> getFeedLiteModels() {
        return feedLiteModels;
    }

    public WallPostType getPostType() {
        return postType;
    }

    public List<UserLiteModel> getUserLiteModelList() {
        return userLiteModelList;
    }

    public void setFeedLiteModels(List<FeedLiteModel> feedLiteModels) {
        this.feedLiteModels = feedLiteModels;
    }

    public void setPostType(WallPostType postType) {
        this.postType = postType;
    }

    public void setUserLiteModelList(List<UserLiteModel> userLiteModelList) {
        this.userLiteModelList = userLiteModelList;
    }
}
