/*
 * Holds one country's name, phone code, country code and optional flag, and is Java-serializable.
 */
package com.elrevik.common.models

import java.io.Serializable

data class Country(
    val id: Int,
    val country: String,
    val phoneCode: String,
    val countryCode: String,
    val flag: String?
) : Serializable
