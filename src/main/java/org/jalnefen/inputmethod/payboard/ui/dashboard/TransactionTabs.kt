/*
 * A list preloaded with three transaction tab titles in fixed order.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

class TransactionTabs(adapter: HomeFragmentAdapter) : ArrayList<String>() {
    init {
        add("Tracked")
        add("Validated")
        add("Cash paid")
    }
}
