/*
 * Pairs a required action string with a token; both fields are mutable.
 */
package com.elrevik.common.models.mobyads

data class FetchWaletDetailsRequestDTO(
    var fsAction: String,
    var fsToken: String
)
