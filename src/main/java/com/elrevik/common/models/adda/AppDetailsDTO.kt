/*
 * Serializable data holder for an app's name and image URL, both nullable.
 */
package com.elrevik.common.models.adda

import java.io.Serializable

data class AppDetailsDTO(val name: String?, val imageURL: String?) : Serializable
