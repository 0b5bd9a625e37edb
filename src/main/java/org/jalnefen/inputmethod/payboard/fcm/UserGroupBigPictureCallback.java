/*
 * Waits for an image for a user group and, when a bitmap arrives, puts it in the builder as a
 * big-picture style and posts the notification. The id comes from the group's id, so each group
 * has one notification slot that repeated posts replace. A null bitmap or a text result changes
 * nothing.
 */
package org.jalnefen.inputmethod.payboard.fcm;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.elrevik.common.models.chat.model.UserGroupData;

import org.jalnefen.inputmethod.payboard.utils.ImageTextListener;

public final class UserGroupBigPictureCallback implements ImageTextListener {
    public final NotificationCompat.Builder builder;
    public final Context context;
    public final UserGroupData userGroup;

    public UserGroupBigPictureCallback(NotificationCompat.Builder builder, Context context, UserGroupData userGroup) {
        this.builder = builder;
        this.context = context;
        this.userGroup = userGroup;
    }

    @Override
    public final void onBitmapReady(Bitmap resource) {
        if (resource != null) {
            NotificationCompat.Builder builder = this.builder;
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(resource));
            // getId() returns a boxed Long. A null id throws on longValue(), and ids above the int
            // range keep only their low 32 bits, so 4294967297L posts as 1.
            NotificationManagerCompat.from(this.context).notify((int) this.userGroup.getId().longValue(), builder.build());
        }
    }

    @Override
    public final void onTextReady(String text) {

    }
}
