/*
 * Parses a web SDK message and dispatches work for the bridge's fragment by the message's reason.
 * Exit and vibration post an OneAppDispatchRunnable to the main thread. For text-to-speech, the
 * event is parsed again as a BaseTambolaResponse with speech data, and its message text goes to D
 * with 14 and a main-thread Handler. An unknown reason, a failed parse or a missing fragment does
 * nothing.
 */
package org.jalnefen.inputmethod.payboard.utils

import android.os.Handler
import android.os.Looper

import com.google.gson.reflect.TypeToken
import com.elrevik.common.models.BaseTambolaResponse
import com.elrevik.common.models.TambolaSpeechData
import com.elrevik.common.models.convertGameResponse
import com.elrevik.common.models.convertWebSdkResponse

import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppDispatchRunnable

suspend fun processWebSdkEvents(message: String?, bridge: WebMessageBridge) {
    // A null message is parsed as an empty string instead of returning early.
    val event = message ?: ""
    val fragment = bridge.fragment

    val webSdkResponse = convertWebSdkResponse(event)
    when (webSdkResponse?.reason) {
        "sdk-exit" -> {
            fragment ?: return
            // the fragment handles the SDK exit on the main thread
            Handler(Looper.getMainLooper()).post(OneAppDispatchRunnable(fragment, 4))
        }
        "text-to-speech" ->{
            fragment?:return
            // TypeToken keeps the nested generic type, so Gson parses data as TambolaSpeechData.
            val type = object : TypeToken<BaseTambolaResponse<TambolaSpeechData?>?>() {}.type
            val response = convertGameResponse<BaseTambolaResponse<TambolaSpeechData?>?>(event, type)
            // Nothing is passed on when the response, its data or the message text is null.
            response?.data?.message?.let {
                val instance = fragment
                val message = it
                org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.D(instance, message, 14, Handler(Looper.getMainLooper()))
            }

        }

        "vibration" -> {
            fragment ?: return
            // the fragment vibrates on the main thread
            Handler(Looper.getMainLooper()).post(OneAppDispatchRunnable(fragment, 0))
        }
    }
}
