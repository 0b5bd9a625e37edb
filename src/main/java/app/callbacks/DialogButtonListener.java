/*
 * Button handler for the editor's message dialogs. The action code chosen at construction decides
 * what follows the dismiss: 0 also finishes the activity, 1 only dismisses, and any other value
 * checks storage permission again through StickerUtils.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.fentaro.stickermaker.WhatsAppBasedCode.CreateStickerActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int action;
    public final CreateStickerActivity activity;

    public DialogButtonListener(CreateStickerActivity createStickerActivity, int i) {
        this.action = i;
        this.activity = createStickerActivity;
    }

    public final void onClick(DialogInterface dialog, int i) {
        CreateStickerActivity activity = this.activity;
        switch (this.action) {
            case 0:
                dialog.dismiss();
                activity.finish();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                StickerUtils.hasStoragePermission(activity);
                return;
        }
    }
}
