/*
 * Selects the tab in the parent WalletsFragment that matches a summary's wallet history type. It
 * does nothing when the fragment is detached, the type is null or the parent is another kind.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import com.elrevik.common.models.wallet.WalletSummaryModel

class WalletHistoryTabSelector(val summaryFragment: WalletSummaryFragment) {


    fun selectTab(walletSummary: WalletSummaryModel) {

        if (summaryFragment.activity == null) {
            return
        }

        if (walletSummary.walletHistoryType == null) {
            return
        }

        if (summaryFragment.parentFragment == null || summaryFragment.parentFragment !is WalletsFragment) {
            return
        }

        val walletsFragment = summaryFragment.parentFragment as WalletsFragment
        val walletHistoryType = walletSummary.walletHistoryType
        val walletTypeName = walletHistoryType!!.name
        // The type's name picks the index; a null tabLayout or tab skips the select.
        val tabIndex = walletsFragment.findTabIndex(walletTypeName)
        val tabAt = walletsFragment.tabLayout?.getTabAt(tabIndex)
        tabAt?.select()
    }
}
