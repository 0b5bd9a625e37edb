/*
 * Wraps sell-side token data under data: two trading timestamps, a sell price, current holdings
 * and a maximum sell amount. The nested Data starts all four text fields as empty strings, and the
 * setters for those four reject null, so their getters return non-null while only setters write
 * them.
 */
package com.elrevik.common.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class PreSellRoviTokenResponse extends BaseModel {

    private Data data;

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public static final class Data implements Serializable {

        private String lastTradingCloseTimeStamp = "";
        private String nextTradingOpenTimeStamp = "";
        private double sellPrice;
        /**
         * Holdings and the sell limit are text, not numbers, so callers parse them before
         * comparing or doing arithmetic.
         */
        private String currentHoldings = "";
        private String maxSellAllowed = "";

        public final String getCurrentHoldings() {
            return this.currentHoldings;
        }

        public final void setCurrentHoldings(String currentHoldings) {
            // Throws when given null; anything that writes the fields directly, such as
            // reflection-based JSON binding, skips this check and can still leave a field null.
            Intrinsics.checkNotNullParameter(currentHoldings, "<set-?>");
            this.currentHoldings = currentHoldings;
        }

        public final String getLastTradingCloseTimeStamp() {
            return this.lastTradingCloseTimeStamp;
        }

        public final void setLastTradingCloseTimeStamp(String lastTradingCloseTimeStamp) {
            Intrinsics.checkNotNullParameter(lastTradingCloseTimeStamp, "<set-?>");
            this.lastTradingCloseTimeStamp = lastTradingCloseTimeStamp;
        }

        public final String getMaxSellAllowed() {
            return this.maxSellAllowed;
        }

        public final void setMaxSellAllowed(String maxSellAllowed) {
            Intrinsics.checkNotNullParameter(maxSellAllowed, "<set-?>");
            this.maxSellAllowed = maxSellAllowed;
        }

        public final String getNextTradingOpenTimeStamp() {
            return this.nextTradingOpenTimeStamp;
        }

        public final void setNextTradingOpenTimeStamp(String nextTradingOpenTimeStamp) {
            Intrinsics.checkNotNullParameter(nextTradingOpenTimeStamp, "<set-?>");
            this.nextTradingOpenTimeStamp = nextTradingOpenTimeStamp;
        }

        public final double getSellPrice() {
            return this.sellPrice;
        }

        public final void setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
        }

    }
}
