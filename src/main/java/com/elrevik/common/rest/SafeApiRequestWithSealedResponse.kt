/*
 * Same request wrapper as SafeApiRequest, but failures are returned instead of thrown. Success
 * yields DataError around the body, and every failure yields MessageError with a message and a
 * null second argument. Messages come from the languageStrings map, then the string resource, with
 * literal backslash-n turned into line breaks, or are empty without a context. Error responses
 * carrying a body also post a ResponseDispatcher to the main looper. Callers branch on the
 * returned ApiError.
 */
package com.elrevik.common.rest

import android.os.Handler
import android.os.Looper
import com.money91.R
import com.elrevik.common.utils.ScrollStateAware
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import retrofit2.Response
import java.net.SocketTimeoutException

abstract class SafeApiRequestWithSealedResponse {

    suspend fun <T : Any> apiRequest(
        mContext: PayBoardIndicApplication?,
        call: suspend () -> Response<T>
    ): ApiError {
        return try {
            val response = call.invoke()
            if (response.isSuccessful) {
                // No !! is applied, so a successful response without a body reaches DataError as
                // null rather than failing.
                DataError(response.body())
            } else {
                if (response.errorBody() == null) {
                    val errorMessage = mContext?.let {
                        if (it.applicationContext is ScrollStateAware) {
                            val languageString =
                                (it.applicationContext as PayBoardIndicApplication).languageStrings
                            val resourceName = "no_response_body"
                            // The key lookup comes first, so the application's string map
                            // overrides the bundled resource.
                            languageString[resourceName]
                                ?: mContext.resources.getString(
                                    R.string.no_response_body
                                )
                        } else {
                            ""
                        }
                    }?.replace("\\n", "\n")
                    val error = errorMessage ?: ""
                    MessageError(error, null)
                } else {
                    // The text comes from AppUtils.extractErrorFromResponse, and the main-thread
                    // dispatch below receives the same Response object.
                    val failureValue = "${mContext?.let { AppUtils.extractErrorFromResponse(it,response) }}"
                    Handler(Looper.getMainLooper()).post(ResponseDispatcher(mContext, response))
                    MessageError(failureValue, null)
                }
            }
        } catch (ex: SocketTimeoutException) {
            // This catch must come before the generic one, because SocketTimeoutException is
            // itself an Exception and would otherwise get the generic message.
            val errorMessage = mContext?.let {
                if (it.applicationContext is ScrollStateAware) {
                    val languageString =
                        (it.applicationContext as PayBoardIndicApplication).languageStrings
                    val resourceName = "server_taking_too_long"
                    languageString[resourceName]
                        ?: mContext.resources.getString(
                            R.string.server_taking_too_long
                        )
                } else {
                    ""
                }
            }?.replace("\\n", "\n")
            val error = errorMessage ?: ""
            MessageError(error, null)
        } catch (e: Exception) {
            e.printStackTrace()
            // Example: an exception with message "closed" yields MessageError("closed", null). One
            // with a null message yields the localized something_went_wrong text, or "" with no
            // context.
            val errorMessage = if (e.message.isNullOrEmpty()) mContext?.let {
                if (it.applicationContext is ScrollStateAware) {
                    val languageString =
                        (it.applicationContext as PayBoardIndicApplication).languageStrings
                    val resourceName = "something_went_wrong"
                    languageString[resourceName]
                        ?: mContext.resources.getString(
                            R.string.something_went_wrong
                        )
                } else {
                    ""
                }
            }?.replace("\\n", "\n") else e.message
            val error = errorMessage ?: ""
            MessageError(error, null)
        }
    }
}
