/*
 * Shows a home-screen wallet card with two amounts, total withdrawn to date and wallet balance,
 * taken from an AppHomeDTO passed in the fragment arguments. onCreateView inflates the card layout
 * into fView. onViewCreated then reads the DTO and fills in the two amounts and the heading. It
 * also makes the rlWallet area open WalletClickListener.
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

import client.features.main.ui.home.dashboard.WalletClickListener
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.app_home.AppHomeDTO
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R

import resources.ResourceUtils

class WithdrawnMonthlyCardFragment : Fragment() {
    /**
     * Kept across view recreations; onDestroyView does not clear it, so the old view may still be
     * attached when onCreateView runs again.
     */
    var fView: View? = null

    private var appHomeDTO: AppHomeDTO? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Detaches the previously inflated view from its parent before a new one replaces it.
        if (fView != null) {
            (fView?.parent as? ViewGroup)?.removeView(fView)
        }

        // If inflation throws InflateException, fView keeps its earlier value, which may be null,
        // and that value is returned.
        try {
            fView = inflater.inflate(
                R.layout.layout_wallet_in_home_third_slider,
                container,
                false
            )
        } catch (e: InflateException) {
        }

        // When this is null, the framework does not call onViewCreated, so no fields are filled.
        return fView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, appHomeDTO keeps its current value and may stay null, which skips all
        // the binding below.
        getArguments()?.let {
            appHomeDTO = it.getSerializable("AppHomeDTO") as AppHomeDTO
        }

        if (appHomeDTO != null) {
            // Guards the requireContext calls below.
            if (getContext() != null) {

                val txtWithdrawlCount: TextViewLocalized? = requireView().findViewById(R.id.txtWithdrawlCount)
                if (txtWithdrawlCount != null) {
                    // Builds the text as the rs_symbol string plus the amount's toString. For
                    // example, an amount of 250 gives the symbol followed by 250. A null anywhere
                    // in the chain appends the text "null".
                    txtWithdrawlCount.setText(
                        ResourceUtils.getString(
                            requireContext(), com.money91.R.string.rs_symbol
                        ) + appHomeDTO?.userNetworkDTO?.data?.totalWithdrawlTillDate
                    )
                }

                val txtMonthlyIncomeCount: TextViewLocalized? =
                    requireView().findViewById<TextViewLocalized?>(R.id.txtMonthlyIncomeCount)

                if (txtMonthlyIncomeCount != null) {
                    txtMonthlyIncomeCount.setText(
                        ResourceUtils.getString(
                            requireContext(), com.money91.R.string.rs_symbol
                        ) + appHomeDTO?.userNetworkDTO?.data?.walletBalance
                    )
                }

                // Uses getView() with safe calls, so a layout without txtHeading is skipped
                // without error.
                getView()?.findViewById<TextView>(com.money91.R.id.txtHeading)?.text =
                    ResourceUtils.getString(
                        PayBoardIndicApplication.i(),
                        com.money91.R.string.your_withdrawls
                    )

                //Withdrawl
                requireView().findViewById<RelativeLayout>(R.id.rlWallet)
                    ?.setOnClickListener(WalletClickListener(this))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
