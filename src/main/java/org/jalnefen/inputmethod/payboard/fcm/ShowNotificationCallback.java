/*
 * Holds everything needed for one notification until its image has loaded. It then passes those
 * values, together with the bitmap, to the service's showNotification. A null bitmap shows nothing
 * from this callback, and text results are ignored.
 */
package org.jalnefen.inputmethod.payboard.fcm;

import android.graphics.Bitmap;

import java.util.Map;

import org.jalnefen.inputmethod.payboard.utils.ImageTextListener;

public final class ShowNotificationCallback implements ImageTextListener {

    public final MyFirebaseMessagingService service;
    public final MyFirebaseMessagingService.NOTIF_TYPE type;
    public final String title;
    public final String body;
    public final String imageUrl;
    public final boolean withLargeIcon;
    /**
     * The raw map of extras is passed through unchanged to showNotification.
     */
    public final Map extras;

    public ShowNotificationCallback(MyFirebaseMessagingService service, MyFirebaseMessagingService.NOTIF_TYPE type, String title, String body, String imageUrl, boolean withLargeIcon, Map extras) {
        this.service = service;
        this.type = type;
        this.title = title;
        this.body = body;
        this.imageUrl = imageUrl;
        this.withLargeIcon = withLargeIcon;
        this.extras = extras;
    }

    @Override
    public final void onBitmapReady(Bitmap resource) {
        if (resource != null) {
            MyFirebaseMessagingService service = this.service;
            MyFirebaseMessagingService.NOTIF_TYPE type = this.type;
            String title = this.title;
            String body = this.body;
            String imageUrl = this.imageUrl;
            boolean withLargeIcon = this.withLargeIcon;
            Map extras = this.extras;

            Long sharedCounter = MyFirebaseMessagingService.sharedCounter;

            // The decoded bitmap is passed alongside imageUrl, so showNotification receives both
            // the address and the image already loaded from it.
            service.showNotification(type, title, body, imageUrl, resource, withLargeIcon, extras);
        }
    }

    @Override
    public final void onTextReady(String text) {

    }
}
