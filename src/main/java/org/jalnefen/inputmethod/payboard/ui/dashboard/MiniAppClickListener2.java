/*
 * Handles clicks on mini-app rows in DaldeNixAdapter. Kind 0 runs the "guest_mini_app_open"
 * navigation action with a callback that carries the adapter and the row position. Any other kind
 * opens the mini app stored at that position.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import com.elrevik.common.models.MiniAppModel;

import chat.ui.adapters.ActionResponseCallback;
import helpers.ArrayUtils;

public final class MiniAppClickListener2 implements View.OnClickListener {
    public final int kind;
    public final DaldeNixAdapter owner;
    /**
     * Fixed at construction, so a later insertion or removal makes it point at a different row.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        int apply = kind;
        int i = position;
        DaldeNixAdapter daldeNixAdapter = owner;
        switch (apply) {
            case 0: {
                ActionResponseCallback callback = new ActionResponseCallback(daldeNixAdapter, i, 2);
                ViewUtils.performNavigationAction(daldeNixAdapter.context, "guest_mini_app_open", callback);
                return;
            }
            default: {
                // Position is read at click time, so it must still index daldeNix when the click
                // happens.
                MiniAppModel model = (MiniAppModel) daldeNixAdapter.items.get(i);
                ArrayUtils.openMiniApp(daldeNixAdapter.context, model);
                return;
            }
        }
    }

    /**
     * Note the argument order: the position comes before kind.
     */
    public MiniAppClickListener2(DaldeNixAdapter daldeNixAdapter, int i, int apply) {
        kind = apply;
        owner = daldeNixAdapter;
        position = i;
    }
}
