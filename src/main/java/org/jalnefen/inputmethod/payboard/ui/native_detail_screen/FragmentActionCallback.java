/*
 * Sends the callbacks of one background action back to a detail fragment. The type code given at
 * construction chooses the fragment class: 0 is PostDetailFragment, 1 is QnADetailFragmentNew, and
 * any other value is VideoDetailFragment. onStart and onSuccess hide that fragment's progress
 * indicator, and onMessage stores the received text as the post's sharable message. onCancel acts
 * only for type 1. The fragment is cast on every call, so the type must match the fragment's real
 * class or a ClassCastException is thrown.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import app.callback.ActionCallback;
import com.elrevik.common.models.videodetail.VideoDetailResponseModel;

public final class FragmentActionCallback implements ActionCallback {
    /**
     * Fixed at construction, so one instance always talks to the same fragment class.
     */
    public final int type;
    public final Fragment fragment;

    @Override
    public final void onStart() {
        Fragment fragment = this.fragment;
        // For types 0 and 2 and above, starting the action dismisses the progress dialog instead
        // of showing one, and a null dialog is skipped. Type 1 turns its progress indicator off.
        switch (this.type) {
            case 0:
                Dialog dialog = ((PostDetailFragment) fragment).progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 1:
                QnADetailFragmentNew qnADetailFragmentNew = (QnADetailFragmentNew) fragment;
                int i = QnADetailFragmentNew.DEFAULT_VALUE;
                qnADetailFragmentNew.showProgress(false);
                break;
            default:
                VideoDetailFragment videoDetailFragment = (VideoDetailFragment) fragment;
                Dialog progressDialog = videoDetailFragment.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onCancel() {
        int i = type;
        Fragment fragment = this.fragment;
        switch (i) {
            // Only the QnA screen reacts to a cancel, by turning its progress indicator back on.
            // Every other type ignores the call.
            case 1:
                QnADetailFragmentNew qnADetailFragmentNew = (QnADetailFragmentNew) fragment;
                int i2 = QnADetailFragmentNew.DEFAULT_VALUE;
                qnADetailFragmentNew.showProgress(true);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onMessage(String str) {
        int i = type;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                // If the fragment has not loaded its detail model yet, the message is dropped
                // because there is no post to store it on.
                VideoDetailResponseModel videoDetailResponseModel = ((PostDetailFragment) fragment).videoDetail;
                if (videoDetailResponseModel != null) {
                    videoDetailResponseModel.getPostDetail().setSharableMessage(str);
                    break;
                }
                break;
            case 1:
                VideoDetailResponseModel videoDetailResponseModel2 = ((QnADetailFragmentNew) fragment).videoDetailModel;
                if (videoDetailResponseModel2 != null) {
                    videoDetailResponseModel2.getPostDetail().setSharableMessage(str);
                    break;
                }
                break;
            default:
                VideoDetailResponseModel videoDetailResponseModel3 = ((VideoDetailFragment) fragment).videoDetailResponse;
                if (videoDetailResponseModel3 != null) {
                    videoDetailResponseModel3.getPostDetail().setSharableMessage(str);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onSuccess() {
        int i = type;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                Dialog dialog = ((PostDetailFragment) fragment).progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 1:
                QnADetailFragmentNew qnADetailFragmentNew = (QnADetailFragmentNew) fragment;
                int i2 = QnADetailFragmentNew.DEFAULT_VALUE;
                qnADetailFragmentNew.showProgress(false);
                break;
            default:
                VideoDetailFragment videoDetailFragment = (VideoDetailFragment) fragment;
                // Unlike the other branches, the video screen dismisses its dialog only while the
                // fragment is still attached to an activity. A detached fragment leaves the dialog
                // as it is.
                if (videoDetailFragment.getActivity() != null && (dialog = videoDetailFragment.progressDialog) != null) {
                    dialog.dismiss();
                }
                break;
        }
    }

    public FragmentActionCallback(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
