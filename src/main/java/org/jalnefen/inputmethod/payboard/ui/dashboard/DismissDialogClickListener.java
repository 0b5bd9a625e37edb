/*
 * Handles the two choices in the question-type dialog: mode 0 passes true and any other mode
 * passes false. The dialog is dismissed first, then the flag is routed on. A PermissionHelper
 * treats true as the audio permission check and false as the camera check.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final QuestionTypeDialogFragment owner;

    public DismissDialogClickListener(QuestionTypeDialogFragment questionTypeDialog, int mode) {
        this.mode = mode;
        this.owner = questionTypeDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.owner.dismiss();
                // Without a viewModel the choice goes to the listener, if one is set.
                PermissionHelper permissionHelper = this.owner.viewModel;
                // When both viewModel and listener are null, the click only closes the dialog.
                if (permissionHelper != null) {
                    permissionHelper.requestRecordPermissions(true);
                } else if (this.owner.listener != null) {
                    this.owner.listener.onQuestionTypeSelected(true);
                }
                return;
            default:
                this.owner.dismiss();
                PermissionHelper permissionHelper1 = this.owner.viewModel;
                if (permissionHelper1 != null) {
                    permissionHelper1.requestRecordPermissions(false);
                } else if (this.owner.listener != null) {
                    this.owner.listener.onQuestionTypeSelected(false);
                }
                return;
        }
    }

}
