/*
 * Handles the add-to-WhatsApp button on a feed row. It picks or creates a local sticker pack,
 * reports the download to the server, and downloads the row's media into that pack. The pack
 * choice depends on position, which the adapter sets to the number of packs in StickerBook at bind
 * time. The index is the feed row. StickerDownloadCallback finishes the work once the image
 * arrives.
 */
package app.callbacks;

import android.view.View;

import app.dispatch.DialogClickListener;
import app.media2.MediaDownloadTask;
import network.RetrofitProvider;
import com.fentaro.stickermaker.StickerBook;
import com.money91.R;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.rest.PayBoardApi;

import retrofit2.Call;

public final class AddToWhatsAppClickListener2 implements View.OnClickListener {

    public final int index;
    public final int position;
    public final LatestStickerViewHolder holder;
    public final LatestStickerAdapter owner;

    @Override
    public final void onClick(View v) {
        SearchRequest pack = null;
        String packName = null;

            // With ten or more packs, no new pack is made; if every pack already holds 30
            // stickers, packName stays null and the dialog below is shown.
            if (position >= 10) {
                // first pack that still has room for another sticker
                for (int i=0;i<owner.stickers.size();i++) {
                    if (((SearchRequest) owner.stickers.get(i)).stickers.size() < 30) {
                        packName = ((SearchRequest) owner.stickers.get(i)).identifier;
                        break;
                    }
                }
            } else if (position == 0) {
                // There are no packs yet, so the first pack is created under packNames[0].
                packName = StickerUtils.createSticker(owner.activity, StickerShapes.packNames[position]);
            } else {
                // Otherwise the newest pack is reused unless it is full. With position 3, pack 2
                // is looked up; if it holds 30 stickers, a new pack named by packNames[3] is
                // created.
                packName =  ((SearchRequest) owner.stickers.get(position-1)).identifier;
                SearchRequest pack1 = StickerBook.findSticker(packName);
                if (pack1.stickers.size() == 30) {
                    packName = StickerUtils.createSticker(owner.activity, StickerShapes.packNames[position]);
                }
            }

            if (packName != null) {
                pack = StickerBook.findStickerAndIncrement(packName);

                    holder.progressBar.setVisibility(View.VISIBLE);

                    long id = Long.parseLong(((FeedLiteModel) owner.feedItems.get(index)).getPostId());
                    if (StickerUtils.isNetworkAvailable(owner.activity)) {
                        Call call = RetrofitProvider.getRetrofit(owner.activity)
                                .create(PayBoardApi.class).increaseDownloadCount(id);
                        // Kind 0 makes FeedRequestCallback ignore the reply, so this count update
                        // is fire-and-forget and is skipped when offline.
                        call.enqueue(new FeedRequestCallback(owner, 0));
                    }

                    MediaDownloadTask downloadTask = new MediaDownloadTask(owner.activity, ((FeedLiteModel) owner.feedItems.get(index)).getMediaUrl(),
                            new StickerDownloadCallback(owner, index, holder, pack));

                    downloadTask.execute();

            } else {
                StickerUtils.showSimpleDialog(owner.activity, owner.getString(R.string.message),owner.getString(R.string.selectPackid_null_msg), new DialogClickListener(owner, 7));
            }

    }

    public AddToWhatsAppClickListener2(LatestStickerAdapter owner, int position, LatestStickerViewHolder holder, int index) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
        this.index = index;
    }

}
