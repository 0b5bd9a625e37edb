/*
 * Uploads an image file as a multipart request and parses the first media variant's URL from the
 * JSON reply. It then reports that URL, or any exception, to the optional listener on the main
 * dispatcher.
 */
package org.jalnefen.inputmethod.payboard.utils

import com.elrevik.common.rest.PayBoardApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RetrofitProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

internal suspend fun uploadImage1(destinationFile: File, listener: UploadMarkerInterface? = null) {
    try {
        val imageFileBody =
            destinationFile.asRequestBody("image/*".toMediaTypeOrNull())
        // The form field is named image and carries the file's own name as its filename.
        val requestBody = MultipartBody.Part.createFormData(
            "image",
            destinationFile.name, imageFileBody
        )
        val call = RetrofitProvider.getClientWithTimeout(
            PayBoardIndicApplication.getInstance(),
            70L
        ).create(PayBoardApi::class.java).uploadImage(requestBody)

        when (listener?.mode) {
            1 -> Thread.currentThread().name
        }

        // execute blocks the current thread until the response arrives.
        val response = call.execute()
        val json = response.body()!!.string()

        // Expects a top-level mediaVariantDTOs array; a missing key, an empty array or a null body
        // throws, and the catch below handles it.
        val obj = JSONObject(json).getJSONArray("mediaVariantDTOs").getJSONObject(0)
        val url = obj.getString("url")
        withContext(Dispatchers.Main) {
            listener?.onFileUploaded(url)
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        withContext(Dispatchers.Main) {
            listener?.onFileUploadError("EXCEPTION_UPLOADING", ex.message)
        }
    }
}
