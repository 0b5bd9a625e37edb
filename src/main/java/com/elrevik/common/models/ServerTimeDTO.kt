/*
 * Carries only an already formatted date string, with no numeric timestamp to compare or compute
 * with.
 */
package com.elrevik.common.models

data class ServerTimeDTO(
    val formattedDate: String,
)
