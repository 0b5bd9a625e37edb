/*
 * Consumer that keeps only its final int as a type and drops the screen object, the first int and
 * both longs. Both invoke branches pass obj to b_2.v and end in throw null.
 */
package app.bridge;

import app.crypto.ObjectConsumer;

public final class TypedConsumerWrapper implements ObjectConsumer {
    public final int type;

    public TypedConsumerWrapper(SupportScreenComposables supportScreenComposables, int i, long j, long j2, int i2) {
        this.type = i2;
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
