package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.videodetail.PostDetailModel;
import com.elrevik.common.models.videodetail.VideoDetailResponseModel;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import app.background.StringResolver;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Post loaded by id for DetailFragmentActivity (fetchPost); every failure path shows the same generic error.
 */
public final class PostDetailCallback implements Callback {
    public final DetailFragmentActivity activity;

    public PostDetailCallback(DetailFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        // The check skips UI calls once the activity is destroyed.
        if (this.activity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.showError(StringResolver.getString(R.string.something_went_wrong, this.activity), true);
        }
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        if (this.activity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            this.activity.progressBar.setVisibility(View.GONE);
            if (apiResponse.body() != null) {
                try {
                    // The post becomes the feed screen's one item, as a loaded feed item does
                    // (FeedLiteCallback); a parse failure or a missing post shows an error.
                    VideoDetailResponseModel model = new Gson().fromJson(((ResponseBody) apiResponse.body()).string(), VideoDetailResponseModel.class);
                    PostDetailModel post = model.getPostDetail();
                    FeedLiteModel item = new FeedLiteModel();
                    item.setPostId(String.valueOf(post.getId()));
                    item.setFeedCardViewType(post.getFeedCardViewType());
                    item.setMessage(post.getTitle());
                    item.setMediaType(post.getMediaType());
                    item.setMediaUrl(post.getMediaUrl());
                    item.setVideoUrl(post.getMediaUrl());
                    item.setCreatedAt(post.getCreatedAt());
                    item.setNoOfLikes(post.getLikeCount());
                    item.setNoOfcomments(post.getCommentCount());
                    item.setViewCount(post.getViewCount());
                    item.setShareCount(post.getShareCount());
                    item.setLiked(Boolean.TRUE.equals(post.getLiked()));
                    item.setBookmarked(post.isBookmarked());
                    item.setCity(post.getCity());
                    item.setFriendName(post.getPublisherName());
                    item.setContentSupporterCount(post.getContentSupporterCount());
                    item.setContentTagDTO(post.getContentTagDTO());
                    item.setContentSubTagDTO(post.getContentSubTagDTO());
                    ArrayList<FeedLiteModel> list = new ArrayList<>();
                    list.add(item);
                    this.activity.showFeedFragment(this.activity.feedCardViewType, this.activity, 0, list, null, null, 0, this.activity.fromLockScreen, true);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    this.activity.showError(StringResolver.getString(R.string.something_went_wrong, this.activity), true);
                }
            } else if (apiResponse.errorBody() != null) {
                AppUtils.handleErrorResponse(this.activity, apiResponse);
                this.activity.showError(StringResolver.getString(R.string.something_went_wrong, this.activity), true);
            } else {
                this.activity.showError(StringResolver.getString(R.string.something_went_wrong, this.activity), true);
            }
        }
    }
}
