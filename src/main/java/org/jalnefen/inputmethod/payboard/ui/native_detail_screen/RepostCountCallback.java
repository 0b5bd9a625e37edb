/*
 * Reacts to the result of a repost on one of three detail screens, picked by the type. On success
 * it adds one to the screen's stored repost count and writes the new number into the repost
 * counter text. On failure no screen state changes.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elrevik.common.models.WrapperPostDetail;

import callbacks.ResultCallback3;

public final class RepostCountCallback implements ResultCallback3
{
    /**
     * Its class must match the type: a PostDetailClickListener2 for 0, a QnADetailFragmentNew for
     * 1, and a DetailClickListener wrapping a VideoDetailFragment otherwise. A mismatch fails the
     * cast.
     */
    public final Object target;
    public final int type;

    public RepostCountCallback(Object target, int type)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFailure()
    {
        // Each branch only looks up the activity and then leaves, whether or not the activity is
        // null.
        switch(this.type)
        {
            case 0:
                final PostDetailClickListener2 listener = (PostDetailClickListener2)this.target;
                final Fragment fragment = listener.fragment;
                final FragmentActivity activity = fragment.getActivity();
                if (activity != null)
                    break;
                return;
            case 1:
                final QnADetailFragmentNew qnaFragment = (QnADetailFragmentNew)this.target;
                final FragmentActivity qnaActivity = qnaFragment.getActivity();
                if (qnaActivity != null)
                    break;
                return;
            default:
                final DetailClickListener listener2 = (DetailClickListener)this.target;
                final VideoDetailFragment videoFragment = (VideoDetailFragment)listener2.fragment;
                final FragmentActivity videoActivity = videoFragment.getActivity();
                if (videoActivity != null)
                    break;
                return;
        }
    }

    @Override
    public final void onSuccess(Object result)
    {
        // Every branch first checks that the fragment still has an activity, so a result that
        // arrives after the screen is gone changes nothing.
        switch(this.type)
        {
            case 0:
                final PostDetailClickListener2 listener = (PostDetailClickListener2)this.target;
                final Fragment fragment = listener.fragment;
                final FragmentActivity activity = fragment.getActivity();
                if (activity == null)
                    break;
                final PostDetailFragment postFragment = listener.fragment;
                // The count is read from and written back to the same post-detail model that the
                // label is then set from, so the two stay equal. Example: a count of 7 becomes 8
                // and the label shows 8.
                postFragment.postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().setRepostCount(postFragment.postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getRepostCount() + 1L);
                postFragment.tvRepostCount.setText(String.valueOf(postFragment.postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getRepostCount()));
                break;
            case 1:
                final QnADetailFragmentNew qnaFragment = (QnADetailFragmentNew)this.target;
                final FragmentActivity qnaActivity = qnaFragment.getActivity();
                if (qnaActivity != null)
                {
                    WrapperPostDetail postWrapper = qnaFragment.postWrapper;
                    postWrapper.getPostdata().getVideoDetail().getPostDetail().setRepostCount(postWrapper.getPostdata().getVideoDetail().getPostDetail().getRepostCount() + 1L);
                    qnaFragment.tvRepostCount.setText(String.valueOf(postWrapper.getPostdata().getVideoDetail().getPostDetail().getRepostCount()));
                }
                break;
            default:
                final DetailClickListener listener2 = (DetailClickListener)this.target;
                final Fragment detailFragment = listener2.fragment;
                final FragmentActivity videoActivity = detailFragment.getActivity();
                if (videoActivity != null)
                {
                    ((VideoDetailFragment) detailFragment).videoDetailResponse.getPostDetail().setRepostCount(((VideoDetailFragment) detailFragment).videoDetailResponse.getPostDetail().getRepostCount() + 1L);
                    final VideoDetailFragment videoFragment = (VideoDetailFragment)detailFragment;
                    videoFragment.tvRepostCount.setText(String.valueOf(videoFragment.videoDetailResponse.getPostDetail().getRepostCount()));
                }
                break;
        }
    }
}
