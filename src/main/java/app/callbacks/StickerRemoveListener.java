/*
 * Confirms removal of one sticker from the pack behind a StickerDetailAdapter, as long as the pack
 * keeps at least three stickers.
 */
package app.callbacks;

import android.content.DialogInterface;

import app.dispatch.DialogClickListener;
import com.fentaro.stickermaker.StickerBook;
import com.money91.R;

import java.io.File;

public final class StickerRemoveListener implements DialogInterface.OnClickListener {
    public final StickerDetailAdapter adapter;
    public final StickerPackData sticker;

    public final void onClick(DialogInterface dialog, int which) {
        StickerDetailAdapter adapter = this.adapter;
        // Removal needs more than 3 stickers, so the pack never drops below 3; otherwise an alert
        // explains the minimum.
        if (adapter.stickerManager.stickers.size() > 3) {
            dialog.dismiss();
            SearchRequest stickerManager = adapter.stickerManager;
            // Deletes the tray icon file, ignoring the result, then drops the entry from the pack
            // list.
            boolean delete = new File(this.sticker.trayIcon.getPath()).delete();
            stickerManager.stickers.remove(this.sticker);
            SearchRequest searchRequest = stickerManager;
            // dataVersion must hold a decimal integer. It is raised by one, so "7" becomes "8",
            // and a non-numeric value throws NumberFormatException before the save.
            searchRequest.dataVersion = String.valueOf(Integer.parseInt(searchRequest.dataVersion) + 1);
            com.fentaro.stickermaker.StickerUtils.saveStickers(this.adapter.context, StickerBook.stickers);
            this.adapter.notifyDataSetChanged();
        } else {
            StickerDetailAdapter alertAdapter = this.adapter;
            StickerUtils.showSimpleDialog(alertAdapter.context, alertAdapter.resolveString(R.string.alert), this.adapter.resolveString(R.string.min_3_sticker_remove_msg), new DialogClickListener(this, 9));
        }
    }

    public StickerRemoveListener(StickerDetailAdapter stickerDetailAdapter, StickerPackData deleteClicked) {
        this.adapter = stickerDetailAdapter;
        this.sticker = deleteClicked;
    }
}
