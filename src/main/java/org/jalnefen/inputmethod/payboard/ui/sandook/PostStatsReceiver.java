package org.jalnefen.inputmethod.payboard.ui.sandook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrevik.common.models.sandookModels.SandookPostDTO;
import com.elrevik.common.models.videodetail.PostDetailStats;

import java.io.Serializable;

/**
 * Receives the "PostDetailStats" broadcast a detail screen sends when it closes and copies the new
 * counts onto the bookmarked post that was opened (its row index is kept in the fragment's
 * retryCount). A post no longer bookmarked is dropped from the list.
 */
public final class PostStatsReceiver extends BroadcastReceiver {
    public final PostSandookFragment fragment;

    public PostStatsReceiver(PostSandookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable extra = intent.getSerializableExtra("PostDetailStats");
        int index = fragment.retryCount;
        if (!(extra instanceof PostDetailStats) || fragment.adapter == null || index < 0 || index >= fragment.items.size()) {
            return;
        }
        PostDetailStats stats = (PostDetailStats) extra;
        SandookPostDTO post = (SandookPostDTO) fragment.items.get(index);
        if (!stats.isBookmarked()) {
            fragment.items.remove(index);
            fragment.adapter.notifyItemRemoved(index);
            return;
        }
        post.setLikeCount(stats.getLikeCount());
        post.setCommentCount(stats.getCommentCount());
        post.setShareCount(stats.getShareCount());
        post.setViewCount(stats.getViewCount());
        fragment.adapter.notifyItemChanged(index);
    }
}
