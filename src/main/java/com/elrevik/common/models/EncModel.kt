/*
 * Serializable holder for a single string value.
 */
package com.elrevik.common.models

data class EncModel(
    var data:String
):java.io.Serializable
