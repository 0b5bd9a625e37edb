/*
 * Player listener that declares no methods of its own and only carries a player object and a view.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.view.View;

public final class PlayerViewHolder implements playback.PlayerListener {
    public final com.google.android.exoplayer2.b_2 player;
    public final View view;

    public PlayerViewHolder(com.google.android.exoplayer2.b_2 player, View view) {
        this.player = player;
        this.view = view;
    }
}
