/*
 * Responds to a tap on a feed sticker by choosing a pack for it, creating a new pack when needed,
 * and starting the image download. The choice depends on stickerCount: with ten or more, the first
 * pack under thirty stickers is reused; with none, a first pack is created; otherwise the last
 * pack is reused unless it is full. With a pack chosen, it shows the progress bar, reports the
 * download to the server when online, and runs MediaDownloadTask with an AddStickerCallback. With
 * no pack, it shows a message dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.money91.R;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.rest.PayBoardApi;

import app.dispatch.DialogClickListener;
import app.media2.MediaDownloadTask;
import com.fentaro.stickermaker.StickerBook;
import network.RetrofitProvider;

import java.util.ArrayList;

public final class AddToWhatsAppClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;
    public final FeedLiteModel feedModel;
    public final ProgressBar progressBar;
    public final StickerPackAdapter adapter;
    /**
     * Used as stickerPacks index stickerCount - 1 and as packNames index stickerCount, so it must
     * not exceed stickerPacks.size().
     */
    public final int stickerCount;
    public final ArrayList stickerPacks;

    public AddToWhatsAppClickListener(StickerPackAdapter adapter, int stickerCount, FragmentActivity context, ArrayList stickerPacks, ProgressBar progressBar, FeedLiteModel feedModel, Dialog dialog) {
        this.adapter = adapter;
        this.stickerCount = stickerCount;
        this.context = context;
        this.stickerPacks = stickerPacks;
        this.progressBar = progressBar;
        this.feedModel = feedModel;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String selectedPackId = null;
        Context context = this.context;
        Dialog dialog = this.dialog;
        StickerPackAdapter this_ = this.adapter;

        // With ten or more packs no new pack is created; if every pack already holds thirty
        // stickers, selectedPackId stays null and the dialog below is shown.
        if (this.stickerCount >= 10) {
            ArrayList<SearchRequest> packs = this.stickerPacks;
            for (int i = 0; i < packs.size(); ++i) {
                if (packs.get(i).stickers.size() < 30) {
                    selectedPackId = packs.get(i).identifier;
                    break;
                }


            }
        } else if (stickerCount == 0) {
            String packName = StickerShapes.packNames[this.stickerCount];
            selectedPackId = StickerUtils.createSticker(this.context, packName);
        } else {
            ArrayList<SearchRequest> stickers = this.stickerPacks;
            String id = stickers.get(this.stickerCount - 1).identifier;
            SearchRequest sticker = StickerBook.findSticker(id);
            // Example: with stickerCount 4 and the fourth pack holding 30 stickers, a new pack
            // named packNames[4] is created and used instead.
            if (sticker.stickers.size() == 30) {
                String packName = StickerShapes.packNames[this.stickerCount];
                selectedPackId = StickerUtils.createSticker(this.context, packName);
            } else
                selectedPackId = stickers.get(this.stickerCount - 1).identifier;
        }


        if (selectedPackId != null) {
            SearchRequest sticker = StickerBook.findStickerAndIncrement(selectedPackId);
            ProgressBar progressBar = this.progressBar;
            int VISIBLE = View.VISIBLE;
            progressBar.setVisibility(VISIBLE);

            FeedLiteModel feedModel = this.feedModel;
            // parseLong throws NumberFormatException for a non-numeric post id, which ends the
            // click before the download starts.
            long postId = Long.parseLong(feedModel.getPostId());
            FragmentActivity activity = this_.activity;
             if(StickerUtils.isNetworkAvailable(activity)) {
                 PayBoardApi api = RetrofitProvider.getRetrofit(activity).create(PayBoardApi.class);
                 api.increaseDownloadCount(postId).enqueue(new CallbackDispatcher(this_, 0));
             }
            new MediaDownloadTask(context, feedModel.getMediaUrl(), new AddStickerCallback(this_, progressBar, sticker, context, dialog)).execute(new String[0]);

        } else {
            String message = this_.getLocalizedString(R.string.selectPackid_null_msg);
            String title = this_.getLocalizedString(R.string.message);
            StickerUtils.showSimpleDialog(context, title, message, new DialogClickListener(this_, 5));
        }


    }


}
