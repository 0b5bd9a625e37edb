package runtime;

/**
 * The snapshot of the home's trade market values that TradeMarketObserver stores (under
 * "trade_market_dto"). No file of the first commit holds this class; its only caller creates it
 * with no values.
 */
public final class ValueHolder {
}
