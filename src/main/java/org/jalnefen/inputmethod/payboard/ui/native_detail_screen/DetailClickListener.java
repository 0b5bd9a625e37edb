/*
 * Handles clicks for two detail screens, picked by the type given at construction. Type 0 restarts
 * loading of a like list. Any other type opens the repost dialog for a video post when an activity
 * is present. The stored fragment is cast to the screen that matches the type, so the two must
 * agree.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

public final class DetailClickListener implements View.OnClickListener
{
    public final Fragment fragment;
    public final int type;

    public DetailClickListener(Fragment fragment, int type)
    {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        switch(this.type)
        {
            case 0:
                // Retry loading the like list from the first page
                LikeListFragment fragment = (LikeListFragment)this.fragment;
                // Paging restarts at the first page before the request is sent again.
                fragment.page = 0;
                fragment.progressBar.setVisibility(View.VISIBLE);
                fragment.retryLayout.setVisibility(View.GONE);
                fragment.fetchLikedUsers(fragment.postId);
                return;
            default:
                final VideoDetailFragment videoFragment = (VideoDetailFragment)this.fragment;
                if (videoFragment.getActivity() != null)
                {
                    PayBoardIndicApplication.logFirebaseEvent("repost_from_feed_detail_page");
                    // With type 2 the callback holds this listener and, on success, adds one to
                    // this video's repost count and shows it.
                    DialogUtils.showRepostDialog(videoFragment.getActivity(), String.valueOf(videoFragment.videoDetailResponse.getPostDetail().getId()), new RepostCountCallback(this, 2));
                }
                return;
        }
    }
}
