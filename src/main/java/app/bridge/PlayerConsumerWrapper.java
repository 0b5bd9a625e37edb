/*
 * Consumer that keeps only its trailing int as a type and ignores the screen object and
 * MediaMetadata. Both invoke branches pass obj to b_2.v and end in throw null.
 */
package app.bridge;

import app.crypto.ObjectConsumer;

import com.google.android.exoplayer2.MediaMetadata;

public final class PlayerConsumerWrapper implements ObjectConsumer {
    public final int type;

    public PlayerConsumerWrapper(SupportScreenComposables supportScreenComposables, MediaMetadata playerRef, int i) {
        this.type = i;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                com.fasterxml.jackson.databind.node.b_2.v(obj);
                throw null;
            default:
                com.fasterxml.jackson.databind.node.b_2.v(obj);
                throw null;
        }
    }
}
