/*
 * Starts saving a chat image to the gallery when its download icon is tapped. The icon on the
 * matching side of the row is hidden and its progress view is shown. Then every media variant
 * whose size is "ORIGINAL" is passed, with the message name, to AppUtils.saveImageToGallery. Mode
 * 0 uses the opposite-side views and passes TRUE as the third argument; any other mode uses the
 * own-side views and passes FALSE.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.elrevik.common.models.chat.model.ImageChatMessage;
import com.elrevik.common.models.winners.MediaResponse;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class ImageDownloadClickListener implements View.OnClickListener {
    public final ChatMessageViewHolder holder;
    public final ImageChatMessage message;
    /**
     * 0 picks the oppMedia views; any other value picks the meMedia views.
     */
    public final int mode;

    public ImageDownloadClickListener(ChatMessageViewHolder chatMessageViewHolder, ImageChatMessage imageChatMessage, int mode) {
        this.mode = mode;
        this.holder = chatMessageViewHolder;
        this.message = imageChatMessage;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChatMessageViewHolder holder = this.holder;
                ImageChatMessage message = this.message;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                ImageView imageView = holder.oppMediaDownloadIcon;
                if (imageView != null) {
                    // Once hidden, the icon can't be tapped again until other code shows it.
                    imageView.setVisibility(View.GONE);
                }
                View oppDownloadProgress = holder.oppMediaDownloadProgress;
                if (oppDownloadProgress != null) {
                    oppDownloadProgress.setVisibility(View.VISIBLE);
                }
                // Each ORIGINAL variant starts its own save, so two such variants give two saves.
                // With none, nothing is saved, and this method does not hide the progress view
                // itself.
                for (MediaResponse.MediaVariantDTO mediaVariantDTO : message.getMediaResponse().getMediaVariantDTOs()) {
                    if (Intrinsics.areEqual(mediaVariantDTO.getSize(), "ORIGINAL")) {
                        AppUtils.saveImageToGallery(mediaVariantDTO.getUrl(), message.getName(), Boolean.TRUE);
                    }
                }
                break;
            default:
                ChatMessageViewHolder holder2 = this.holder;
                ImageChatMessage message2 = this.message;
                Intrinsics.checkNotNullParameter(holder2, "$holder");
                ImageView meDownloadIcon = holder2.meMediaDownloadIcon;
                if (meDownloadIcon != null) {
                    meDownloadIcon.setVisibility(View.GONE);
                }
                View meDownloadProgress = holder2.meMediaDownloadProgress;
                if (meDownloadProgress != null) {
                    meDownloadProgress.setVisibility(View.VISIBLE);
                }
                // Same loop as mode 0, differing only in the FALSE flag passed on.
                for (MediaResponse.MediaVariantDTO mediaVariantDTO2 : message2.getMediaResponse().getMediaVariantDTOs()) {
                    if (Intrinsics.areEqual(mediaVariantDTO2.getSize(), "ORIGINAL")) {
                        AppUtils.saveImageToGallery(mediaVariantDTO2.getUrl(), message2.getName(), Boolean.FALSE);
                    }
                }
                break;
        }
    }
}
