package org.jalnefen.inputmethod.payboard.utils

import android.content.Context
import android.content.Intent
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity

/** The intent of the app's home (the dashboard), on top of a cleared task (the dashboard opens on its first tab). */
object HomeIntentFactory {
    @JvmStatic
    fun createIntent(context: Context, tab: Int): Intent {
        val intent = Intent(context, DashBoardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }
}
