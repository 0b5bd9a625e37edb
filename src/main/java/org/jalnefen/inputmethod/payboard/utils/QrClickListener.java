/*
 * Handles a click according to the int given at construction. Action 0 plays the elastic click
 * animation, logs "scan_any_qr_code" and opens the omni card with "SCAN_QR". Any other value shows
 * the talent-supporter dialog.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.view.View;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.customwidgets.ElasticAction;
import org.jalnefen.inputmethod.payboard.ui.BlockedUserHandler;

public final class QrClickListener implements View.OnClickListener {

    public final int action;

    public final Context context;

    public QrClickListener(Context context, int action) {
        this.action = action;
       
        this.context = context;
    }

    @Override
    public final void onClick(View view) {

        int action =this.action;
        Context context =this.context;
        switch (action) {
            case 0:
                ElasticAction.showElasticAction(view);
                PayBoardIndicApplication.logFirebaseEvent("scan_any_qr_code");
                AppUtils2 helper = AppUtils3.sharedHelper;
                AppUtils2.openOmniCard(context, "SCAN_QR", null);
                return;
            default:
                // Any non-zero action needs context to be an ImageEditActivity, or this cast
                // throws ClassCastException.
                DialogHelper.showTalentSupporterDialog((ImageEditActivity)context, new BlockedUserHandler(this));
                return;
        }
    }
}
