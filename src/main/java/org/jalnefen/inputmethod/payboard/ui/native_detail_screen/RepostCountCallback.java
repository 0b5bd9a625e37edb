package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elrevik.common.models.WrapperPostDetail;

import callbacks.ResultCallback3;

/**
 * Updates repost counts after the repost dialog; type 0 targets PostDetailClickListener2, 1
 * QnADetailFragmentNew, and any other value DetailClickListener.
 */
public final class RepostCountCallback implements ResultCallback3
{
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
        // Every branch ends the same way whether or not the activity is present, so a failure
        // changes nothing.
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
                final QnADetailFragmentNew fragment2 = (QnADetailFragmentNew)this.target;
                final FragmentActivity activity2 = fragment2.getActivity();
                if (activity2 != null)
                    break;
                return;
            default:
                final DetailClickListener listener2 = (DetailClickListener)this.target;
                final VideoDetailFragment fragment3 = (VideoDetailFragment)listener2.fragment;
                final FragmentActivity activity3 = fragment3.getActivity();
                if (activity3 != null)
                    break;
                return;
        }
    }

    @Override
    public final void onSuccess(Object result)
    {
        switch(this.type)
        {
            case 0:
                final PostDetailClickListener2 listener = (PostDetailClickListener2)this.target;
                final Fragment fragment = listener.fragment;
                final FragmentActivity activity = fragment.getActivity();
                if (activity == null)
                    break;
                final PostDetailFragment fragment2 = listener.fragment;
                // Adds one to the repost count and shows it, for example 4 becomes 5, and only
                // while the fragment is still attached.
                fragment2.postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().setRepostCount(fragment2.postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getRepostCount() + 1L);
                fragment2.tvRepostCount.setText(String.valueOf(fragment2.postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getRepostCount()));
                break;
            case 1:
                final QnADetailFragmentNew fragment3 = (QnADetailFragmentNew)this.target;
                final FragmentActivity activity2 = fragment3.getActivity();
                if (activity2 != null)
                {
                    WrapperPostDetail postWrapper = fragment3.postWrapper;
                    postWrapper.getPostdata().getVideoDetail().getPostDetail().setRepostCount(postWrapper.getPostdata().getVideoDetail().getPostDetail().getRepostCount() + 1L);
                    fragment3.tvRepostCount.setText(String.valueOf(postWrapper.getPostdata().getVideoDetail().getPostDetail().getRepostCount()));
                }
                break;
            default:
                final DetailClickListener listener2 = (DetailClickListener)this.target;
                final Fragment fragment4 = listener2.fragment;
                final FragmentActivity activity3 = fragment4.getActivity();
                if (activity3 != null)
                {
                    ((VideoDetailFragment) fragment4).videoDetailResponse.getPostDetail().setRepostCount(((VideoDetailFragment) fragment4).videoDetailResponse.getPostDetail().getRepostCount() + 1L);
                    final VideoDetailFragment fragment5 = (VideoDetailFragment)fragment4;
                    fragment5.tvRepostCount.setText(String.valueOf(fragment5.videoDetailResponse.getPostDetail().getRepostCount()));
                }
                break;
        }
    }
}
