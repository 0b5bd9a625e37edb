/*
 * Holds a sales listing result with its filter data, SaleProductDTO items and totalRecords;
 * categoryId and requestedCategoryId are kept as separate fields.
 */
package com.elrevik.common.models.scratch_card.product_listing

import com.elrevik.common.models.mallFeed.SaleProductDTO

import java.io.Serializable

data class SalesResponseDTO(
    var filterDataDTO: FilterDataDTO,
    var saleProductDTOs: List<SaleProductDTO>,
    var titile: String,
    var categoryId: Int,
    var requestedCategoryId: Int,
    var totalRecords: Long,
    var detailUrl: String


) : Serializable
