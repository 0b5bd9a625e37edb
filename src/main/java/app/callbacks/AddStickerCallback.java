/*
 * Handles the result of fetching a feed image for a sticker pack. It hides the progress bar and
 * adds the image to the pack. If the pack is not yet flagged as added, it either warns that the
 * pack still has fewer than three stickers or hands the pack to the fragment for a delayed
 * follow-up. If the pack is already flagged, it saves all packs and reports success. The dialog
 * passed in is then closed, and onCancel only hides the progress bar and shows an error toast.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fentaro.stickermaker.StickerBook;
import com.money91.R;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import app.dispatch.DialogClickListener;
import app.runnable.TaskRunnable;
import app.background.StringResolver;
import resources.ResourceUtils;

public final class AddStickerCallback implements ImageSelectionListener {
    public final Context context;
    public final StickerPackAdapter adapter;
    public final Dialog dialog;
    public final ProgressBar progressBar;
    /**
     * The pack that receives the image; AddToWhatsAppClickListener picks or creates it before
     * starting the download.
     */
    public final SearchRequest stickerPack;

    public AddStickerCallback(StickerPackAdapter adapter, ProgressBar progressBar, SearchRequest stickerPack, Context context, Dialog dialog) {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.stickerPack = stickerPack;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onImageSelected(Uri uri) {
        PayBoardIndicApplication.logFirebaseEvent("sticker_add_to_whatsapp");
        this.progressBar.setVisibility(View.GONE);
        SearchRequest stickerPack = this.stickerPack;
        Context context = this.context;
        // The size check below runs after this add, so a pack that held 1 sticker now holds 2 and
        // still gets the minimum-size alert.
        stickerPack.addSticker(context, uri);
        if (!stickerPack.addedToWhatsApp) {
            int size = stickerPack.stickers.size();
            StickerPackAdapter adapter = this.adapter;
            if (size < 3) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context).setNegativeButton(adapter.getLocalizedString(R.string.okwhat), new DialogClickListener(this,4));
                AlertDialog alertDialog = builder.create();
                alertDialog.setTitle(adapter.getLocalizedString(R.string.invalid_action));
                alertDialog.setMessage(adapter.getLocalizedString(R.string.min_3_sticker_msg));
                alertDialog.show();
            } else {
                // Storing the pack on the fragment lets the runnable posted below act on it, and
                // the 100 ms delay defers that work until after this callback returns.
                AllStickersFragment fragment = adapter.itemClickListener.fragment;
                SearchRequest searchRequest = stickerPack;
                fragment.pendingSticker = searchRequest;
                if (!fragment.pendingSticker.addedToWhatsApp) {
                    (new Handler()).postDelayed(new TaskRunnable(6, fragment, searchRequest), 100L);
                }
            }
        } else {
            com.fentaro.stickermaker.StickerUtils.saveStickers(context, StickerBook.stickers);
            String s = ResourceUtils.getString(R.string.successfully_added_to_whatsapp, context);
            Toast toast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
            toast.show();
        }

        // Runs after all three branches, so the dialog is closed even when the alert is shown.
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    @Override
    public final void onCancel() {
        this.progressBar.setVisibility(View.GONE);
        String message = StringResolver.resolve(R.string.something_went_wrong, this.context);
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }
}
