package cashfree;

/**
 * The one Cashfree payment service of the app, made on the first payment or UPI app listing a
 * mini app asks for.
 */
public final class CashfreeHolder {
    public static CashfreeClient instance;

    private CashfreeHolder() {
    }
}
