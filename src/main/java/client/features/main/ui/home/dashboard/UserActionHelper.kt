package client.features.main.ui.home.dashboard

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils

/**
 * The home cards' guest gate: a signed-in user's action runs at once, a guest is asked to sign in
 * first (ViewUtils.performNavigationAction, with the login event to log).
 */
class UserActionHelper private constructor() {

    fun handleAction(activity: FragmentActivity?, loginEvent: String, action: ActionListener) {
        if (activity != null) {
            ViewUtils.performNavigationAction(activity, loginEvent, action)
        }
    }

    /** Logs a card's tap with its parameters (NetworkCardFragment), through the app's Firebase logger. */
    fun logEvent(activity: FragmentActivity, eventName: String, params: Bundle) {
        PayBoardIndicApplication.logFirebaseEvent(eventName, params)
    }

    companion object {
        @JvmStatic
        val instance = UserActionHelper()
    }
}
