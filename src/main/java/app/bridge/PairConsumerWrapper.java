/*
 * Consumer that stores none of its constructor arguments and has no type; invoke passes obj to
 * b_2.v and then executes throw null.
 */
package app.bridge;

import app.crypto.ObjectConsumer;

import com.google.android.exoplayer2.Player;

public final class PairConsumerWrapper implements ObjectConsumer {
    public PairConsumerWrapper(int i, Player.PositionInfo first, Player.PositionInfo second, SupportScreenComposables supportScreenComposables) {
    }

    @Override
    public final void invoke(Object obj) {
        com.fasterxml.jackson.databind.node.b_2.v(obj);
        throw null;
    }
}
