/*
 * Drives a counter or a preview label from an amount field's text after each edit. The first
 * constructor sets a character limit: the counter shows the characters left, and input over the
 * limit is cut back. The second constructor sets a context: the label shows the entered amount
 * minus the on-chain transfer charge from user prefs. Which branch runs depends only on whether
 * maxDigits is set, so an instance does one job or the other.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.money91.R
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import kotlin.jvm.internal.Ref
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class  AmountTextWatcher : TextWatcher {
    private val editText: EditText
    private val textView: TextView

    /**
     * Read on every edit, so if the caller changes element, the new limit applies from the next
     * keystroke.
     */
    private var maxDigits : Ref.IntRef? = null
    private var context : Context? = null

    /**
     * Limit mode: context stays null, so the credit-preview branch never runs.
     */
    constructor(maxDigits :  Ref.IntRef, counterView: TextView, editText: EditText){
        this.maxDigits = maxDigits
        this.textView = counterView
        this.editText = editText
    }
    /**
     * Preview mode: maxDigits stays null, so afterTextChanged takes the credit branch.
     */
    constructor(context :  Context?, editText: EditText, counterView: TextView){
        this.context = context
        this.textView = counterView
        this.editText = editText
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        if(maxDigits != null) {
            if (editable != null) {
                // Over the limit: the counter shows "0" and the last character is dropped, so one
                // extra keystroke is undone.
                if (maxDigits!!.element - editable.length < 0) {
                    textView.visibility = View.VISIBLE

                    val count = "0"
                    textView.text = count
                    val str: String = editText.getText().toString()
                    // setText changes the text again, which can call this method again with the
                    // shorter text.
                    editText.setText(str.substring(0, str.length - 1))
                    return
                } else if (maxDigits!!.element - editable.length == 0) {
                    textView.visibility = View.VISIBLE
                    val count = (maxDigits!!.element - editable.length).toString()
                    textView.text = count
                } else if (maxDigits!!.element - editable.length < 50) {
                    textView.visibility = View.VISIBLE
                    val count = (maxDigits!!.element - editable.length).toString()
                    textView.text = count
                } else {
                    textView.visibility = View.GONE
                }
            }
        } else {
            if(context != null){
                //update text view with credit amount after deducting charge
                if(editable.toString().isNotEmpty()){
                    try {
                        // Trimmed text like " 100 " parses to 100.0; text that is not a number
                        // throws and is caught below.
                        val enteredCredit = editText.text?.trim().toString().toDouble()
                        val userPrefs = UserPrefs.getInstance()
                        // For example, 100 entered with a charge of 5 gives 95.0.
                        val amountToTransfer = enteredCredit - UserPrefs.getOnChainTransferCharge(context!!).toDouble()
                        // The localized template is filled with the net amount; if no template can
                        // be found, the format string is empty.
                        textView.text = String.format(context?.let { localizedString(it, R.string.final_amount_credit_value) } ?: "", amountToTransfer)
                    }catch (e : NumberFormatException){
                        // Input that is not a number leaves the credit text unchanged
                    }
                }else{
                    // Clearing the field clears the preview.
                    textView.text = ""
                }
            }

        }
    }

    // Uses the application's localized string when available, otherwise the bundled resource
    private fun localizedString(context: Context, resId: Int): String {
        val applicationContext = context.applicationContext
        // Looks up a string by the resource's entry name in the application's languageStrings and
        // falls back to the bundled resource; if the application is not ScrollStateAware, the
        // result is empty.
        val value = if (applicationContext != null && applicationContext is ScrollStateAware) {
            (applicationContext as PayBoardIndicApplication).languageStrings[applicationContext.resources.getResourceEntryName(resId)] as String?
                ?: context.resources.getString(resId)
        } else {
            ""
        }
        // Turns the two-character sequence backslash-n in stored strings into real line breaks.
        return value.replace("\\n", "\n")
    }
}
