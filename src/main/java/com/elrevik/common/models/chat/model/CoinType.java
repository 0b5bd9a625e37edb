package com.elrevik.common.models.chat.model;

/** Coin types. */
public enum CoinType {
    /** The rovi 91 coin. */
    ROVI_91("ROVI_91"),
    /** The m reward. */
    M_REWARD("M_REWARD");
    /** The coin type value. */
    private final String coinType;
    /**
     * Instantiates a new coin type.
     *
     * @param coinType the coin type
     */
    CoinType(String coinType) {
        // The stored string matches the constant name, so getCoinType returns the same text as
        // name().
        this.coinType = coinType;
    }

    /**
     * Gets the coin type.
     *
     * @return the coin type
     */
    public final String getCoinType() {
        return this.coinType;
    }

}
