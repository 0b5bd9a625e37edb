package runtime;

/**
 * The snapshot of the home's trade market values that TradeMarketObserver stores (under
 * "trade_market_dto"). Its only caller creates it with no values.
 */
public final class ValueHolder {
}
