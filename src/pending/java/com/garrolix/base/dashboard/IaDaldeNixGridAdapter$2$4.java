/*
 * Reacts to the share row in the detail dialog by showing the same install toast used for the
 * blocked grid ids.
 */
package com.garrolix.base.dashboard;

import android.view.View;

import com.garrolix.base.utils.IaAppUtils;

class IaDaldeNixGridAdapter$2$4 implements View.OnClickListener {
    final IaDaldeNixGridAdapter$2 outer;

    IaDaldeNixGridAdapter$2$4(IaDaldeNixGridAdapter$2 o) {
        this.outer = o;
    }

    @Override
    public void onClick(View v) {
        IaAppUtils.Companion.showInstallAppToast(outer.adapter.context);
    }
}
