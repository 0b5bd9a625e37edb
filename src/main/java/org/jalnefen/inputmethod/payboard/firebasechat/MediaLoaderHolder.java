package org.jalnefen.inputmethod.payboard.firebasechat;

import com.google.firebase.database.DatabaseReference;

/**
 * The channel content node that ChannelGroupFragment last opened, and the one-time read
 * (MediaLoaderConfig) that fills its local copy as soon as it is kept synced.
 */
public final class MediaLoaderHolder {
    public static DatabaseReference reference;
    public static MediaLoaderConfig listener;

    private MediaLoaderHolder() {
    }
}
