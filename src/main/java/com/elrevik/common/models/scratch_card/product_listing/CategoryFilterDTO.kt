/*
 * Holds one category filter choice with its id, label and image; selected is mutable and starts
 * false.
 */
package com.elrevik.common.models.scratch_card.product_listing

import java.io.Serializable

data class CategoryFilterDTO(
    var categoryId: Integer,
    var displayName: String,
    var displayImage: String,
    var selected: Boolean = false
) : Serializable
