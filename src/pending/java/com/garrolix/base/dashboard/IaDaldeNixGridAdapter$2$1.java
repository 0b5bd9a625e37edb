/*
 * Dismisses the detail dialog when its parent layout is tapped, so touching the dialog's root area
 * closes it.
 */
package com.garrolix.base.dashboard;

import android.app.Dialog;
import android.view.View;

class IaDaldeNixGridAdapter$2$1 implements View.OnClickListener {
    final IaDaldeNixGridAdapter$2 outer;
    final Dialog dialog;

    IaDaldeNixGridAdapter$2$1(IaDaldeNixGridAdapter$2 o, Dialog dialog) {
        this.outer = o;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
