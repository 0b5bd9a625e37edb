/*
 * Handles the yes and no buttons of the publish dialog shown after a sticker is added to a pack.
 * Action 0 first uploads the working bitmap from a saved file. Both actions then save every pack
 * in StickerBook, show the thank-you dialog and show a toast when the current pack's
 * addedToWhatsApp is set.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.widget.Toast;

import com.fentaro.stickermaker.StickerBook;
import com.fentaro.stickermaker.WhatsAppBasedCode.CreateStickerActivity;
import com.money91.R;

import resources.ResourceUtils;

import java.io.IOException;

public final class StickerDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final CreateStickerActivity activity;

    public StickerDialogClickListener(CreateStickerActivity createStickerActivity, int i) {
        this.action = i;
        this.activity = createStickerActivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CreateStickerActivity activity = this.activity;
        switch (this.action) {
            case 0:
                if (activity.workingBitmap != null) {
                    // A failed file save is only logged; the pack save and the dialog below still
                    // run.
                    try {
                        activity.uploadImage(StickerUtils.saveBitmapToFile(activity, activity.workingBitmap).toString());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                com.fentaro.stickermaker.StickerUtils.saveStickers(activity, StickerBook.stickers);
                activity.showThankYouDialog();
                // currentPack must be set before this dialog is shown; the create branch of
                // CreateStickerClickListener sets it.
                if (activity.currentPack.addedToWhatsApp) {
                    Toast.makeText(activity, ResourceUtils.getString(R.string.successfully_added_to_whatsapp, activity), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                int size = CreateStickerActivity.DEFAULT_FLAG;
                activity.getClass();
                com.fentaro.stickermaker.StickerUtils.saveStickers(activity, StickerBook.stickers);
                activity.showThankYouDialog();
                if (activity.currentPack.addedToWhatsApp) {
                    Toast.makeText(activity, ResourceUtils.getString(R.string.successfully_added_to_whatsapp, activity), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }
}
