/*
 * Click listener for CommentsBottomSheet whose action depends on its index. Index 0 dismisses the
 * sheet, index 1 opens a speech-to-text dialog, and any other value routes a comment send through
 * ViewUtils.performNavigationAction.
 */
package org.jalnefen.inputmethod.payboard.ui;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.jalnefen.inputmethod.payboard.utils.SpeechTextDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int index;
    public final CommentsBottomSheet dialog;

    public DialogClickListener(CommentsBottomSheet commentsBottomSheet, int i2) {
        this.index = i2;
        this.dialog = commentsBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommentsBottomSheet commentsBottomSheet = this.dialog;
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(commentsBottomSheet, "this$0");
                commentsBottomSheet.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(commentsBottomSheet, "this$0");
                // The sheet is set as the dialog's helper before showing. The dialog is then added
                // under the tag speechToText to the host activity's support fragment manager.
                SpeechTextDialog speechTextDialog = new SpeechTextDialog();
                speechTextDialog.setHelper(commentsBottomSheet);
                FragmentActivity activity = commentsBottomSheet.getActivity();
                // Throws if the sheet is no longer attached to an activity.
                Intrinsics.checkNotNull(activity);
                speechTextDialog.show(activity.getSupportFragmentManager(), "speechToText");
                return;
            default:
                Intrinsics.checkNotNullParameter(commentsBottomSheet, "this$0");
                // The action name guest_comment_send and a CommentSubmitter for this sheet are
                // passed together.
                ViewUtils.performNavigationAction(commentsBottomSheet.getActivity(),
                        "guest_comment_send", new CommentSubmitter(commentsBottomSheet));
                return;
        }
    }
}
