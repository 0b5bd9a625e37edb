/*
 * Pairs a field name string with a FilterFieldValue holding one boolean; both are required.
 */
package com.elrevik.common.models

import java.io.Serializable

data class Filter(
    val filterField: String,
    val filterFieldValue: FilterFieldValue
) : Serializable
