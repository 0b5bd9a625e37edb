/*
 * Handles clicks in a mini-app dialog, with the behavior fixed by the action code given at
 * construction. Code 0 logs the miniapp_info_dialog_see_how event, opens the mini app's help video
 * and dismisses the dialog. Any other code passes c_2.s the context, the event name
 * guest_add_to_kb_click and a new MiniAppActionTask that holds the context, model and dialog.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.elrevik.common.models.MiniAppModel;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class MiniAppClickListener3 implements View.OnClickListener {
    public final int action;
    public final Context context;
    public final Dialog dialog;
    public final MiniAppModel model;

    public MiniAppClickListener3(Context context, MiniAppModel miniAppModel, Dialog dialog, int i) {
        this.action = i;
        this.context = context;
        this.model = miniAppModel;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Dialog dialog = this.dialog;
        Context context = this.context;
        MiniAppModel miniAppModel = this.model;
        switch (i) {
            case 0:
                PayBoardIndicApplication.logFirebaseEvent("miniapp_info_dialog_see_how");
                AppUtils.playYoutubeVideo(context, miniAppModel.getHelpVideoId());
                dialog.dismiss();
                return;
            default:
                // The dialog is not dismissed on this path; it is passed to MiniAppActionTask
                // instead.
                org.jalnefen.inputmethod.payboard.utils.merged.c_2.s(context, "guest_add_to_kb_click", new MiniAppActionTask(context, miniAppModel, dialog));
                return;
        }
    }
}
