/*
 * Builds a name-based UUID string from two ids plus the current time in milliseconds, the same way
 * ChatClientManager.getUniqueId does.
 */
package com.velvovex.xmpp.chat;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class ChatUtils {
    public static synchronized String getUniqueId(String id1, String id2) {
        UUID uuid = UUID.randomUUID();
        String uniqueId = id1+id2+System.currentTimeMillis();
        try {
            uuid = UUID.nameUUIDFromBytes(uniqueId.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return uuid.toString();
    }
}
