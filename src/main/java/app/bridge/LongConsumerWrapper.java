/*
 * Consumer whose type code depends on which constructor is called, not on any argument: the (int,
 * long) form sets 1 and the (long, int) form sets 0. Both invoke branches pass obj to b_2.v and
 * end in throw null.
 */
package app.bridge;

import app.crypto.ObjectConsumer;

public final class LongConsumerWrapper implements ObjectConsumer {
    public final int type;

    public LongConsumerWrapper(SupportScreenComposables supportScreenComposables, int i, long j) {
        this.type = 1;
    }

    public LongConsumerWrapper(SupportScreenComposables supportScreenComposables, long j, int i) {
        this.type = 0;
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
