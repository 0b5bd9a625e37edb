/*
 * Consumer that keeps only a type code from its constructor and drops the screen object, Format
 * and DecoderReuseEvaluation. Both invoke branches are identical: each passes obj to b_2.v and
 * ends in throw null.
 */
package app.bridge;

import app.crypto.ObjectConsumer;

import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public final class ExoConsumerWrapper implements ObjectConsumer {
    public final int type;

    public ExoConsumerWrapper(SupportScreenComposables supportScreenComposables, Format playbackSource, DecoderReuseEvaluation loader, int i) {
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
