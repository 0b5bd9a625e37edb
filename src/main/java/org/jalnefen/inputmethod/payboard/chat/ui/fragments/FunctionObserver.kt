package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData Observer; both type branches act the same.
 */
class FunctionObserver(val function: (Any?) -> Unit, val type: Int) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                function.invoke(t)
            }
            else -> {
                function.invoke(t)
            }
        }
    }

    /**
     * Equality goes by the wrapped function, so a second wrapper around the same function is
     * equal and can remove the first.
     */
    override fun equals(other: Any?) = when (type) {
        0 -> if ((other is Observer<*>) && (other is FunctionAdapter)) function == other.functionDelegate else false
        else -> if ((other is Observer<*>) && (other is FunctionAdapter)) function == other.functionDelegate else false
    }

    /**
     * Hashes the function to stay consistent with equals.
     */
    override fun hashCode() = when (type) {
        0 -> {
            function.hashCode()
        }
        else -> {
            function.hashCode()
        }
    }
}
