/*
 * Both helpers move Gson parsing onto the Default dispatcher and suspend until it finishes.
 */
package com.elrevik.common.models

import com.google.gson.Gson

import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> convertGameResponse(
    message: String,
    type: Type,
): T = withContext(Dispatchers.Default) {
    Gson().fromJson(message, type)
}

/**
 * The raw class leaves T unknown, so data holds Gson's untyped values.
 */
suspend fun convertWebSdkResponse(message: String): BaseTambolaResponse<*> =
    withContext(Dispatchers.Default) {
        Gson()
            .fromJson(message, BaseTambolaResponse::class.java)
    }
