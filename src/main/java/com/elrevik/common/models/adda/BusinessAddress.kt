/*
 * Holds a postal address as immutable, serializable data.
 */
package com.elrevik.common.models.adda

import java.io.Serializable

/**
 * Every part may be null.
 */
data class BusinessAddress(
    val city: String?,
    val country: String?,
    val state: String?,
    val street: String?,
    val street2: String?,
    val zipCode: String?
): Serializable
