package org.jalnefen.inputmethod.payboard.ui

import android.view.View
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The server's answer to a like or unlike sent from the like sheet. On success the sheet takes
 * the new state (its label flips) and the list of likers is loaded again from the first page;
 * on failure the error is shown. kind 1 is the sheet's own toggle.
 */
class LikeResponseCallback(
    val fragment: LikeBottomSheet,
    val liked: Boolean,
    val kind: Int
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (fragment.activity == null) return
        fragment.progressBar?.visibility = View.GONE
        if (response.body() == null) {
            AppUtils.handleErrorResponse(fragment.activity, response)
            return
        }
        fragment.isLiked = liked
        fragment.updateLikeLabel()
        fragment.retryLayout?.visibility = View.GONE
        fragment.page = 0
        fragment.comments.clear()
        fragment.commentAdapter?.notifyDataSetChanged()
        fragment.postId?.let { fragment.fetchLikes(it.toLong()) }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        if (fragment.activity == null) return
        fragment.progressBar?.visibility = View.GONE
        AppUtils.showNetworkError(fragment.activity)
    }
}
