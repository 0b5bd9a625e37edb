package app.feature.core.shared.ui.callbacks

import android.content.Context
import callbacks.ResultCallback
import org.jalnefen.inputmethod.payboard.ui.dashboard.Local91Fragment
import org.jalnefen.inputmethod.payboard.utils.AppUtils

/** Once the mall mini app (137) is loaded, the local page's waiting dialog closes and clickUrl opens in it. */
class MiniAppDataCallback(private val context: Context, private val fragment: Local91Fragment, private val clickUrl: String?) : ResultCallback {
    override fun onSuccess(`object`: Any?) {
        fragment.dialog?.dismiss()
        if (`object` != null) {
            AppUtils.launchUrl(context, clickUrl)
        }
    }

    override fun onFailure() {
        fragment.dialog?.dismiss()
    }
}
