package app.callbacks;

import android.content.DialogInterface;

import com.fentaro.stickermaker.WhatsAppBasedCode.StickerPackDetailsActivity;

/**
 * Closes a dialog; any code other than 0 or 1 also finishes the activity.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final StickerPackDetailsActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.which) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                this.activity.finish();
        }
    }

    public DialogClickListener(StickerPackDetailsActivity owner, int i) {
        this.which = i;
        this.activity = owner;
    }

}
