/*
 * Click listener for a referral contact row that logs an analytics event, then asks the callback
 * to act on activeUser, with the channel fixed by type at construction. Type 0 logs
 * DP_WHATSAPP_CLICK and passes action 3, 1 logs DP_SMS_CLICK and passes action 2, and any other
 * value logs DP_CALL_CLICK and passes action 1. The event is logged even when the callback is
 * null.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.view.View;

import app.network.UserContactActions;

import com.elrevik.common.models.referearn.ActiveUser;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class ReferralShareClickListener implements View.OnClickListener {
    public final int type;
    public final ActiveUser activeUser;
    public final UserContactActions callback;

    public ReferralShareClickListener(UserContactActions callback, ActiveUser activeUser, int type) {
        this.type = type;
        this.callback = callback;
        this.activeUser = activeUser;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                PayBoardIndicApplication.logFirebaseEvent("DP_WHATSAPP_CLICK");
                if (this.callback != null) {
                    this.callback.performAction(this.activeUser, 3);
                }
                return;
            }

            case 1: {
                PayBoardIndicApplication.logFirebaseEvent("DP_SMS_CLICK");
                if (this.callback != null) {
                    this.callback.performAction(this.activeUser, 2);
                }
                return;
            }

            // Every type other than 0 and 1 lands here, negatives included.
            default:

                PayBoardIndicApplication.logFirebaseEvent("DP_CALL_CLICK");
                if (this.callback != null) {
                    this.callback.performAction(this.activeUser, 1);

                }
        }
    }
}
