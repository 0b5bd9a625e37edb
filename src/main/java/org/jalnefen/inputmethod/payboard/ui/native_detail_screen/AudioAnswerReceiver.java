package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrevik.common.models.VideoCommentParentPOJO;

/**
 * Receives "LOCAL_BROADCAST_ACTION_AUDIO_ANSWER" (sent when the user's recorded answer has been
 * posted, extra "qnaAudioAnswer"): the new answer goes to the top of the Q&A screen's answers tab
 * and the answer count rises by one.
 */
public final class AudioAnswerReceiver extends BroadcastReceiver {
    public final QnADetailFragmentNew fragment;

    public AudioAnswerReceiver(QnADetailFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Object extra = intent.getSerializableExtra("qnaAudioAnswer");
        if (!(extra instanceof VideoCommentParentPOJO) || ((VideoCommentParentPOJO) extra).getData() == null
                || fragment.getActivity() == null || fragment.commentsFragment == null) {
            return;
        }
        fragment.commentsFragment.addComment(((VideoCommentParentPOJO) extra).getData());
        if (fragment.videoDetailModel != null && fragment.videoDetailModel.getPostDetail() != null) {
            fragment.videoDetailModel.getPostDetail().setCommentCount(fragment.videoDetailModel.getPostDetail().getCommentCount() + 1);
            if (fragment.tvCommentsCount != null) {
                fragment.tvCommentsCount.setText(String.valueOf(fragment.videoDetailModel.getPostDetail().getCommentCount()));
            }
        }
    }
}
