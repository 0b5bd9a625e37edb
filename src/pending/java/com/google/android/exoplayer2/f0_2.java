/*
 * Event bound to a player and a type. b wraps the flags in e2_2 for onEvents with the player's e;
 * invoke sends the playlist metadata Q for type 2 and the available commands O for any other type.
 */
package com.google.android.exoplayer2;

import util.EventsCallback;
import util.FlagBits;
import util.ListenerEvent;

public final class f0_2 implements EventsCallback, ListenerEvent {
    public final int a;
    public final q0_2 b;

    public f0_2(q0_2 player, int type) {
        this.a = type;
        this.b = player;
    }

    @Override
    public final void b(Object listener, FlagBits flags) {
        f2_2 playerListener = (f2_2) listener;
        q0_2 player = this.b;
        player.getClass();
        e2_2 events = new e2_2(flags);
        playerListener.onEvents(player.e, events);
    }

    @Override
    public final void invoke(Object listener) {
        int type = this.a;
        q0_2 player = this.b;
        switch (type) {
            case 2:
                ((f2_2) listener).onPlaylistMetadataChanged(player.Q);
                return;
            default:
                ((f2_2) listener).onAvailableCommandsChanged(player.O);
                return;
        }
    }
}
