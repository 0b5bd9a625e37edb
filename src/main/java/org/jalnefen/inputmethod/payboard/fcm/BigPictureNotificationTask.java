/*
 * Loads an image with Glide and, if the notification with the given id is still in the status bar,
 * reposts it from the supplied builder with that image in big-picture style. The caller prepares
 * the builder and manager for that same notification. run() blocks on futureTarget.get() until the
 * download ends, so it belongs on a background thread. A failed download ends the task with the
 * notification unchanged.
 */
package org.jalnefen.inputmethod.payboard.fcm;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public final class BigPictureNotificationTask implements Runnable {

    public final MyFirebaseMessagingService service;
    public final String url;
    public final int notificationId;
    public final NotificationManager notificationManager;
    public final NotificationCompat.Builder builder;

    public BigPictureNotificationTask(MyFirebaseMessagingService service, String url, int notificationId, NotificationManager notificationManager, NotificationCompat.Builder builder) {
        this.service = service;
        this.url = url;
        this.notificationId = notificationId;
        this.notificationManager = notificationManager;
        this.builder = builder;
    }

    @Override
    public final void run() {
        NotificationCompat.Builder builder = this.builder;

        Long sharedCounter = MyFirebaseMessagingService.sharedCounter;

        Context context = this.service;

        // The disk cache is off, so every run fetches the image again. SIZE_ORIGINAL keeps the
        // image's own dimensions instead of scaling it to a target.
        FutureTarget<Bitmap> futureTarget = Glide
                .with(context.getApplicationContext())
                .asBitmap()
                .load(this.url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

        Bitmap resource;
        try {
            // get() waits for the load to finish. Any failure, such as a network, decode or
            // interrupt error, lands in the catch and the notification keeps its earlier content.
            resource = futureTarget.get();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (resource != null) {
            int id = this.notificationId;
            NotificationManager manager = this.notificationManager;

            // Check if the notification is still showing
            boolean stillShowing = false;
            // With a null manager stillShowing stays false, so the picture is never posted and
            // manager.notify below is never reached.
            if (manager != null) {
                try {
                    // The scan compares ids only. For example, with active ids [7, 12] and id 12,
                    // the loop stops at i = 1 with stillShowing true. If nothing matches, the
                    // notification has been removed in the meantime, and posting would bring it
                    // back, so nothing is posted.
                    StatusBarNotification[] activeNotifications = manager.getActiveNotifications();
                    int i = 0;
                    int length = activeNotifications.length;
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        int notifId = activeNotifications[i].getId();
                        if (notifId == id) {
                            stillShowing = true;
                            break;
                        }
                        i++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The active notifications could not be read; show the picture anyway
                    stillShowing = true;
                }
            }

            try {
                if (stillShowing) {
                    // Passing a null bigLargeIcon hides the large icon in the expanded view so the
                    // picture stands alone there. The collapsed view keeps whatever large icon the
                    // builder already has.
                    builder.setStyle(
                            new NotificationCompat.BigPictureStyle()
                                    .bigPicture(resource)
                                    .bigLargeIcon((Bitmap) null)
                    );
                    // Posting with an id that is already showing replaces that notification in
                    // place rather than adding a second one.
                    manager.notify(id, builder.build());
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        try {
            // Once the notification is built, the target is handed back to Glide so it can release
            // the loaded bitmap. This step is skipped when posting throws.
            Glide.with(context.getApplicationContext()).clear(futureTarget);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
