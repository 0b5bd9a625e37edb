package app.shared.core.helpers.utils

import android.content.Context
import android.content.Intent
import org.jalnefen.inputmethod.payboard.utils.HomeIntentFactory

/** The intents back to the app's home lists (the dashboard) from a channel opened on its own. */
object NavigationIntents {
    @JvmStatic
    fun shopIntent(context: Context, tab: Int): Intent = HomeIntentFactory.createIntent(context, tab)

    @JvmStatic
    fun chatIntent(context: Context, tab: Int): Intent = HomeIntentFactory.createIntent(context, tab)
}
