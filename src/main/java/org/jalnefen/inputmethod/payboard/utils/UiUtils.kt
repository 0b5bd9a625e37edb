package org.jalnefen.inputmethod.payboard.utils

/**
 * Small text helpers for values shown in, or handed to, web pages.
 */
class UiUtils {
    companion object {
        /** The address without surrounding white space or quotes. */
        @JvmStatic
        fun trimUrl(url: String?): String = url?.trim()?.trim('"') ?: ""
    }
}
