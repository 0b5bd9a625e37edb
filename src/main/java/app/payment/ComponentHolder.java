package app.payment;

import cashfree.CashfreeClient;

/**
 * One class serves many roles selected by kind. (Built copy: only kind 0, Cashfree's payment
 * service that OneAppJsActionTask makes as CashfreeHolder.instance; its work, the first commit's
 * lines of kind 0, stands in cashfree.CashfreeClient under the name JsBridgeTask gives it. The
 * other kinds stay in the src/pending original.)
 */
public final class ComponentHolder extends CashfreeClient {

    public ComponentHolder(int kind) {
        super(kind);
    }
}
