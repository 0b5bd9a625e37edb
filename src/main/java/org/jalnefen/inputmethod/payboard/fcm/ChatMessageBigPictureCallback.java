/*
 * Waits for an image for a chat message and, when a bitmap arrives, puts it in the builder as a
 * big-picture style and posts the notification. The id comes from the message's channel name, so
 * messages from the same channel share one notification slot. A null bitmap or a text result
 * changes nothing.
 */
package org.jalnefen.inputmethod.payboard.fcm;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.elrevik.common.models.chat.model.FBChatMessage;

import org.jalnefen.inputmethod.payboard.utils.ImageTextListener;

public final class ChatMessageBigPictureCallback implements ImageTextListener {
    public final NotificationCompat.Builder builder;
    public final Context context;
    public final FBChatMessage chatMessage;

    public ChatMessageBigPictureCallback(NotificationCompat.Builder builder, Context context, FBChatMessage chatMessage) {
        this.builder = builder;
        this.context = context;
        this.chatMessage = chatMessage;
    }

    @Override
    public final void onBitmapReady(Bitmap resource) {
        if (resource != null) {
            NotificationCompat.Builder builder = this.builder;
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(resource));
            // The id is the channel name's String.hashCode(). For example, "ab" gives 97*31+98 =
            // 3105. Posting again with that id replaces the channel's earlier notification, and
            // two names with equal hashes would share a slot.
            NotificationManagerCompat.from(this.context).notify(this.chatMessage.getChannelName().hashCode(), builder.build());
        }
    }

    /**
     * Only the bitmap path posts anything; text delivered here is ignored.
     */
    @Override
    public final void onTextReady(String text) {

    }
}
