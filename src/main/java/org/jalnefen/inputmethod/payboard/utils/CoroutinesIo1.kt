/*
 * Invokes the suspending block directly in the caller's context, without switching dispatcher.
 */
package org.jalnefen.inputmethod.payboard.utils

suspend fun coroutinesIo1(work: suspend () -> Unit) {
    work()
}
