/*
 * Extends BaseModel and adds a non-null AdNetworkImpressionCountDTO payload in data.
 */
package com.elrevik.common.models

data class GenericResponseModel(
    val data : AdNetworkImpressionCountDTO
) : BaseModel()
