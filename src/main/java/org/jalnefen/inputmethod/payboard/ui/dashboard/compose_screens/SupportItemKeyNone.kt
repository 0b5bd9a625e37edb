package org.jalnefen.inputmethod.payboard.ui.dashboard.compose_screens

// Same content type (none) for every channel item.
internal object SupportItemKeyNone : (Any?) -> Any? {
    /**
     * Returns null for every item, so all channel rows share one content type.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
