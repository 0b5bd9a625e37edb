/*
 * Runs on an IO coroutine: it checks that the source is a readable video, compresses it with
 * VideoController when its bytes-per-millisecond ratio is high, checks the output, then uploads
 * whichever file is left as a multipart request. Upload results and errors reach the listener on
 * the main dispatcher, while compression percentages are forwarded from IO coroutines. Several
 * steps fall back to sourcePath, so the original file is uploaded whenever compression is skipped,
 * fails or produces output that looks broken.
 */
package org.jalnefen.inputmethod.payboard.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.elrevik.common.rest.PayBoardApi
import com.vincent.videocompressor.VideoController
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class VideoCompressUtil {

    companion object {
        fun compressVideo(
            sourcePath: String,
            destinationPath: String,
            startMillis: Long,
            endMillis: Long,
            quality: Int,
            listener: UploadMarkerInterface?
        ) {
            // The parameter is shadowed by a var so that the fallback branches below can redirect
            // the upload to sourcePath.
            var destinationPath = destinationPath
            CoroutineScope(Dispatchers.IO).launch {
                // Reject sources that cannot be read as a video
                try {
                    val retriever = MediaMetadataRetriever()
                    retriever.setDataSource(sourcePath)
                    // Only whether this frame grab throws matters here; the returned bitmap is
                    // discarded.
                    retriever.getFrameAtTime(100L)
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        listener?.onFileUploadError("INVALID_VIDEO", null)
                    }
                    return@launch
                }

                try {
                    val retriever = MediaMetadataRetriever()
                    retriever.setDataSource(sourcePath)
                    // The duration is in milliseconds. A missing value throws a
                    // NullPointerException, and a zero value makes the division below throw; both
                    // end up reported as EXCEPTION_COMPRESSING.
                    val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
                    // Compress only when the file holds more than 280 bytes per millisecond
                    if (File(sourcePath).length() / duration > 280f) {
                        // Example: 31,457,280 bytes over 60,000 ms gives 524 by Long division, so
                        // this branch runs; 10,000,000 bytes over the same duration gives 166, and
                        // the original file is used instead.
                        try {
                            VideoController.getInstance().a(
                                sourcePath,
                                destinationPath,
                                startMillis,
                                endMillis,
                                quality
                            ) { percent ->
                                CoroutineScope(Dispatchers.IO).launch {
                                    // A new IO coroutine is launched for each callback, so the
                                    // listener receives percentages off the main thread.
                                    listener?.driveVideoCompressUploadPercent(percent)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A compression exception is not reported to the listener; the upload
                            // continues with the original file.
                            destinationPath = sourcePath
                        }
                    } else {
                        destinationPath = sourcePath
                    }

                    var bitmap: Bitmap? = null
                    val compressedDuration: Long = try {
                        val compressedRetriever = MediaMetadataRetriever()
                        compressedRetriever.setDataSource(destinationPath)
                        // The time argument is in microseconds, so this grabs the frame at two
                        // seconds. A null bitmap marks the output as unusable below.
                        bitmap = compressedRetriever.getFrameAtTime(2000000L)
                        compressedRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any read failure yields a duration of 0, which the check below treats as
                        // unusable because 0 is at most 1500.
                        0L
                    }
                    // Fall back to the original file when the output looks unusable
                    if (compressedDuration <= 1500L || bitmap == null) {
                        destinationPath = sourcePath
                    }
                    var file = File(destinationPath)
                    // This second guard makes the code fall back even after the metadata check
                    // passed, if the chosen file is missing or empty.
                    if (!file.exists() || file.length() <= 0L) {
                        file = File(sourcePath)
                    }

                    try {
                        val name = file.name
                        val requestBody = file.asRequestBody("video/*".toMediaTypeOrNull())
                        val part = MultipartBody.Part.createFormData("image", name, requestBody)
                        // execute() blocks, which this IO coroutine allows. A null body throws a
                        // NullPointerException, which is reported as EXCEPTION_UPLOADING.
                        val responseBody: String =
                            ApiClient.getClient(PayBoardIndicApplication.getInstance(), 70L)
                                .create(PayBoardApi::class.java)
                                .uploadMediaFile(part)
                                .execute().body()!!.string()
                        // The url is taken from the first mediaVariantDTOs entry. An empty array
                        // or a missing key throws JSONException, which is caught as an upload
                        // error.
                        val url =
                            JSONObject(responseBody).getJSONArray("mediaVariantDTOs").getJSONObject(
                                0
                            ).getString("url")

                        withContext(Dispatchers.Main) {
                            listener?.onFileUploaded(url)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        withContext(Dispatchers.Main) {
                            listener?.onFileUploadError("EXCEPTION_UPLOADING", e.message)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        // This is reached only for failures outside the upload block, such as a
                        // missing or zero source duration.
                        listener?.onFileUploadError("EXCEPTION_COMPRESSING", e.message)
                    }
                }
            }
        }
    }
}
