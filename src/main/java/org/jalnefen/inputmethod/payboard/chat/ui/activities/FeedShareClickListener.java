/*
 * Shares a feed post: it animates the share label, raises the share count locally and redraws the
 * row, and reports the share to the server when a network is available. It then picks how to
 * share. A post with a video id shares a downloaded YouTube thumbnail, and a post with no media
 * shares only text. Any other post downloads its video or media file first, with DownloadCallback
 * reporting that download to the presenter. Every shared text is the post's deep-link message
 * followed by the user identifier.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.money91.R;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.rest.PayBoardApi;

import app.background.StringResolver;

import network.RetrofitProvider;

import org.jalnefen.inputmethod.payboard.utils.AppActionUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.FileDownloadTask;
import org.jalnefen.inputmethod.payboard.utils.ImageDownloadTask;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;

public final class FeedShareClickListener implements View.OnClickListener{
    public final ChatPresenter adapter;
    public final FeedViewHolder holder;
    public final FeedLiteModel feed;
    /**
     * Adapter position of the row, used to redraw it after the count change.
     */
    public final int position;

    public FeedShareClickListener(ChatPresenter adapter, FeedViewHolder holder, FeedLiteModel feed,  int position){
        this.adapter = adapter;
        this.holder = holder;
        this.feed = feed;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.shareText.startAnimation(adapter.itemAnimation);

        // The count is raised before the request and is not lowered here when offline or when the
        // request fails.
        feed.setShareCount(feed.getShareCount() + 1);
        adapter.notifyItemChanged(position);
        String postId = feed.getPostId();
        Context context = adapter.context;
        if (AppUtils.isNetworkAvailable(context)) {
            PayBoardApi restService = RetrofitProvider.getRetrofit(context.getApplicationContext()).create(PayBoardApi.class);
            restService.increaseShareCount(postId).enqueue((retrofit2.Callback) new FeedsLoadCallback(adapter, 0));
        } else {
            StringResolver.showToast(R.string.no_internet_message, context, context, 0);
        }

        if (feed.getVideoId() != null && !feed.getVideoId().isEmpty()) {
            String imageUrl = String.format("https://img.youtube.com/vi/%s/0.jpg", feed.getVideoId());
            new ImageDownloadTask(feed.getPostId(), imageUrl,
                    feed.getSharableMessageWithDeepLink() + AppUtils2.getUserIdentifier(),
                    adapter.context, true, adapter.clickHandler)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else if (feed.getMediaUrl() == null || feed.getMediaUrl().isEmpty()) {
            AppActionUtils.shareText(context, feed.getSharableMessageWithDeepLink() + AppUtils2.getUserIdentifier(), null, false);
        } else {
            // videoUrl is preferred whenever it is non-null, even if empty; mediaUrl is the
            // fallback and is known to be non-empty in this branch.
            String videoUrl = null;
            if (feed.getVideoUrl() != null) {
                videoUrl = feed.getVideoUrl();
            } else {
                if (feed.getMediaUrl() != null) {
                    videoUrl = feed.getMediaUrl();
                }
            }
            if (videoUrl != null) {
                new FileDownloadTask(videoUrl, feed.getSharableMessageWithDeepLink() + AppUtils2.getUserIdentifier(), context, new DownloadCallback(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        }
    }
}
