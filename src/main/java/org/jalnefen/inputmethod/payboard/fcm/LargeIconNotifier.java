/*
 * Waits for an image and, when a bitmap arrives, sets it as the builder's large icon and posts the
 * notification under notificationId. The post replaces any notification already shown with that
 * id. A null bitmap or a text result leaves the notification as it is.
 */
package org.jalnefen.inputmethod.payboard.fcm;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import org.jalnefen.inputmethod.payboard.utils.ImageTextListener;

public final class LargeIconNotifier implements ImageTextListener {

    public final NotificationCompat.Builder builder;
    public final Context context;
    public final long notificationId;

    public LargeIconNotifier(NotificationCompat.Builder builder, Context context, long notificationId) {
        this.builder = builder;
        this.context = context;
        this.notificationId = notificationId;
    }

    @Override
    public final void onBitmapReady(Bitmap resource) {
        if (resource != null) {
            NotificationCompat.Builder builder = this.builder;
            builder.setLargeIcon(resource);
            // The long id is narrowed to int by dropping its upper 32 bits. For example,
            // 4294967297L becomes 1, so ids that differ only above 32 bits land on the same
            // notification.
            NotificationManagerCompat.from(this.context).notify((int) this.notificationId, builder.build());
        }
    }

    @Override
    public final void onTextReady(String text) {

    }
}
