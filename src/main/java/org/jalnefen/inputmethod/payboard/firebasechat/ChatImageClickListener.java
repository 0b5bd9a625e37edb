/*
 * Handles a tap on the image in a chat message row, in one of two modes chosen at construction.
 * When the adapter's clickEnabled flag is set, the tap is passed on to the row's media layout.
 * Mode 0 fires a click on the opposite-side layout, and any other mode fires a long click on the
 * own-side layout. When the flag is clear, the image file and the message caption go to the
 * adapter's showImageDialog.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.elrevik.common.models.chat.model.ImageChatMessage;

import java.io.File;

public final class ChatImageClickListener implements View.OnClickListener {
    public final ChatMessageViewHolder holder;
    public final ChatAdapter owner;
    public final File imageFile;
    public final ImageChatMessage message;
    /**
     * 0 selects the oppMediaLayout branch; every other value selects the meMediaLayout branch.
     */
    public final int mode;

    public ChatImageClickListener(ChatAdapter chatMessageAdapter, ChatMessageViewHolder chatMessageViewHolder, File file, ImageChatMessage imageChatMessage, int mode) {
        this.mode = mode;
        this.owner = chatMessageAdapter;
        this.holder = chatMessageViewHolder;
        this.imageFile = file;
        this.message = imageChatMessage;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ChatAdapter adapter = owner;
                ChatMessageViewHolder holder = this.holder;
                ImageChatMessage message = this.message;
                File imageFile = this.imageFile;
                // Throws if the adapter or holder is null, before any view is touched.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // The flag is read on each tap, so toggling it on the adapter changes what
                // listeners that are already attached do.
                if (adapter.clickEnabled) {
                    View oppMediaLayout = holder.oppMediaLayout;
                    if (oppMediaLayout != null) {
                        oppMediaLayout.performClick();
                    }
                } else {
                    // Throws if no file was given, so showImageDialog is never reached with a null
                    // file.
                    Intrinsics.checkNotNullExpressionValue(imageFile, "imageFile");
                    String caption = message.getCaption();
                    adapter.showImageDialog(imageFile, caption);
                }
                break;

            default:
                ChatAdapter adapter2 = owner;
                ChatMessageViewHolder holder2 = this.holder;
                ImageChatMessage message2 = this.message;
                File imageFile2 = this.imageFile;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                Intrinsics.checkNotNullParameter(holder2, "$holder");
                if (adapter2.clickEnabled) {
                    View meMediaLayout = holder2.meMediaLayout;
                    if (meMediaLayout != null) {
                        meMediaLayout.performLongClick();
                    }
                } else {
                    Intrinsics.checkNotNullExpressionValue(imageFile2, "imageFile");
                    String caption2 = message2.getCaption();
                    adapter2.showImageDialog(imageFile2, caption2);
                }
                break;
        }
    }
}
