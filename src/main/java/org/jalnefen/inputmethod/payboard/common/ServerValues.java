package org.jalnefen.inputmethod.payboard.common;

import com.fentaro.stickermaker.StickerUtils;
import com.google.firebase.database.ServerValue;

import java.util.Map;

/**
 * Values a channel screen (channel.ChannelGroupFragment) writes and shows: the database's server
 * timestamp placeholder, and a member count in short form.
 */
public final class ServerValues {

    private ServerValues() {
    }

    public static Map<String, String> getTimestamp() {
        return ServerValue.TIMESTAMP;
    }

    public static String formatCount(Long count) {
        return StickerUtils.formatCount(count);
    }
}
