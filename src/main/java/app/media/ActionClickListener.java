/*
 * Routes a click to one of three actions on a CommentsBottomSheet, picked by the integer given at
 * construction. 0 dismisses the sheet. 1 opens a speech-to-text dialog that uses the sheet as its
 * helper. Any other value runs the navigation action tagged "guest_comment_send" with a
 * CallbackDispatcher built from the sheet and 1.
 */
package app.media;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import app.callbacks.CallbackDispatcher;

import org.jalnefen.inputmethod.payboard.utils.SpeechTextDialog;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; every value other than 0 and 1 falls to the default branch.
     */
    public final int actionId;
    public final CommentsBottomSheet dialog;

    public ActionClickListener(CommentsBottomSheet dialog, int i) {
        this.actionId = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0:
                int i = CommentsBottomSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                this.dialog.dismiss();
                break;
            case 1:
                int i2 = CommentsBottomSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                SpeechTextDialog speechTextDialog = new SpeechTextDialog();
                speechTextDialog.setHelper(this.dialog);
                FragmentActivity activity = this.dialog.getActivity();
                // The speech dialog is shown through the host activity's fragment manager. If the
                // sheet is detached when clicked, getActivity returns null and this check throws a
                // NullPointerException.
                Intrinsics.checkNotNull(activity);
                speechTextDialog.show(activity.getSupportFragmentManager(), "speechToText");
                break;
            default:
                int i3 = CommentsBottomSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                ViewUtils.performNavigationAction(this.dialog.getActivity(), "guest_comment_send", new CallbackDispatcher(this.dialog, 1));
                break;
        }
    }
}
