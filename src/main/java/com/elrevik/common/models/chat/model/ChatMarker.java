package com.elrevik.common.models.chat.model;

import androidx.room.Ignore;

/**
 * Base class holding the last msg time of a chat item.
 */

public class ChatMarker extends PayItemMarker {

    /**
     * The last msg time.
     */
    @Ignore
    public long lastmsgTime;

}
