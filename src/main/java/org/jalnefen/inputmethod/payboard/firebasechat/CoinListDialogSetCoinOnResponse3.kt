package org.jalnefen.inputmethod.payboard.firebasechat

/**
 * Listener created by the coin-list response handler of [CoinListDialog].
 * Delegates to the dialog's external listener and dismisses.
 */
class CoinListDialogSetCoinOnResponse3(private val dialog: CoinListDialog) : CoinListDialog.SelectCoinListener {
    override fun onCoinSelected(
        coinSymbol: String,
        amount: kotlin.Double,
        balanceShow: String
    ) {
        // The dialog is dismissed even when no external listener is set, so a selection always
        // closes it.
        dialog.listener?.onCoinSelected(coinSymbol, amount, balanceShow)
        dialog.dismiss()
    }
}
