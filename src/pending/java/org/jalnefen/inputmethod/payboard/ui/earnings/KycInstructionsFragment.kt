/*
 * Shows the KYC instructions screen: a terms line with a clickable link and a button that starts
 * KYC. Both are wired to KycClickAction objects made with the codes 1 and 0 for this fragment. The
 * companion method opens the terms web screen, or shows an error dialog when there is no network.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized

import localization.resources.text.strings.LocaleStringProvider

import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.AnalyticsBaseFragmentKotlin
import org.jalnefen.inputmethod.payboard.ui.TermsConditionsWebViewActivity

import unnamed.KycClickAction

import org.jalnefen.inputmethod.payboard.utils.AppUtils
import appcore.foundation.base.helpers.utils.ErrorDialogHelper

/**
 * A simple [Fragment] subclass.
 */
class KycInstructionsFragment : AnalyticsBaseFragmentKotlin() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_kyc_instructions, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! asserts the fragment is attached here; a null activity throws.
        val tncTextY  = LocaleStringProvider.getString(activity!!, com.money91.R.string.terms_n_conditions_small)
        val completeTNC = LocaleStringProvider.getString(activity!!, com.money91.R.string.tnc_complete_text)
        // The complete text is formatted with the short terms text, and that short text is then
        // made a blue clickable span inside it.
        val linkSpannedCompleteTNC = AppUtils.createClickableSpannable(
            String.format(completeTNC,tncTextY),
            tncTextY,resources.getColor(com.money91.R.color.blue_color),
            KycClickAction(1,this))
        // LinkMovementMethod is needed for taps on the span to reach its click action.
        view.findViewById<TextViewLocalized>(R.id.tv_t_n_c).movementMethod = LinkMovementMethod.getInstance()
        view.findViewById<TextViewLocalized>(R.id.tv_t_n_c).text = linkSpannedCompleteTNC
        view.findViewById<ButtonLocalized>(R.id.btn_complete_kyc)?.setOnClickListener(KycClickAction(0, this))

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        @JvmStatic
        fun openTermsNConditionsScreen(fragment: KycInstructionsFragment) {
            if (fragment.activity != null) {
                if (AppUtils.isNetworkAvailable(fragment.activity)) {
                    val showTerms = Intent(fragment.activity, TermsConditionsWebViewActivity::class.java)
                    showTerms.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        showTerms.putExtra("term_conditions_wallet", true)
                    fragment.startActivity(showTerms)
                } else {
                    ErrorDialogHelper.getInstance().showError(fragment.activity)
                }
            }
        }
    }

}
