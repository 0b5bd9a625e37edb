/*
 * A click listener shared by daily task actions, with the action chosen by the integer given to
 * the constructor. ID 0 logs the event "daily_task_update_app" and calls
 * AppActionUtils.openAppOnPlayStore with the adapter's context. Any other ID passes
 * "guest_nav_share_click" and a CallbackDispatcher built from the owner adapter to
 * ViewUtils.performNavigationAction.
 */
package app.home;

import android.view.View;

import app.callbacks.CallbackDispatcher;
import kotlin.jvm.internal.Intrinsics;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils;

public final class TabActionClickListener implements View.OnClickListener {
    public final int id;
    public final DailyTaskAdapter owner;

    public TabActionClickListener(DailyTaskAdapter dailyTaskAdapter, int i) {
        this.id = i;
        this.owner = dailyTaskAdapter;
    }

    @Override
    public final void onClick(View view) {
        int action = this.id;
        DailyTaskAdapter owner = this.owner;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                PayBoardIndicApplication.logFirebaseEvent("daily_task_update_app");
                AppActionUtils.openAppOnPlayStore(owner.context);
                return;
            // Every ID other than 0 takes this branch, not just one specific value.
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(owner, 0);
                ViewUtils.performNavigationAction(owner.context, "guest_nav_share_click", callbackDispatcher);
                return;
        }
    }
}
