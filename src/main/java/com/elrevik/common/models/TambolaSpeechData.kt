/*
 * Carries one optional message string, which is null when constructed without arguments.
 */
package com.elrevik.common.models

data class TambolaSpeechData(
    val message: String? = null
)
