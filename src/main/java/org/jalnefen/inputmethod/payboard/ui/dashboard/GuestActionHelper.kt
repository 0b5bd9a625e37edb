package org.jalnefen.inputmethod.payboard.ui.dashboard

import androidx.fragment.app.FragmentActivity

/**
 * Guest gate for the dashboard's actions: a signed-in user gets the action at once, a guest gets
 * the sign-in prompt first and the action (and the analytics event) once the sign-in completes.
 */
object GuestActionHelper {
    @JvmStatic
    fun checkGuestAndRun(activity: FragmentActivity?, loginEvent: String, action: ActionListener) {
        if (activity == null) return
        ViewUtils.performNavigationAction(activity, loginEvent, action)
    }
}
