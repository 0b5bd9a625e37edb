/*
 * Waits for an image for a user group and, when a bitmap arrives, sets it as the builder's large
 * icon and posts the notification under that group's id. The post replaces the group's current
 * notification. A null bitmap or a text result leaves the notification unchanged.
 */
package org.jalnefen.inputmethod.payboard.fcm;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.elrevik.common.models.chat.model.UserGroupData;

import org.jalnefen.inputmethod.payboard.utils.ImageTextListener;

public final class UserGroupIconCallback implements ImageTextListener {
    public final NotificationCompat.Builder builder;
    public final Context context;
    public final UserGroupData userGroup;

    public UserGroupIconCallback(NotificationCompat.Builder builder, Context context, UserGroupData userGroup) {
        this.builder = builder;
        this.context = context;
        this.userGroup = userGroup;
    }

    @Override
    public final void onBitmapReady(Bitmap resource) {
        if (resource != null) {
            NotificationCompat.Builder builder = this.builder;
            builder.setLargeIcon(resource);
            // This uses the same id as UserGroupBigPictureCallback, so for one group the icon and
            // the big picture update a single notification. A null group id throws on longValue().
            NotificationManagerCompat.from(this.context).notify((int) this.userGroup.getId().longValue(), builder.build());
        }
    }

    /**
     * Text results are ignored; only the bitmap path posts the notification.
     */
    @Override
    public final void onTextReady(String text) {

    }
}
