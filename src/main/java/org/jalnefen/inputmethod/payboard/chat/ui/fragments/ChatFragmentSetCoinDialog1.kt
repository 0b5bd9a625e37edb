/*
 * Waits for a coin choice, then opens the fragment's payment dialog for the stored members with
 * the chosen symbol and isPayment flag.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import com.elrevik.common.models.chat.model.ConnectionData
import org.jalnefen.inputmethod.payboard.firebasechat.CoinListDialog

class ChatFragmentSetCoinDialog1(
    private val fragment: ChatFragment,
    private val memberList: ArrayList<ConnectionData>,
    private val isPayment: Boolean
) : CoinListDialog.SelectCoinListener {

    override fun onCoinSelected(coinSymbol: String, balance: Double, balanceShow: String) {

        // balance and balanceShow are not forwarded, and the last two arguments are null.
        fragment.showPaymentDialog(
            memberList,
            coinSymbol,
            isPayment,
            null,
            null
        )
    }

}
