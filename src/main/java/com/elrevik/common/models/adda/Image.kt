/*
 * Pairs a required integer id with an image URL that may be null.
 */
package com.elrevik.common.models.adda

import java.io.Serializable

data class Image(
    val id: Int,
    val imageURL: String?
):Serializable {
}
