/*
 * Shows a full-screen support dialog. Non-partner users see their stored mobile number, and every
 * user gets a category spinner, a details field, a back button, a call row and a submit button.
 * Submit sends the message only when verify passes. sendMail then builds a mailto URI whose
 * subject is the category, with the mobile number appended for non-partners, and whose body is the
 * details. It opens that URI through an app chooser. makeCall and sendMail both log an event and
 * dismiss the dialog before starting the external activity.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.main.common.core.util.PartnerHelper
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.EditTextLocalized
import org.jalnefen.inputmethod.payboard.utils.LocalDB
import lib.shared.common.data.LocaleStrings
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R

class HomeSupportDialog : DialogFragment() {
    fun newInstance(): HomeSupportDialog {
        return HomeSupportDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with the app theme leaves the whole frame to the dialog_support_home
        // layout.
        setStyle(STYLE_NO_FRAME, com.money91.R.style.AppTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature must be requested before content is attached to the window, which is
        // why it happens while the dialog is built.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_support_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity!! throws if the view is created while the fragment is detached.
        val isFromPartner = PartnerHelper.Companion.isPartner(activity!!)
        if (isFromPartner) {
            requireView().findViewById<TextView>(R.id.tv_mobile_number).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_mobile_number_title).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_mobile_number).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_mobile_number_title).visibility = View.VISIBLE
            // The stored number is shown with a "+91 " prefix.
            requireView().findViewById<TextView>(R.id.tv_mobile_number).text = "+91 ${LocalDB.getInstance().getMobileNumber(activity)}"
        }

        // set category spinner
        val categories = arrayOf(LocaleStrings.instance.getString(activity, com.money91.R.string.select_category), "Application Technical Issues", "Registration", "Earnings", "Gems", "My Network", "Order Delivery", "Order Cancellation", "Withdrawal", "C91 Partners - कृपया अपनी समस्याओं को यहाँ दर्ज करें", "Bills91", "Others")
        // Index 0 is the localized prompt, and verify treats it as no selection; the chosen label
        // is used verbatim as the mail subject.
        val adapter = ArrayAdapter(
                activity,
                R.layout.app_spinner_item,
                categories)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.categorySpinner)?.adapter = adapter

        requireView().findViewById<ImageView>(R.id.img_back).setOnClickListener { dismissDialog() }

        requireView().findViewById<LinearLayout>(R.id.callMessage).setOnClickListener {
            makeCall()
        }

        // Reads the spinner and details only after verify succeeds, so the category is never the
        // prompt and the details are never empty.
        requireView().findViewById<ButtonLocalized>(R.id.submitButton).setOnClickListener {
            if (verify()) {
                sendMail(
                        requireView().findViewById<Spinner>(R.id.categorySpinner).selectedItem.toString(),
                        requireView().findViewById<EditTextLocalized>(R.id.detailsEditText).text.toString())
            }
        }
    }

    /**
     * Checks the category first and then the details, shows a toast for the first failure and
     * returns false at once. Details made only of spaces are not empty and pass.
     */
    private fun verify(): Boolean {
        requireView().findViewById<Spinner>(R.id.categorySpinner).also {
            if (it.selectedItemPosition == 0) {
                Toast.makeText(activity, LocaleStrings.instance.getString(activity, com.money91.R.string.please_select_category), Toast.LENGTH_LONG).show()
                return false
            }
        }

        requireView().findViewById<EditTextLocalized>(R.id.detailsEditText).apply {
            if (TextUtils.isEmpty(this.text.toString())) {
                Toast.makeText(activity, LocaleStrings.instance.getString(activity, com.money91.R.string.please_enter_details), Toast.LENGTH_LONG).show()
                return false
            }
        }
        return true
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun makeCall() {
        PayBoardIndicApplication.logEvent("Mall91_support_click_phone_call")
        dismiss()
        activity?.also {
            val intent = Intent(Intent.ACTION_VIEW)
            // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather than
            // placing the call.
            intent.data = Uri.parse("tel:01100000000")
            it.startActivity(intent)
        }
    }

    private fun sendMail(category: String, details: String) {
        PayBoardIndicApplication.logEvent("Mall91_support_click_mail")
        dismiss()
        var subject = category

        activity?.let {
            val isFromPartner = PartnerHelper.Companion.isPartner(it)
            if (!isFromPartner) {
                val userNumber = LocalDB.getInstance().getMobileNumber(it)
                // For example, the category "Earnings" becomes "Earnings, MobileNumber-" followed
                // by the stored number; partners keep the bare category.
                subject = "$subject, MobileNumber-$userNumber"
            }
        }

        // Uri.encode percent-encodes spaces, commas and non-ASCII text so they survive in the
        // query; for example, "Order Delivery" becomes "Order%20Delivery".
        val uri = "mailto:help@support.example?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(details)
        // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse(uri)
        val resInfo = Intent.createChooser(intent, "select app")

        // FLAG_ACTIVITY_NEW_TASK puts the chosen mail app in its own task.
        resInfo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity?.let {
            it.startActivity(resInfo)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
