/*
 * Sends a dialog button click to one of two owners, chosen by caseIndex; the button pressed
 * (which) is ignored. Case 0 hides the AddTagActivity progress overlay, sets RESULT_OK with an
 * empty Intent and finishes the activity without dismissing the dialog. Any other index notifies
 * the adapter's homeFragment and then dismisses the dialog.
 */
package org.jalnefen.inputmethod.payboard.ui.create_post;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.jalnefen.inputmethod.payboard.ui.dashboard.MiniAppAdapter;

// caseIndex 0: owner is an AddTagActivity closing after a tag was added; otherwise owner is a MiniAppAdapter
public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (caseIndex) {
            case 0:
                ((AddTagActivity) owner).rlProgressBar.setVisibility(View.GONE);
                ((AddTagActivity) owner).setResult(Activity.RESULT_OK, new Intent());
                ((AddTagActivity) owner).finish();
                break;
            default:
                ((MiniAppAdapter) owner).homeFragment.onDialogConfirmed();
                dialog.dismiss();
                break;
        }
    }

    public final int caseIndex;
    /**
     * The runtime type of owner must match caseIndex, or the cast in onClick throws
     * ClassCastException when the button is pressed.
     */
    public final Object owner;

    public DialogClickListener(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }
}
