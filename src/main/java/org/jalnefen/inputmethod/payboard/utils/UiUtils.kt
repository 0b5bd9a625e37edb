package org.jalnefen.inputmethod.payboard.utils

/**
 * Small helpers for values shown in, or handed to, web pages, and for row arrows.
 */
class UiUtils {
    companion object {
        /** The address without surrounding white space or quotes. */
        @JvmStatic
        fun trimUrl(url: String?): String = url?.trim()?.trim('"') ?: ""

        /** Turns a row's arrow to show its list open (pointing up) or closed. */
        @JvmStatic
        fun setArrowExpanded(arrow: android.view.View, expanded: Boolean) {
            arrow.rotation = if (expanded) 180f else 0f
        }
    }
}
