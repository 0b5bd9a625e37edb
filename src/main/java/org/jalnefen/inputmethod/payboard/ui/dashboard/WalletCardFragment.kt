/*
 * Shows a home-screen card with wallet, shopping and gems balances taken from an AppHomeDTO in the
 * fragment arguments. onCreateView inflates the layout, reusing the detach step for a kept fView.
 * If both the DTO and a context exist, onViewCreated fills the balances through showBalances, sets
 * the heading, requests the guest status action, and attaches a listener object, each bound to
 * this fragment, to the wallet, points and shopping rows.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.os.Bundle
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.elrevik.common.models.app_home.AppHomeDTO

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R

import client.features.main.ui.home.dashboard.UserActionHelper
import client.features.main.ui.home.dashboard.GuestStatusCallback
import client.features.main.ui.home.dashboard.WalletClickListener
import client.features.main.ui.home.dashboard.MpointsClickListener
import client.features.main.ui.home.dashboard.ShoppingWalletClickListener

import resources.ResourceUtils

class WalletCardFragment : Fragment() {
    companion object {
        /** Fills the wallet layout's balances: the wallet amount in rupees, shopping and gems. */
        @JvmStatic
        fun showBalances(view: View, walletBalance: Double?, shoppingBalance: Double?, gemsBalance: Double?) {
            // Values are written as they are: the wallet text is the rs_symbol string plus the
            // Double's default form (for example, 250.0 becomes the symbol then "250.0").
            view.findViewById<TextView>(R.id.tv_wallet_balance).text =
                ResourceUtils.getString(view.context, com.money91.R.string.rs_symbol) +
                        walletBalance
            view.findViewById<TextView>(R.id.tv_shopping_balance).text =
                shoppingBalance.toString()
            view.findViewById<TextView>(R.id.tv_mcash_balance).text =
                gemsBalance.toString()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    var fView: View? =null
    /**
     * This field is private, so only the "AppHomeDTO" argument read in onViewCreated supplies it.
     */
    private var appHomeDTO: AppHomeDTO? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A kept view is detached from its old parent; if inflation throws, that previous view (or
        // null) is returned.
        if (fView != null) {
            (fView?.parent as? ViewGroup)?.removeView(fView)
        }
        try {
            fView = inflater.inflate(R.layout.layout_wallet_in_home_new1, container, false)
        } catch (e: InflateException) {
        }

        return fView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            appHomeDTO = it.getSerializable("AppHomeDTO") as AppHomeDTO
        }
        // Nothing is filled or wired unless both the DTO and an attached context are present.
        if (appHomeDTO != null && context != null) {
            showBalances(requireView(), appHomeDTO?.userNetworkDTO?.data?.walletBalance,
                appHomeDTO?.userNetworkDTO?.data?.shoppingBalance, appHomeDTO?.userNetworkDTO?.data?.gemsBalance)

            view?.findViewById<TextView>(com.money91.R.id.txtHeading)
                ?.setText(ResourceUtils.getString(PayBoardIndicApplication.getAppContext(), com.money91.R.string.my_income))

            // This action is requested on every view creation, with a callback that holds this
            // fragment.
            UserActionHelper.instance.handleAction(activity, "guest_status_cam_click", GuestStatusCallback(this))

            // The safe call skips a row missing from the layout, and the other rows still get
            // their listeners.
            requireView().findViewById<RelativeLayout>(R.id.rlWallet)?.setOnClickListener(
              WalletClickListener(this))

            requireView().findViewById<RelativeLayout>(R.id.rlMpoints)?.setOnClickListener(
                MpointsClickListener(this))

            requireView().findViewById<RelativeLayout>(R.id.rlShoppingWallet)?.setOnClickListener(
              ShoppingWalletClickListener(this))

        }
    }
}
