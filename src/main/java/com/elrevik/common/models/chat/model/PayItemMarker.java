/*
 * A single public flag that Room is told to ignore, so it is never stored as a column.
 */
package com.elrevik.common.models.chat.model;

import androidx.room.Ignore;

public class PayItemMarker {
    @Ignore
    public boolean isMoreBtn;
}
