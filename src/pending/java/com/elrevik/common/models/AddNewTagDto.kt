package com.elrevik.common.models

import java.io.Serializable

import json.JsonKey

/**
 * JsonKey names fix the wire keys, so renaming a property keeps the JSON unchanged.
 */
data class AddNewTagDto(
    @JsonKey("name")
    val name: String,
    @JsonKey("nameHi")
    val nameHi: String,
    @JsonKey("textColor")
    val textColor: String,
    @JsonKey("contentTagId")
    val contentTagId: Long
) : Serializable
