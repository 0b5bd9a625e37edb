package app.bridge;

import app.crypto.ObjectConsumer;

import com.google.android.exoplayer2.g2_2;

public final class PairConsumerWrapper implements ObjectConsumer {
    /**
     * No constructor argument is stored.
     */
    public PairConsumerWrapper(int i, g2_2 first, g2_2 second, SupportScreenComposables supportScreenComposables) {
    }

    @Override
    public final void invoke(Object obj) {
        // Always throws after the call; invoke never returns normally.
        com.fasterxml.jackson.databind.node.b_2.v(obj);
        throw null;
    }
}
