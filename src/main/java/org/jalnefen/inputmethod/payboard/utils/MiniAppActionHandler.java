/*
 * ActionListener that logs an event name and opens a mini app through AppUtils.openMiniApp with
 * the flags false and true. Both mode values run the same steps. A null context makes perform do
 * nothing, not even the log.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;

import com.elrevik.common.models.MiniAppModel;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener;

public final class MiniAppActionHandler implements ActionListener {
    /**
     * Selects a switch case in perform, though each case does the same work.
     */
    public final int mode;
    public final MiniAppModel model;
    public final Context context;
    public final String message;

    public MiniAppActionHandler(Context context, String message, MiniAppModel model, int mode) {
        this.mode = mode;
        this.context = context;
        this.message = message;
        this.model = model;
    }

    @Override
    public final void perform() {
        int mode = this.mode;
        MiniAppModel model = this.model;
        String message = this.message;
        Context context = this.context;
        switch (mode) {
            case 0:
                if (context != null) {
                    // The log runs only inside the context check, so it is skipped together with
                    // the open.
                    PayBoardIndicApplication.logEventIfNotEmpty(message);
                    AppUtils.openMiniApp(context, model, false, true);
                }
                return;
            default:
                if (context != null) {
                    PayBoardIndicApplication.logEventIfNotEmpty(message);
                    AppUtils.openMiniApp(context, model, false, true);
                }
                return;
        }
    }
}
