/*
 * Runs a suspending Retrofit call and either returns the successful body or throws ApiException
 * with a user-facing message. Every failure path builds its message the same way: look up a key in
 * the application's languageStrings map, fall back to the bundled string resource, then turn
 * literal backslash-n sequences into real line breaks. With no context the message is empty. Error
 * responses that carry a body also post a ResponseDispatcher to the main thread before throwing.
 */
package com.elrevik.common.rest

import android.os.Handler
import android.os.Looper
import com.money91.R
import com.elrevik.common.utils.ApiException
import com.elrevik.common.utils.ScrollStateAware
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import retrofit2.Response
import java.net.SocketTimeoutException

abstract class SafeApiRequest {

    suspend fun <T: Any> apiRequest(mContext: PayBoardIndicApplication?, call: suspend () -> Response<T>) : T {
        try {
            val response = call.invoke()
            if(response.isSuccessful){
                // A successful response with no body fails this !! check, and the resulting
                // NullPointerException is handled by the generic catch below.
                return response.body()!!
            }else{
                if(response.errorBody() == null){
                    val errorMessage = mContext?.let {
                        if (it.applicationContext is ScrollStateAware) {
                            val languageString = (it.applicationContext as PayBoardIndicApplication).languageStrings
                            val resourceName = "no_response_body"
                            languageString[resourceName] ?: mContext.resources.getString(R.string.no_response_body)
                        } else {
                            ""
                        }
                    }?.replace("\\n","\n")
                    val error = errorMessage ?: ""
                    throw ApiException(error)
                }

                val failureValue: String = "${mContext?.let { AppUtils.extractErrorFromResponse(it,response) }}"
                // Posting to the main looper makes the dispatcher run on the UI thread, even when
                // apiRequest runs on a background dispatcher.
                Handler(Looper.getMainLooper()).post(ResponseDispatcher(mContext, response))

                throw ApiException(failureValue)
            }
        }catch (ex: SocketTimeoutException){
            ex.printStackTrace()
            val errorMessage = mContext?.let {
                if (it.applicationContext is ScrollStateAware) {
                    val languageString = (it.applicationContext as PayBoardIndicApplication).languageStrings
                    val resourceName = "server_taking_too_long"
                    languageString[resourceName] ?: mContext.resources.getString(R.string.server_taking_too_long)
                } else {
                    ""
                }
            }?.replace("\\n","\n")
            val error = errorMessage ?: ""
            throw ApiException(error)
        }catch (e: Exception){
            e.printStackTrace()
            // Non-empty messages pass through unchanged. This includes ApiExceptions thrown above,
            // if ApiException extends Exception. Only an empty or null message switches to the
            // localized fallback.
            val errorMessage = if (e.message.isNullOrEmpty()) mContext?.let {
                if (it.applicationContext is ScrollStateAware) {
                    val languageString = (it.applicationContext as PayBoardIndicApplication).languageStrings
                    val resourceName = "something_went_wrong"
                    languageString[resourceName] ?: mContext.resources.getString(R.string.something_went_wrong)
                } else {
                    ""
                }
            }?.replace("\\n","\n") else e.message
            val error = errorMessage ?: ""
            throw ApiException(error)
        }
    }
}
