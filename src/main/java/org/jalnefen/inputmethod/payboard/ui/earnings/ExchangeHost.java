package org.jalnefen.inputmethod.payboard.ui.earnings;

/**
 * Holds the bottom sheet that option clicks go back to.
 */
public final class ExchangeHost {
    public final ExchangeOptionsBottomSheet host;

    public ExchangeHost(ExchangeOptionsBottomSheet host) {
        this.host = host;
    }
}
