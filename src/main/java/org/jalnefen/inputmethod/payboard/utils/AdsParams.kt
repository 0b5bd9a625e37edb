package org.jalnefen.inputmethod.payboard.utils

/**
 * One named value handed back to a mini app page (for example the path of a compressed video).
 */
data class AdsParams(val key: String, val value: String)
