package org.jalnefen.inputmethod.payboard.ui.dashboard.compose_screens

// Same content type (none) for every drawer item.
internal object SupportScreenItemKeyNone : (Any?) -> Any? {
    /**
     * Returns null for every item, so all drawer rows share one content type.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
