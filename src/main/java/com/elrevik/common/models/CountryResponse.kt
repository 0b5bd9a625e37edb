/*
 * Wraps a nullable list of Country entries in a BaseModel subclass.
 */
package com.elrevik.common.models

data class CountryResponse(
    val data: ArrayList<Country>?
) : BaseModel()
