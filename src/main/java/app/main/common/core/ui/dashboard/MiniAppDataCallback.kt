package app.main.common.core.ui.dashboard

import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import callbacks.ResultCallback
import com.money91.R
import org.jalnefen.inputmethod.payboard.utils.AppUtils

/**
 * A mini-app action card's button, once the mall mini app (137) is loaded: the card's progress
 * stops and the card's address opens in that mini app.
 */
class MiniAppDataCallback(val fragment: Fragment, val clickUrl: String) : ResultCallback {
    override fun onSuccess(`object`: Any?) {
        fragment.view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
        if (`object` != null) {
            AppUtils.openMiniAppUrl(fragment.context, clickUrl)
        }
    }

    override fun onFailure() {
        fragment.view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
    }
}
