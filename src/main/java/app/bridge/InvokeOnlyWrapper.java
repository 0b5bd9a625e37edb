/*
 * Consumer that stores only its trailing int as a type and discards the screen object and
 * MediaLoadData. Both invoke branches pass obj to b_2.v and end in throw null, so invoke never
 * returns normally.
 */
package app.bridge;

import app.crypto.ObjectConsumer;

import com.google.android.exoplayer2.source.MediaLoadData;

public final class InvokeOnlyWrapper implements ObjectConsumer {
    public final int type;

    public InvokeOnlyWrapper(SupportScreenComposables supportScreenComposables, MediaLoadData source, int i) {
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
