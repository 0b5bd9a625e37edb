/*
 * Describes one price filter range from minPrice to maxPrice with a label; selected is mutable and
 * starts false.
 */
package com.elrevik.common.models.scratch_card.product_listing

import java.io.Serializable

data class PriceFilterDTO(
    var minPrice: Long,
    var maxPrice: Long,
    var displayName: String,
    var selected: Boolean = false
) : Serializable
