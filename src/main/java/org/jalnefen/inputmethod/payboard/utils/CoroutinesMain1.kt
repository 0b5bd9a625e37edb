/*
 * Runs the suspending block in the caller's own context, with no dispatcher switch.
 */
package org.jalnefen.inputmethod.payboard.utils

suspend fun coroutinesMain1(work: suspend () -> Unit) {
    work()
}
