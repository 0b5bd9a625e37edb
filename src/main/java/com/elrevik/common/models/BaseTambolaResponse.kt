/*
 * Response wrapper with nullable reason, code and payload of any type.
 */
package com.elrevik.common.models

data class BaseTambolaResponse<T>(
    val reason: String?,
    val code: String?,
    val data: T?
)
