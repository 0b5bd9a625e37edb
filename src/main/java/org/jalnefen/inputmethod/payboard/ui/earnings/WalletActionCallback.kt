/*
 * Routes the result of a crypto wallet action chosen from BurnM91RewardFragment. onSuccess
 * branches on the chosen CryptoWalletAction to open wallet creation, show the recovery sheet or
 * start Google sign-in. onFailure always falls back to wallet creation. Both creation paths start
 * GenericActivityForFragment with the same FRAGMENT_TO_OPEN extra.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.receiver.ResultCallback2
import com.money91.R
import com.elrevik.common.enums.CryptoWalletAction
import com.elrevik.common.utils.RequestCodes
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.ui.cryptowallet.RecoverRoviWalletBottomSheet
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils3
import org.jalnefen.inputmethod.payboard.utils.DialogHelper
import org.jalnefen.inputmethod.payboard.utils.SignOutAction

class WalletActionCallback(
    val fragment: BurnM91RewardFragment,
    val activity: FragmentActivity
) : ResultCallback2 {
    /**
     * The branch follows the enum's declaration order, so reordering CryptoWalletAction changes
     * which action runs. Ordinal 0 and any ordinal above 3 do nothing.
     */
    override fun onSuccess(o: Any) {
        // Branches on the position of the chosen CryptoWalletAction
        when ((o as CryptoWalletAction).ordinal) {
            1 -> {
                PayBoardIndicApplication.logFirebaseEvent("CREATE_ROVI_WALLET")
                val intent = Intent(activity, GenericActivityForFragment::class.java)
                intent.putExtra("FRAGMENT_TO_OPEN", "CreateRoviCryptoWalletPasswordFragmentFromBurn")
                fragment.startActivity(intent)
            }
            2 -> {
                val bottomSheet = RecoverRoviWalletBottomSheet()
                // Shown on the fragment's child manager, so the sheet is tied to the fragment's
                // lifecycle.
                bottomSheet.show(fragment.childFragmentManager, "RecoverRoviWalletBottomSheet")
            }
            3 -> {
                // Casts the fragment's current activity, so this branch assumes the fragment is
                // hosted by GenericActivityForFragment.
                val genericActivity = fragment.activity as GenericActivityForFragment
                // Stored in shared static state before the connectivity check, so it is set even
                // when the dialog never opens.
                AppUtils3.walletAppId = RequestCodes.requestCodeThird.toLong()
                if (AppUtils.isNetworkAvailable(genericActivity)) {
                    DialogHelper.showGoogleSignInDialog(genericActivity, SignOutAction(genericActivity, 0))
                } else {
                    Toast.makeText(genericActivity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {}
        }
    }

    override fun onFailure() {
        // Fragment.startActivity throws when the fragment is not attached, so a detached fragment
        // skips the fallback.
        if (fragment.activity == null) return
        PayBoardIndicApplication.logFirebaseEvent("CREATE_ROVI_WALLET")
        // Uses fragment.activity here; the constructor's activity is used only by branch 1.
        val intent = Intent(fragment.activity, GenericActivityForFragment::class.java)
        intent.putExtra("FRAGMENT_TO_OPEN", "CreateRoviCryptoWalletPasswordFragmentFromBurn")
        fragment.startActivity(intent)
    }
}
