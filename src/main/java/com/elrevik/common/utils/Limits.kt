/*
 * Exposes three static integer constants, each set once when the companion loads, from h_2.r
 * calls.
 */
package com.elrevik.common.utils

import org.jalnefen.inputmethod.payboard.utils.merged.h_2

interface Limits {
    companion object {
        @JvmField
        val FIRST_LIMIT: Int = h_2.r(10)

        @JvmField
        val SECOND_LIMIT: Int = h_2.r(10)

        @JvmField
        val THIRD_LIMIT: Int = h_2.r(200)
    }
}
