package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: (Any?) -> Any?,
    private val mode: Int,
) : Observer<Any?>, FunctionAdapter {
    /**
     * Exposes the wrapped function so LiveData can match observers by their delegate.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two observers wrapping the same function are equal whatever their mode, so removeObserver
     * finds an equivalent wrapper.
     */
    override fun equals(other: Any?): Boolean {
        return when (mode) {
            0 -> if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false
            else -> if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false
        }
    }

    /**
     * Hashes only the delegate, to stay consistent with equals.
     */
    override fun hashCode(): Int = when (mode) {
        0 -> function.hashCode()
        else -> function.hashCode()
    }

    override fun onChanged(v: Any?) {
        when (mode) {
            0 -> function.invoke(v)
            else -> function.invoke(v)
        }
    }
}
