/*
 * Adapts a lambda into an Observer that hands each onChanged value straight to that lambda.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T : Any?>(private val function: (t: T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate() = function

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // Equals any other Observer adapter wrapping an equal function, consistent with hashCode
        // below.
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()

}
