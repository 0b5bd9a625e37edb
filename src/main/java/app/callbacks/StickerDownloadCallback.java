/*
 * Finishes an add-to-WhatsApp download for one feed row. It bumps the row's shown download count
 * and adds the downloaded image to the chosen pack. It then saves an already added pack, hands a
 * pack of three or more stickers to the fragment with a posted task, or explains that three
 * stickers are needed.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.dispatch.DialogClickListener;
import app.runnable.TaskRunnable;
import resources.ResourceUtils;
import com.fentaro.stickermaker.StickerBook;
import com.money91.R;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class StickerDownloadCallback implements ImageSelectionListener {
    public final int position;
    public final LatestStickerViewHolder holder;
    public final SearchRequest pack;
    public final LatestStickerAdapter adapter;

    public StickerDownloadCallback(LatestStickerAdapter adapter, int position, LatestStickerViewHolder holder, SearchRequest pack) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.pack = pack;
    }

    @Override
    public void onImageSelected(Uri imagePath) {
        ((FeedLiteModel) adapter.feedItems.get(position)).setDownloadCount(((FeedLiteModel) adapter.feedItems.get(position)).getDownloadCount() + 1L);
        // The count is raised locally to mirror the increment request sent on click, and the row
        // is rebound to show it.
        adapter.notifyItemChanged(position);

        PayBoardIndicApplication.logFirebaseEvent("sticker_add_to_whatsapp");

        holder.progressBar.setVisibility(View.GONE);
        pack.addSticker(adapter.activity, imagePath);

        // For a pack already added to WhatsApp, every pack is saved and a success toast is shown.
        if(pack.addedToWhatsApp)
        {
            com.fentaro.stickermaker.StickerUtils.saveStickers(adapter.activity, StickerBook.stickers);
            Toast.makeText(adapter.activity, ResourceUtils.getString(R.string.successfully_added_to_whatsapp, adapter.activity), Toast.LENGTH_SHORT).show();
        }
        else if (pack.stickers.size()>=3) {
            // The pack is kept as the fragment's pendingSticker, and a TaskRunnable holding it is
            // posted after 100 ms on a Handler tied to this thread's looper.
            adapter.listener.fragment.pendingSticker = pack;
            if(!pack.addedToWhatsApp) {
                Handler handler = new Handler();
                handler.postDelayed(new TaskRunnable(5, adapter.listener.fragment, pack), 100);
            }

        } else {
            AlertDialog myAlertDialog = new AlertDialog.Builder(adapter.activity)
                    .setNegativeButton(adapter.getString(R.string.okwhat), new DialogClickListener(this, 6))
                    .create();
            myAlertDialog.setTitle(adapter.getString(R.string.invalid_action));
            myAlertDialog.setMessage(adapter.getString(R.string.min_3_sticker_msg));
            myAlertDialog.show();
        }
    }

    @Override
    public void onCancel() {
        // Dismiss the progressBar
        holder.progressBar.setVisibility(View.GONE);
        // Cancelling leaves the pack, the download count and the row unchanged apart from hiding
        // the progress bar.
        Toast.makeText(adapter.activity, ResourceUtils.getString(R.string.something_went_wrong, adapter.activity), Toast.LENGTH_SHORT).show();
    }
}
