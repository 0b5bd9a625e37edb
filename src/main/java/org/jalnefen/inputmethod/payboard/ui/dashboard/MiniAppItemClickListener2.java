/*
 * Handles taps on a mini app row in the DaldeNixAdapter2 list. Action 0 wraps the adapter,
 * position and item in a MiniAppOpenAction and hands it to ViewUtils.performNavigationAction under
 * the "guest_mini_app_open" key. Any other action records the tapped mini app in the recent list
 * through ArrayUtils.addRecent.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import actions.MiniAppOpenAction;
import kotlin.jvm.internal.Intrinsics;
import helpers.ArrayUtils;

import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.MiniAppWrapModel;

public final class MiniAppItemClickListener2 implements View.OnClickListener {
    public final DaldeNixAdapter2 adapter;
    public final MiniAppWrapModel miniAppWrapModel;
    public final int action, position;

    public MiniAppItemClickListener2(DaldeNixAdapter2 adapter, int position, MiniAppWrapModel miniAppWrapModel, int action) {
        this.adapter = adapter;
        this.position = position;
        this.miniAppWrapModel = miniAppWrapModel;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                miniAppItemOnClick();
                break;
            default:
                miniAppItemAnalyticsOnClick();
                break;
        }
    }

    private void miniAppItemOnClick() {
        MiniAppOpenAction openAction = new MiniAppOpenAction(adapter, position, miniAppWrapModel);
        ViewUtils.performNavigationAction(adapter.context, "guest_mini_app_open", openAction);
    }

    private void miniAppItemAnalyticsOnClick() {
        MiniAppModel miniAppModel = new MiniAppModel();
        // The model that gets recorded depends on the row's view type. Both getters must return
        // non-null, since Intrinsics.checkNotNull throws a NullPointerException otherwise.
        int itemViewType = adapter.getItemViewType(position);
        // view type 0 shows the recent mini apps
        if (itemViewType == 0) {
            miniAppModel = miniAppWrapModel.getRecentDaldeNix();
            Intrinsics.checkNotNull(miniAppModel);
        } else {
            miniAppModel = miniAppWrapModel.getMiniAppModel();
            Intrinsics.checkNotNull(miniAppModel);
        }
        ArrayUtils.addRecent(adapter.context, miniAppModel);
    }
}
