package callback

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes a suspended caller with the value it waited for (kind 2: the device's address). */
class ResumeCallback(val kind: Int, private val continuation: Continuation<String>) {
    fun onResult(value: String) = continuation.resume(value)
}
