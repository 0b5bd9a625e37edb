package runtime;

/**
 * The snapshot of the home's trade market values that TradeMarketObserver stores (under
 * "trade_market_dto"): the texts of the ROVI and M91 rows and their closing price changes.
 */
public final class ValueHolder {
    public String roviValue;
    public String roviPercentValue;
    public String roviHighValue;
    public String roviLowValue;
    public Double roviDeltaClosingPrice;
    public String m91Value;
    public String m91PercentValue;
    public String m91HighValue;
    public String m91LowValue;
    public Double m91DeltaClosingPrice;
}
