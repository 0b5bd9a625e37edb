/*
 * Mutable record of a numbered template's title, offer, time and description; it is not
 * Serializable.
 */
package com.elrevik.common.models.chat.model

data class ShopTemplate (
    var templateNumber: Int,
    var title: String,
    var offer: String,
    var time: String,
    var description: String
)
