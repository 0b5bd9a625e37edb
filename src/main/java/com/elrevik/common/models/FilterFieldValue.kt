/*
 * Holds the single boolean that a Filter applies to its named field.
 */
package com.elrevik.common.models

import java.io.Serializable

data class FilterFieldValue(
    val value: Boolean
) : Serializable
