package app.feature.core.shared.ui.callbacks

import android.view.View
import com.google.gson.JsonParser
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.dashboard.Local91Fragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The user's own shops (Local91Fragment): "manage shop" shows only while the user has one. */
class MyShopCallback(private val fragment: Local91Fragment) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val body = response.body() ?: return
        val hasShop = try {
            JsonParser.parseString(body.string()).asJsonObject.getAsJsonArray("message").size() > 0
        } catch (e: Exception) {
            return
        }
        fragment.view?.findViewById<View>(R.id.manageShopButton)?.visibility = if (hasShop) View.VISIBLE else View.GONE
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }
}
