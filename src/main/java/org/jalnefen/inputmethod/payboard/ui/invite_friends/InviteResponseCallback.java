/*
 * Handles the result of the invite request sent by InviteClickAction. Every outcome first checks
 * that the activity is still running and hides the progress overlay. A response with a body shows
 * a success confirm dialog whose action finishes the activity. An error body goes to the shared
 * error handler, and a network failure shows a generic error.
 */
package org.jalnefen.inputmethod.payboard.ui.invite_friends;

import android.view.View;
import com.money91.R;

import resources.ResourceUtils;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InviteResponseCallback implements Callback {
    public final InviteFriendsActivity activity;

    @Override
    public final void onFailure(Call call, Throwable t){
        InviteFriendsActivity activity = this.activity;
        // Skipping a stopped activity avoids touching its views or showing dialogs on a screen
        // that is gone.
        if (activity.isRunning()) {
            activity.rlProgressBar.setVisibility(View.GONE);
            AppUtils.showSomethingWentWrong(activity);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        InviteFriendsActivity activity = this.activity;
        if (activity.isRunning()){
            activity.rlProgressBar.setVisibility(View.GONE);
            if (response.body() != null){
                DialogUtils instance = DialogUtils.getInstance();
                String success = ResourceUtils.getString(R.string.success, activity);
                String sent_invitation = ResourceUtils.getString(R.string.invitation_sent_successfully, activity);
                String ok = ResourceUtils.getString(R.string.ok, activity);
                // Kind 1 makes InviteClickAction.onActive finish this callback's activity when the
                // dialog is confirmed.
                InviteClickAction inviteClickAction = new InviteClickAction(this, 1);
                instance.getClass();
                DialogUtils.showConfirmDialog(activity, success, sent_invitation, ok, null, inviteClickAction, false);
                return;
            }
            // A response with neither a body nor an error body only hides the overlay and shows no
            // message.
            if (response.errorBody() != null){
                AppUtils.handleErrorResponse(activity, response);
            }
        }

    }

    public InviteResponseCallback(InviteFriendsActivity activity){this.activity=activity;}
}
