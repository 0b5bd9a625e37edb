/*
 * Mutable, serializable holder for an identifier, a name and an image URL.
 */
package com.elrevik.common.models.chat.model

import java.io.Serializable

data class CoinGroupRequestDTO(
    var identifier: String,
    var name: String,
    var imageUrl: String
) : Serializable
