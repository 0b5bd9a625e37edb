package app.feature.core.shared.ui.callbacks

import android.view.View
import com.money91.R
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.payboard.ui.dashboard.Local91Fragment
import resources.ResourceUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The local page's sub-tabs: the progress stops, then the tabs are set up, or retry is offered. */
class LocalTabsCallback(private val fragment: Local91Fragment) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        fragment.view?.findViewById<View>(R.id.rl_progress_bar)?.visibility = View.GONE
        if (response.isSuccessful && response.body() != null) {
            Local91Fragment.setUpTabs(fragment, response)
        } else {
            showRetry()
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        fragment.view?.findViewById<View>(R.id.rl_progress_bar)?.visibility = View.GONE
        showRetry()
    }

    private fun showRetry() {
        val context = fragment.context ?: return
        fragment.showErrorLayout(ResourceUtils.getLocalizedString(context, R.string.something_went_wrong), true)
    }
}
