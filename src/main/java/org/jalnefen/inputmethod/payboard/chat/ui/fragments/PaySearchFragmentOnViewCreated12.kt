/*
 * A callback that ignores its Boolean argument and redraws the whole list through the fragment's
 * adapter.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

class PaySearchFragmentOnViewCreated12(private val fragment: PaySearchFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.adapter.notifyDataSetChanged()
    }
}
