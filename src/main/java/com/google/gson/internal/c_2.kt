package com.google.gson.internal

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.ServerError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.jalnefen.inputmethod.payboard.rest.ServerSetting
import org.json.JSONObject

/**
 * The ad SDK's HTTP client for its ad server: GET of a creative and POST of ad events, JSON both
 * ways. An answer other than 2xx throws a Volley ServerError that carries its status and body, as
 * the SDK's failure paths read them.
 *
 * Under the same name the release build keeps a key pair (kind 10): the public key in `c`, the
 * private key in `b`.
 */
class c_2 private constructor(private val client: OkHttpClient?, @JvmField val b: Any?, @JvmField val c: Any?) {
    constructor(context: Context) : this(OkHttpClient.Builder().addInterceptor(ServerSetting.INTERCEPTOR).build(), null, null)

    constructor(publicKey: Any?, privateKey: Any?, kind: Int) : this(null, privateKey, publicKey)

    /** GET url; the answer's JSON. */
    suspend fun k(url: String): JSONObject = call(Request.Builder().url(url).get().build())

    /** POST data to url with the headers given. */
    suspend fun n(url: String, data: JSONObject, headers: HashMap<*, *>): JSONObject {
        val builder = Request.Builder().url(url)
            .post(data.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
        headers.forEach { (key, value) -> builder.header(key.toString(), value.toString()) }
        return call(builder.build())
    }

    private suspend fun call(request: Request): JSONObject = withContext(Dispatchers.IO) {
        client!!.newCall(request).execute().use { response ->
            val body = response.body?.bytes() ?: ByteArray(0)
            if (!response.isSuccessful) {
                throw ServerError(NetworkResponse(response.code, body, false, 0L, emptyList()))
            }
            val text = String(body)
            if (text.isBlank()) JSONObject() else JSONObject(text)
        }
    }
}
