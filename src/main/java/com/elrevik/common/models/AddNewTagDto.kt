package com.elrevik.common.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * SerializedName names fix the wire keys, so renaming a property keeps the JSON unchanged.
 */
data class AddNewTagDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("nameHi")
    val nameHi: String,
    @SerializedName("textColor")
    val textColor: String,
    @SerializedName("contentTagId")
    val contentTagId: Long
) : Serializable
