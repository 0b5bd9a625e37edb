/*
 * Click listener whose kind picks the action. For kind 0 the target is a FeedsInFriendsFragment,
 * and a confirmation dialog for joining its community is shown. For any other kind the target is a
 * GroupDetailActivity, and the product's video is played after an event is logged. The dialog gets
 * an ApiResponseCallback of kind 1, which sends the join request from its onActive method.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.view.View;
import android.widget.Toast;

import com.money91.R;

import resources.ResourceUtils;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                FeedsInFriendsFragment fragment = (FeedsInFriendsFragment) target;
                String yes = ResourceUtils.getString(R.string.yes, fragment.getActivity());
                String no = ResourceUtils.getString(R.string.no, fragment.getActivity());
                String message = ResourceUtils.getString(R.string.join_confirmation_msg, fragment.getActivity());
                // The community subject is the dialog title. Passing this listener as the
                // callback's target lets the callback reach the fragment through the target field.
                DialogUtils.showThemedConfirmDialog(fragment.getActivity(), fragment.community.getSubject(), message, yes, no, new ApiResponseCallback(this, 1), true);
            }

            default -> {
                PayBoardIndicApplication.logFirebaseEvent("group_buy_app_see_how_it_works");
                GroupDetailActivity activity = (GroupDetailActivity) target;

                // Nothing happens when the group has no product. An empty or missing video URL
                // shows a short toast instead.
                if (activity.groupDetail.getProductLiteDto() != null) {

                    if (activity.groupDetail.getProductLiteDto().getVideoUrl() != null && !activity.groupDetail.getProductLiteDto().getVideoUrl().equalsIgnoreCase("")) {
                        AppUtils.playYoutubeVideo(activity, activity.groupDetail.getProductLiteDto().getVideoUrl());
                    } else {
                        Toast.makeText(activity, ResourceUtils.getText(R.string.no_video_found, activity), Toast.LENGTH_SHORT).show();
                    }

                }

            }
        }
    }
}
