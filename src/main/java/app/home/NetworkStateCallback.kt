/*
 * Handles the result of a network-state request for a utility card. A Retrofit Response body is
 * parsed with Gson into a NetworkStateResponseModel. When its data is present, the model is stored
 * on the adapter's AppHomeDTO, the holder's progress bar is hidden and the adapter's dialog is
 * shown. Null or non-Response results are ignored.
 */
package app.home

import android.view.View
import callbacks.ResultCallback
import com.google.gson.Gson
import com.elrevik.common.models.app_home.NetworkStateResponseModel
import okhttp3.ResponseBody
import retrofit2.Response

class NetworkStateCallback(
        private val viewModel: UtilityCardAdapter,
        private val binding: UtilityCardViewHolder
) : ResultCallback {

    override fun onSuccess(`object`: Any?) {

        if (`object` != null) {

            try {

                if (`object` is Response<*>) {

                    val _result: NetworkStateResponseModel = Gson().fromJson(
                            (`object`.body() as ResponseBody).string(),
                            NetworkStateResponseModel::class.java
                    )

                    if (_result.data != null) {
                        // Stored before the dialog call, which reads the value back from
                        // appHomeDTO.
                        viewModel.appHomeDTO.userNetworkDTO = _result

                        binding.progressBar.visibility = View.GONE

                        viewModel.showNetworkStateDialog(viewModel.appHomeDTO.userNetworkDTO)

                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onFailure() {

    }

}
