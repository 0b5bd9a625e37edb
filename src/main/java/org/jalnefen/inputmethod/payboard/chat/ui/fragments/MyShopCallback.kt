package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.view.View
import com.elrevik.common.custom_views.TextViewLocalized
import com.google.gson.JsonParser
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.indic.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The user's own shops (Shop91ParentFrag): "create shop" shows only while the user has none. */
class MyShopCallback(private val fragment: Shop91ParentFrag) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val body = response.body() ?: return
        val hasShop = try {
            JsonParser.parseString(body.string()).asJsonObject.getAsJsonArray("message").size() > 0
        } catch (e: Exception) {
            return
        }
        fragment.view?.findViewById<TextViewLocalized>(R.id.createChannel)?.visibility = if (hasShop) View.GONE else View.VISIBLE
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }
}
