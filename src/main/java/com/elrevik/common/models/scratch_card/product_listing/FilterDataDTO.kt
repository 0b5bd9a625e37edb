/*
 * Bundles the category and price filter choices into one Serializable object so both lists travel
 * together.
 */
package com.elrevik.common.models.scratch_card.product_listing

import java.io.Serializable

data class FilterDataDTO(
    var categoryFilterDTOs: List<CategoryFilterDTO>,
    var priceFilterDTOs: List<PriceFilterDTO>
) : Serializable
