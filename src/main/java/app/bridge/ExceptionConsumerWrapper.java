/*
 * Consumer whose invoke switches on a type code fixed at construction, though all four branches,
 * default included, run the same two statements.
 */
package app.bridge;

import app.crypto.ObjectConsumer;

public final class ExceptionConsumerWrapper implements ObjectConsumer {
    public final int type;

    /**
     * Only the int is stored; the screen object and the exception are accepted but not kept.
     */
    public ExceptionConsumerWrapper(SupportScreenComposables supportScreenComposables, Exception exc, int i) {
        this.type = i;
    }

    @Override
    public final void invoke(Object obj) {
        // Every branch hands obj to b_2.v and then executes throw null, so invoke never returns
        // normally.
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
            default:
                com.fasterxml.jackson.databind.node.b_2.v(obj);
                throw null;
        }
    }
}
