/*
 * Reacts to the wallet-transfer action returned for the dashboard user. OPEN_CREATE_WALLET shows a
 * non-cancelable create-wallet dialog whose text button runs a TaskDispatcher built on this
 * callback. OPEN_OFF_CHAIN_TO_ONCHAIN sets the activity's updateChecked flag and shows the
 * off-chain to on-chain dialog with a WalletTimeoutCallback. DO_NOTHING clears updateChecked. Any
 * other action, a null or non-DTO result, or a failure leaves everything unchanged.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.UserWaletTranferAction;
import com.elrevik.common.models.UserWaletTranferActionDTO;
import app.receiver.ResultCallback2;
import app.callbacks2.TaskDispatcher;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogClickListener;
import org.jalnefen.inputmethod.payboard.utils.DialogHelperKt;
import fonts.FontManager;

public final class WalletActionCallback implements ResultCallback2 {
    public final DashBoardActivity activity;

    public WalletActionCallback(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(Object object) {
        if (object != null && object instanceof UserWaletTranferActionDTO) {
            if (((UserWaletTranferActionDTO) object).getData().getUserWaletTranferAction() == UserWaletTranferAction.OPEN_CREATE_WALLET) {
                // The dispatcher is passed with the dialog to the DialogClickListener, so a click
                // on the create-wallet text goes through it.
                TaskDispatcher taskDispatcher = new TaskDispatcher(this, 1);
                DashBoardActivity dashBoardActivity = this.activity;
                if (dashBoardActivity != null) {
                    Dialog dialog = new Dialog(dashBoardActivity);
                    int i = 1;
                    // Value 1 is Window.FEATURE_NO_TITLE. Window features must be requested before
                    // setContentView, which is why this step comes first.
                    dialog.requestWindowFeature(i);
                    dialog.setContentView(R.layout.dialog_rovi_wallet_created_or_not);
                    // Back presses and outside touches do not close this dialog.
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // getWindow can return null, so each use is guarded. The dialog spans the
                        // full width, with its height fitted to the content.
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    Window window2 = dialog.getWindow();
                    View decorView;
                    if (window2 != null && (decorView = window2.getDecorView()) != null) {
                        // A transparent decor background lets the layout's own shape show instead
                        // of the default dialog frame.
                        decorView.setBackgroundResource(R.color.transparent);
                    }
                    TextViewLocalized headingText = (TextViewLocalized) dialog.findViewById(R.id.txtHeading);
                    TextViewLocalized hintText = (TextViewLocalized) dialog.findViewById(R.id.txtHint);
                    TextViewLocalized createWalletText = (TextViewLocalized) dialog.findViewById(R.id.txtCreateWalletNow);
                    FontManager.getInstance();
                    headingText.setTypeface(FontManager.getHeadingTypeface(dashBoardActivity));
                    FontManager.getInstance();
                    hintText.setTypeface(FontManager.getBoldTypeface(dashBoardActivity));
                    FontManager.getInstance();
                    createWalletText.setTypeface(FontManager.getTypeface(dashBoardActivity));
                    DialogClickListener dialogClickListener = new DialogClickListener(dialog, taskDispatcher);
                    createWalletText.setOnClickListener(dialogClickListener);
                    // Showing a dialog for a finished activity fails with a window token error.
                    // The dialog is therefore shown only when AppUtils reports the activity alive;
                    // otherwise it is built but never shown.
                    boolean activityAlive = AppUtils.isActivityAlive(dashBoardActivity);
                    if (activityAlive) {
                        dialog.show();
                    }
                }
            } else {
                if (((UserWaletTranferActionDTO) object).getData().getUserWaletTranferAction() == UserWaletTranferAction.OPEN_OFF_CHAIN_TO_ONCHAIN) {
                    // updateChecked becomes true after this action and false after DO_NOTHING;
                    // OPEN_CREATE_WALLET leaves it unchanged.
                    this.activity.updateChecked = true;
                    // The unstaked balance is passed as its toString text. The
                    // WalletTimeoutCallback gets the dialog's result and reaches the activity
                    // through this callback's activity field.
                    DialogHelperKt.showOffchainToOnchainDialog(this.activity, ((UserWaletTranferActionDTO) object).getData().getUnStakedBalance().toString(), new WalletTimeoutCallback(this), false);
                } else {
                    if (((UserWaletTranferActionDTO) object).getData().getUserWaletTranferAction() == UserWaletTranferAction.DO_NOTHING) {
                        this.activity.updateChecked = false;
                    }
                }
            }
        }
    }
}
