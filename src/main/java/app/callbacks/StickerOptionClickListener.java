/*
 * Handles taps on the sticker options of a MyStickersFragment, with a type fixed at construction
 * picking the action. Type 0 acts on the fragment's current pack, type 1 opens the camera image
 * source and any other value opens the gallery source. The two image-source paths launch only when
 * their permissions are already granted, and both close the fragment's picker dialog either way.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import app.tasks.DispatchRunnable;

import com.fentaro.stickermaker.WhatsAppBasedCode.StickerConstants;
import com.money91.R;

public final class StickerOptionClickListener implements View.OnClickListener {

    public final MyStickersFragment owner;
    public final int type;

    public StickerOptionClickListener(final MyStickersFragment owner, final int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                // A pack needs at least three stickers; with two or fewer, the dialog below
                // explains the minimum instead.
                if (owner.stickerPack.stickers.size() >= 3) {
                    if (!owner.stickerPack.addedToWhatsApp) {
                        // A pack already marked as added does nothing; otherwise a
                        // DispatchRunnable with code 1 runs 100 ms later on the looper of the
                        // thread that handled the click.
                        new Handler().postDelayed(new DispatchRunnable(1, owner, owner.stickerPack), 100);
                    }

                } else {
                    AlertDialog dialog = new AlertDialog.Builder(owner.getActivity())
                            .setNegativeButton(owner.resolveString(R.string.okwhat),
                                    new DialogButtonListener2(owner, 0))
                            .create();
                    dialog.setTitle(owner.resolveString(R.string.invalid_action));
                    dialog.setMessage(owner.resolveString(R.string.min_3_sticker_msg));
                    dialog.show();
                }
                break;

            case 1:
                // When a permission is missing, hasCameraPermission has just asked for it and
                // returns false, so nothing launches until the user taps again.
                if (StickerUtils.hasCameraPermission(owner.getActivity())) {
                    owner.launchImageSource(StickerConstants.IMAGE_FROM.CAMERA);
                    PayBoardIndicApplication.logFirebaseEvent("create_sticker_from_camera");
                }
                if (owner.pickerDialog != null && (owner.pickerDialog.isShowing()))
                    owner.pickerDialog.dismiss();
                break;

            default:
                if (StickerUtils.hasStoragePermission(owner.getActivity())) {
                    owner.launchImageSource(StickerConstants.IMAGE_FROM.GALLERY);
                    PayBoardIndicApplication.logFirebaseEvent("create_sticker_from_gallery");
                }
                if (owner.pickerDialog != null && (owner.pickerDialog.isShowing()))
                    owner.pickerDialog.dismiss();
                break;

        }
    }
}
