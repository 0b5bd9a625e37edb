/*
 * Waits for an image and, when a bitmap arrives, sets it as the large icon on the given builder
 * and reposts the notification under notificationId. The post replaces whatever that id currently
 * shows. A null bitmap or a text result leaves the notification untouched.
 */
package org.jalnefen.inputmethod.payboard.fcm;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import org.jalnefen.inputmethod.payboard.utils.ImageTextListener;

public final class LongIdIconNotifier implements ImageTextListener {
    public final NotificationCompat.Builder builder;
    public final Context context;
    public final long notificationId;

    public LongIdIconNotifier(NotificationCompat.Builder builder, Context context, long notificationId) {
        this.builder = builder;
        this.context = context;
        this.notificationId = notificationId;
    }

    @Override
    public final void onBitmapReady(Bitmap resource) {
        if (resource != null) {
            NotificationCompat.Builder builder = this.builder;
            builder.setLargeIcon(resource);
            // The (int) cast keeps only the low 32 bits of the id. For example, 4294967297L posts
            // as id 1.
            NotificationManagerCompat.from(this.context).notify((int) this.notificationId, builder.build());
        }
    }

    @Override
    public final void onTextReady(String text) {

    }

}
