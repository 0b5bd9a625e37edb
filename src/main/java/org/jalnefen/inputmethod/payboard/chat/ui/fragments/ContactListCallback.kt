package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The invite list's connections request: its answer, or its failure, ends the first page's loader. */
class ContactListCallback(private val fragment: InviteFriendConnectionList) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        fragment.showLoader(false)
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        fragment.showLoader(false)
    }
}
