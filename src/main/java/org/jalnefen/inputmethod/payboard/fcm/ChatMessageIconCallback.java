/*
 * Waits for an image for a chat message and, when a bitmap arrives, sets it as the builder's large
 * icon and posts the notification. The id is the hash of the message's channel name, so the post
 * replaces that channel's current notification. A null bitmap or a text result changes nothing.
 */
package org.jalnefen.inputmethod.payboard.fcm;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.elrevik.common.models.chat.model.FBChatMessage;

import org.jalnefen.inputmethod.payboard.utils.ImageTextListener;

public final class ChatMessageIconCallback implements ImageTextListener {
    public final NotificationCompat.Builder builder;
    public final Context context;
    public final FBChatMessage chatMessage;

    public ChatMessageIconCallback(NotificationCompat.Builder builder, Context context, FBChatMessage chatMessage) {
        this.builder = builder;
        this.context = context;
        this.chatMessage = chatMessage;
    }

    @Override
    public final void onBitmapReady(Bitmap resource) {
        if (resource != null) {
            NotificationCompat.Builder builder = this.builder;
            builder.setLargeIcon(resource);
            // The id here matches the one ChatMessageBigPictureCallback uses, so for the same
            // channel the icon and the big picture update a single notification.
            NotificationManagerCompat.from(this.context).notify(this.chatMessage.getChannelName().hashCode(), builder.build());
        }
    }

    /**
     * Text results are ignored; only a loaded bitmap updates the notification.
     */
    @Override
    public final void onTextReady(String text) {

    }
}
