/*
 * Dismisses the detail dialog when its close icon is tapped, acting on the same dialog instance
 * that the detail listener built.
 */
package com.garrolix.base.dashboard;

import android.app.Dialog;
import android.view.View;

class IaDaldeNixGridAdapter$2$2 implements View.OnClickListener {
    final IaDaldeNixGridAdapter$2 outer;
    final Dialog dialog;

    IaDaldeNixGridAdapter$2$2(IaDaldeNixGridAdapter$2 o, Dialog dialog) {
        this.outer = o;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
