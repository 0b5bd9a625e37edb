package app.crypto

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.garrolix.base.custom_view.TextInputEditTextLocalized
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationWhatsAppFragment

/**
 * Keyboard helper of the WhatsApp sign-in screen: hides the soft keyboard while the tracked input
 * still has focus, at once or after a short delay.
 */
class GcmCipher {

    /** The delay in milliseconds used by scheduleHide. */
    @JvmField
    var offset: Int = 0
    @JvmField
    var output: Any? = null
    @JvmField
    var state: Any? = null
    @JvmField
    var owner: Any? = null
    @JvmField
    var buffer: Any? = null

    constructor(fragment: AuthenticationWhatsAppFragment, input: TextInputEditTextLocalized) {
        this.owner = fragment
        this.state = input
        offset = 250
        if (fragment.activity != null) {
            this.buffer = Handler()
            val activity: Context = (owner as AuthenticationWhatsAppFragment).activity!!
            this.output = activity.getSystemService("input_method") as InputMethodManager
        }
    }

    fun hideKeyboard() {
        val fragment = owner as AuthenticationWhatsAppFragment

        // The keyboard is hidden only when the tracked input still has focus.
        if (fragment.activity != null && (state as View?) != null) {
            val activity: Activity = fragment.activity!!
            val view: View? = activity.currentFocus

            if (view != null && view == state as View) {
                (output as InputMethodManager?)?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    fun scheduleHide() {
        val fragment = owner as AuthenticationWhatsAppFragment

        if (fragment.activity != null) {
            val handler = buffer as Handler?
            if (handler != null && (state as View?) != null) {
                // The hide runs after offset ms; nothing is scheduled if the handler was never
                // made for lack of an activity.
                handler.postDelayed({ hideKeyboard() }, offset.toLong())
            }
        }
    }
}
