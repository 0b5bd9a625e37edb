package com.elrevik.common.models.scratch_card;

/**
 * The wallet a lucky-winner reward is paid into.
 */
public enum PromoType {
    WALLET,
    GEMS,
    MPOINT
}
