/*
 * OK-button listener for IaAppDialogs.displayAlert; any click just cancels the dialog that was
 * clicked.
 */
package com.garrolix.base.utils;

import android.content.DialogInterface;

class IaAppDialogs$1 implements DialogInterface.OnClickListener {

    final IaAppDialogs dialogs;

    IaAppDialogs$1(IaAppDialogs dialogs) {
        this.dialogs = dialogs;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
