package org.jalnefen.inputmethod.payboard.firebasechat

import com.elrevik.common.models.CoinListResponse

/**
 * Predicate used by the coin-list response handler of [CoinListDialog]; checks a coin's
 * symbol against "rovi", ignoring case.
 */
internal object CoinListDialogSetCoinOnResponse2 : kotlin.jvm.functions.Function1<CoinListResponse.Coin, Boolean> {
    /**
     * Case is ignored, so "ROVI" and "Rovi" match as well as "rovi".
     */
    override fun invoke(it: CoinListResponse.Coin): Boolean =
        it.symbol.equals("rovi", true)
}
