/*
 * Handles taps for the KYC instructions fragment, choosing the behavior by the integer action
 * type. Action 0 opens the terms web view when the network is available and shows a no-internet
 * dialog when it is not. Any other action logs an analytics event, then reads the terms checkbox
 * in the fragment's header binding. If the box is unticked it shows an error dialog; if ticked it
 * moves a KYCActivity host on to the PAN step. Neither branch does anything when the fragment is
 * not attached to an activity.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import android.content.Intent
import android.view.View
import android.widget.CheckBox

import com.money91.R
import app.ui.binding.ProfileToolbarBinding
import resources.ResourceUtils

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.TermsConditionsWebViewActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.DialogUtils

class EarningsClickListener(
    private val owner: KycInstructionsFragment,
    private val actionType:Int): View.OnClickListener{

    override fun onClick(v: View?) {
        // Only 0 selects the terms link; every other actionType value falls through to the
        // continue branch.
        when(this.actionType){
            0 -> {
                owner.activity?.run {
                    // Check internet connectivity
                    if (AppUtils.isNetworkAvailable(this))
                    {
                        val intent = Intent(this, TermsConditionsWebViewActivity::class.java).apply {
                            // CLEAR_TOP removes any activities above an existing instance of the
                            // web view activity, so repeated taps do not stack copies.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            putExtra("term_conditions_wallet", true)
                        }
                        owner.startActivity(intent)
                    }
                    else
                    {
                        DialogUtils.showNoInternetDialog(this)
                    }
                }
            }
            else ->{
                owner.activity?.run {
                    PayBoardIndicApplication.logFirebaseEvent("kyc_complete_full_now_clicked")
                    // The `!!` throws a NullPointerException when the binding, header view or
                    // profile layout is null. The casts fail when the header is not a
                    // ProfileToolbarBinding or the layout is not a CheckBox.
                    var showTnc = owner.binding?.headerView?.let {profileHeader->
                        (profileHeader as ProfileToolbarBinding).profileLayout?.let {
                            it as CheckBox
                        }?.isChecked
                    }!!


                    if(!showTnc)
                    {
                        // `this@run` is the host activity, which serves as the context for both
                        // localized string lookups.
                        this@run.let {
                            DialogUtils.showAlertDialog(
                                this,
                                ResourceUtils.getLocalizedString(R.string.error, it),
                                ResourceUtils.getLocalizedString(R.string.please_accept_t_n_c, it)
                            )
                        }
                        // Returning here leaves onClick, so the PAN step is reached only once the
                        // box is ticked.
                        return
                    }
                    // Only a KYCActivity host advances; a tap under any other host has no further
                    // effect.
                    if(owner.activity is KYCActivity)
                    {
                        (owner.activity as KYCActivity).showPanStep()
                    }
                }
            }
        }
    }

}
