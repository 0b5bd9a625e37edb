package io.persona3.android.pms.ads.utils

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** When the device's address can't be found, resumes the caller with the request's key instead. */
class GiftKeyListener(private val key: String, private val continuation: Continuation<String>) {
    fun onFailure() = continuation.resume(key)
}
