/*
 * Handles a click according to kind. For kind 0 it calls onActive on a StatusListener target and
 * then dismisses the Dialog payload. Any other kind passes the Context target and String payload
 * to AppUtils2.openTelegram.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public final void onClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((StatusListener) target).onActive();
                ((Dialog) payload).dismiss();
                return;
            default:
                Context main = (Context) target;
                String link = (String) payload;


                AppUtils2 helper = AppUtils3.sharedHelper;
                AppUtils2.openTelegram(main, link);
                return;
        }
    }

    /**
     * The target and payload types must match kind; a mismatch surfaces as a ClassCastException at
     * click time, not here.
     */
    public ClickActionListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
