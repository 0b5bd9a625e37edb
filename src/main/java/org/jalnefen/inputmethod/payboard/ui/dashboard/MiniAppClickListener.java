package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import com.elrevik.common.models.MiniAppModel;
import chat.ui.adapters.ActionResponseCallback;
import kotlin.jvm.internal.Intrinsics;
import helpers.ArrayUtils;

/**
 * One listener class with two behaviours, selected by $r8$classId. The adapter and action are
 * fixed at construction, so each listener is tied to one adapter and one action value.
 */
public final class MiniAppClickListener implements View.OnClickListener {

    public final int $r8$classId;
    public final MiniAppRowAdapter adapter;
    public final int action;

    /**
     * The arguments are stored in a different order from how they are passed: action2 goes to
     * action and $r8$classId2 goes to the variant field. Callers must pass the adapter, then the
     * position or action, then the variant.
     */
    public MiniAppClickListener(MiniAppRowAdapter this_run, int action2, int $r8$classId2) {
        this.$r8$classId = $r8$classId2;
        this.adapter = this_run;
        this.action = action2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$r8$classId;
        MiniAppRowAdapter this_run = this.adapter;
        // Variant 0 goes through the guest event check first; any other variant opens the mini app at the position directly.
        switch (i) {
            // Variant 0 does not open the mini app itself. It passes a callback, built from the
            // adapter and action with selector 1, to c_2.s with the "guest_mini_app_open"
            // event, and that callback decides what runs next.
            case 0:
                Intrinsics.checkNotNullParameter(this_run, "this$0");
                ActionResponseCallback baseClickListener = new ActionResponseCallback(this_run, this.action, 1);
                ViewUtils.performNavigationAction(this_run.context, "guest_mini_app_open", baseClickListener);
                return;
            default:
                Intrinsics.checkNotNullParameter(this_run, "this$0");
                // Here action is used as an index into the adapter's data. It must be a valid
                // position in data when the click arrives, and the element at that position must
                // be a MiniAppModel, or the cast fails.
                MiniAppModel miniAppModel = (MiniAppModel) this_run.items.get(this.action);
                ArrayUtils.openMiniApp(this_run.context, miniAppModel);
                return;
        }
    }
}
