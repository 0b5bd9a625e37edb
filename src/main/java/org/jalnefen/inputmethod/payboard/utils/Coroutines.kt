package org.jalnefen.inputmethod.payboard.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts a block on the main thread or on the IO pool, outside any lifecycle. */
object Coroutines {
    fun main(work: suspend () -> Unit): Job = CoroutineScope(Dispatchers.Main).launch { coroutinesMain1(work) }

    fun io(work: suspend () -> Unit): Job = CoroutineScope(Dispatchers.IO).launch { coroutinesIo1(work) }
}
