/*
 * Handles a tap on a grid tile. The three fixed ids below get the install toast, and every other
 * model is opened through IaAppUtils with false as the third argument.
 */
package com.garrolix.base.dashboard;

import android.view.View;

import com.garrolix.base.models.MiniAppModel;
import com.garrolix.base.utils.IaAppUtils;

class IaDaldeNixGridAdapter$1 implements View.OnClickListener {
    /**
     * The adapter supplies the context for both calls, and model is the item that was bound when
     * this listener was created.
     */
    final IaDaldeNixGridAdapter adapter;
    final MiniAppModel model;

    IaDaldeNixGridAdapter$1(IaDaldeNixGridAdapter adapter, MiniAppModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {

        // These mini apps only show the install prompt instead of opening
        if (model.getId() == 134L ||
                model.getId() == 136L ||
                model.getId() == 145L) {
            IaAppUtils.Companion.showInstallAppToast(adapter.context);
        } else {
            IaAppUtils.Companion.openMiniApp(adapter.context, model, false);
        }
    }
}
