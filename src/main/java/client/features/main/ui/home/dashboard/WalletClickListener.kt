package client.features.main.ui.home.dashboard

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.elrevik.common.models.wallet.WalletHistoryType
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.earnings.EarningActivity

/**
 * A home wallet card's row: opens the earnings screen on the wallet whose balance the row shows
 * (the wallet balance: PAYBOARD; mCash: GEMS; shopping: SHOPPING).
 */
open class WalletClickListener @JvmOverloads constructor(
    val fragment: Fragment,
    private val historyType: WalletHistoryType = WalletHistoryType.PAYBOARD
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity ?: return
        PayBoardIndicApplication.logEvent("wallet_from_home")
        val intent = Intent(activity, EarningActivity::class.java)
        intent.putExtra("WALLET_HISTORY_TYPE", historyType.name)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
    }
}

/** The wallet card's mCash row. */
class MpointsClickListener(fragment: Fragment) : WalletClickListener(fragment, WalletHistoryType.GEMS)

/** The wallet card's shopping wallet row. */
class ShoppingWalletClickListener(fragment: Fragment) : WalletClickListener(fragment, WalletHistoryType.SHOPPING)
