/*
 * Key handler for a dialog shown over the sticker editor. The back key opens the current pack's
 * details, dismisses the dialog if it is still showing and finishes the activity. Every key, back
 * or not, returns true, so the dialog consumes all keys and other keys do nothing.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.fentaro.stickermaker.WhatsAppBasedCode.CreateStickerActivity;

public final class CreateStickerKeyListener implements DialogInterface.OnKeyListener {
    public final CreateStickerActivity activity;
    public final Dialog dialog;

    public CreateStickerKeyListener(CreateStickerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        CreateStickerActivity activity = this.activity;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.openPackDetails(activity.packName);
            Dialog shownDialog = this.dialog;
            if (shownDialog != null && shownDialog.isShowing()) {
                shownDialog.dismiss();
            }
            activity.finish();
        } else {
            int i = CreateStickerActivity.DEFAULT_FLAG;
            activity.getClass();
        }
        return true;
    }
}
