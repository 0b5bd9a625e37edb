package client.features.main.ui.home.dashboard

import android.view.View
import android.widget.RelativeLayout
import com.elrevik.common.models.app_home.NetworkStateResponseModel
import com.google.gson.Gson
import com.money91.R
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.payboard.ui.dashboard.NetworkCardFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The network card's refresh (NetworkCardFragment.fetchNetworkState): the fresh network state
 * replaces the card's and is bound again; the progress bar hides either way.
 */
class NetworkStateCallback(private val fragment: NetworkCardFragment) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (fragment.activity == null) {
            return
        }
        fragment.view?.findViewById<RelativeLayout>(R.id.progress_bar)?.visibility = View.GONE
        val body = response.body() ?: return
        val state = Gson().fromJson(body.string(), NetworkStateResponseModel::class.java)
        if (state?.data != null) {
            fragment.appHomeDTO?.userNetworkDTO = state
            fragment.setData()
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        fragment.view?.findViewById<RelativeLayout>(R.id.progress_bar)?.visibility = View.GONE
    }
}
