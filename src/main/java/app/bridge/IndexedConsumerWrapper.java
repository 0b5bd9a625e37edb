/*
 * Consumer tagged with a type code taken from the constructor's last int. Invoke switches over
 * codes 0 to 4 plus default, yet all six branches pass obj to b_2.v and then execute throw null.
 */
package app.bridge;

import app.crypto.ObjectConsumer;

public final class IndexedConsumerWrapper implements ObjectConsumer {
    public final int type;

    /**
     * The first int is accepted but discarded; only i2 becomes the type.
     */
    public IndexedConsumerWrapper(SupportScreenComposables supportScreenComposables, int i, int i2) {
        this.type = i2;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                com.fasterxml.jackson.databind.node.b_2.v(obj);
                throw null;
            case 1:
                com.fasterxml.jackson.databind.node.b_2.v(obj);
                throw null;
            case 2:
                com.fasterxml.jackson.databind.node.b_2.v(obj);
                throw null;
            case 3:
                com.fasterxml.jackson.databind.node.b_2.v(obj);
                throw null;
            case 4:
                com.fasterxml.jackson.databind.node.b_2.v(obj);
                throw null;
            default:
                com.fasterxml.jackson.databind.node.b_2.v(obj);
                throw null;
        }
    }
}
