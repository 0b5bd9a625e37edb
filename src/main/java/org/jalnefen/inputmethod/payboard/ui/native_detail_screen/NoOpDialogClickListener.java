/*
 * Dialog button listener that ignores every click. The constructor's int argument is accepted but
 * not kept.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(int i) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
