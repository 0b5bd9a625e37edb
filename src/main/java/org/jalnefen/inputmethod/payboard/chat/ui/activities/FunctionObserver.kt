package org.jalnefen.inputmethod.payboard.chat.ui.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData Observer. Equality compares the wrapped function, so the same
 * action maps to equal observers.
 */
class FunctionObserver(val function: (Any?) -> Unit) : Observer<Any>,
    FunctionAdapter {

    override fun onChanged(p0: Any) {
        function.invoke(p0)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) =
        other is Observer<*> &&
                other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    /**
     * The hash comes from the same function that equals compares, so equal wrappers hash alike.
     */
    override fun hashCode() = function.hashCode()
}
