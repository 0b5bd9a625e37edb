package org.jalnefen.inputmethod.payboard.channel

import com.elrevik.common.models.chat.model.channel_model.ChannelData
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The server's answer for ChannelGroupFragment's channel ({httpStatus, data}): the channel as stored
 * there (its subscription and member count) replaces the one the screen was opened with.
 */
class ChannelInfoCallback(private val fragment: ChannelGroupFragment) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val body = response.body() ?: return
        try {
            val json = JSONObject(body.string())
            if (json.optInt("httpStatus") != 200 || !json.has("data")) {
                return
            }
            val channel = Gson().fromJson(json.getJSONObject("data").toString(), ChannelData::class.java)
            if (fragment.view != null && channel != null) {
                fragment.setChannel(channel)
                fragment.bindChannelDetails()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }
}
