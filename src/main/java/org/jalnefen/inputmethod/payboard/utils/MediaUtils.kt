/*
 * Gathers media helpers that lean on the application instance: image upload to Firebase Storage,
 * video compression and trimming with mp4parser, a payout dialog, sound file locations and
 * coroutine launchers. Uploads and compressions check input and network first, report early
 * failures as codes through OneAppWebViewCallback, then move to an IO coroutine with launchIo.
 * Video work runs compressVideo, compressVideoTask, compressAndTrimVideo, then VideoCompressor
 * and, when bounds are given, trimVideo, which snaps bounds to key frames with getSyncSampleTime.
 * The payout dialog fetches details first, and only then can collectDueToday post the collect
 * request.
 */
package org.jalnefen.inputmethod.payboard.utils

import android.app.Dialog
import android.content.Context
import android.os.Environment
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.net.toUri
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.money91.R
import com.elrevik.common.custom_views.TextViewLocalized
import com.googlecode.mp4parser.FileDataSourceImpl
import com.googlecode.mp4parser.authoring.Track
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import com.googlecode.mp4parser.authoring.tracks.AppendTrack
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeRequestCallback
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewCallback
import permissions.PermissionUtils
import app.background.StringResolver
import com.elrevik.common.utils.CommonUtils

/**
 * Utility object for common media and Firebase operations.
 */
object MediaUtils {

    @JvmStatic
    fun uploadImage(srcPath: String?, callback: OneAppWebViewCallback) {
        // Early failures come back as codes through onImageResult with a null URL; only a present
        // path on a connected device reaches the upload coroutine.
        if (srcPath == null) {
            callback.onImageResult("SOURCE_PATH_NULL", null)
            return
        }
        if (!AppUtils.isNetworkAvailable(PayBoardIndicApplication.getInstance())) {// Check for network before uploading
            callback.onImageResult("NO_INTERNET", null)
            return
        }
        // Upload to Firebase Storage
        val fileToUpload = File(srcPath)
        launchIo {
            uploadImageTask(fileToUpload, callback)
        }
    }

    @JvmStatic
    fun showPayoutCollectDialog(context: Context?, requestCallback: HomeRequestCallback) {
        if (context == null) return
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_payout_collect)
        // Not cancelable, so back presses and outside taps do nothing; the dialog closes only
        // through ivClose or a successful collect.
        dialog.setCancelable(false)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.decorView?.setBackgroundResource(R.color.transparent)

        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)
        val lnrCollectAmount = dialog.findViewById<LinearLayout>(R.id.lnrCollectAmount)
        val txtYesterdayAwards = dialog.findViewById<TextViewLocalized>(R.id.txtYesterdayAwards)
        val tvAmount = dialog.findViewById<TextViewLocalized>(R.id.tvAmount)
        val tvDescription = dialog.findViewById<TextViewLocalized>(R.id.tvDescription)
        val ivWallet = dialog.findViewById<ImageView>(R.id.ivWallet)
        val txtCollectNow = dialog.findViewById<TextViewLocalized>(R.id.txtCollectNow)
        val progressBar = dialog.findViewById<RelativeLayout>(R.id.rl_progress_bar)

        ivClose?.setOnClickListener {
            // Closing without collecting leaves the payout uncollected.
            requestCallback.onFailure()
            dialog.dismiss()
        }
        txtCollectNow?.setOnClickListener {
            // An offline tap only shows a toast; no request is sent and the button stays enabled.
            if (!isInternetAvailable(context)) {
                ViewUtils.showToast(context, "No internet connection. Please check your network.")
                progressBar?.visibility = View.GONE
                return@setOnClickListener
            }
            collectDueToday(dialog, context, requestCallback)
        }
        // The progress overlay stays up until fetchAppDetails answers; both branches below hide it
        // again.
        progressBar?.let { ViewUtils.showView(it) }
        AppUtils.fetchAppDetails(context) { response ->
            if (response.isNullOrEmpty()) {
                ViewUtils.showToast(context, "No internet connection. Please check your network.")
                txtCollectNow.visibility = View.VISIBLE
                ViewUtils.hideView(progressBar)
                return@fetchAppDetails
            }
            // Only the first entry of the reply is read.
            val payload = response[0]
            // A positive selfPayout fills the amount card; zero or less shows the empty-state text
            // and icon and hides the collect button, so nothing can be collected.
            if (payload.selfPayout > 0) {
                txtYesterdayAwards.text =
                    context.getString(R.string.str_avg_two_days_earning_awards)
                tvAmount.text = CommonUtils.formatAmountWhole(
                    payload.selfPayout
                )
                tvDescription.text = context.getString(R.string.str_last_two_days_earning_awards_desc)
                ivWallet.setImageResource(R.drawable.ic_wallet_money)
                txtCollectNow.text = context.getString(R.string.str_collect_now)
            } else {
                tvAmount.text = ""
                tvDescription.text =
                    context.getString(R.string.str_empty_last_two_days_earning_awards_desc)
                ivWallet.setImageResource(R.drawable.ic_no_wallet)
                // With the amount blank, the smaller f_12sp size is applied in raw pixels taken
                // from the dimension resource.
                tvAmount.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimensionPixelSize(R.dimen.f_12sp).toFloat()
                )
                txtCollectNow.visibility = View.GONE
            }
            ViewUtils.hideView(progressBar)
            lnrCollectAmount.visibility = View.VISIBLE
        }

        dialog.show()
    }

    /**
     * Collects today's self payout: on success the sheet closes, the amount shows as collected and
     * the card is told to hide it; on failure the message is shown and the button comes back.
     */
    private fun collectDueToday(dialog: Dialog, context: Context, requestCallback: HomeRequestCallback) {
        val progressBar = dialog.findViewById<RelativeLayout>(R.id.rl_progress_bar)
        val txtCollectNow = dialog.findViewById<TextViewLocalized>(R.id.txtCollectNow)
        progressBar?.visibility = View.VISIBLE
        // The button stays disabled for the whole request, since a disabled view ignores clicks,
        // so a second collect can't be sent; only a failure enables it again.
        txtCollectNow?.isEnabled = false
        AppUtils.collectSelfPayout(context, object : callbacks.ResultCallback3 {
            override fun onSuccess(data: Any?) {
                progressBar?.visibility = View.GONE
                ViewUtils.showToast(context, context.getString(R.string.str_collect_now))
                dialog.dismiss()
                requestCallback.onSuccess()
            }

            override fun onFailure() {
                progressBar?.visibility = View.GONE
                txtCollectNow?.isEnabled = true
                requestCallback.onFailure()
            }

            // A non-empty server message is shown first, then the plain failure path hides
            // progress, re-enables the button and reports failure.
            override fun onFailure(message: String?) {
                if (!message.isNullOrEmpty()) ViewUtils.showToast(context, message)
                onFailure()
            }
        })
    }

    @JvmStatic
    fun isInternetAvailable(context: Context): Boolean {
        // Used by the collect button; upload and compression check AppUtils.isNetworkAvailable
        // instead.
        return PermissionUtils.isNetworkConnected(context)
    }

    @JvmStatic
    fun compressVideo(srcPath: String?, quality: Int, callback: OneAppWebViewCallback) {
        if (srcPath == null) {
            callback.onImageResult("SOURCE_PATH_NULL", null)
            return
        }
        // getExternalFilesDir returns null when shared storage is unavailable, which is reported
        // as ERROR_CREATING_DESTINATION_PATH.
        val externalFilesDir = PayBoardIndicApplication.getInstance()
            .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/M91/Videos")
        if (externalFilesDir?.path == null) {
            callback.onImageResult("ERROR_CREATING_DESTINATION_PATH", null)
            return
        }
        if (!AppUtils.isNetworkAvailable(PayBoardIndicApplication.getInstance())) {
            callback.onImageResult("NO_INTERNET", null)
            return
        }
        // A random UUID gives each call its own file name; -1 for both times below tells
        // compressAndTrimVideo to compress without trimming.
        var compressedPath = externalFilesDir.path + "/" + UUID.randomUUID() + ".mp4"
        launchIo {
            compressVideoTask(srcPath, compressedPath, -1L, -1L, quality, callback)
        }
    }

    suspend fun compressVideoTask(
        sourcePath: String,
        compressedPath: String,
        startTime: Long,
        endTime: Long,
        quality: Int,
        callback: OneAppWebViewCallback
    ) {
        var result: String?
        withContext(Dispatchers.IO) {
            // The compressor runs on an IO thread, and its own reports reach the page on the main
            // thread; the continuation turns its completion lambda into a suspend result.
            result = suspendCancellableCoroutine { continuation ->
                compressAndTrimVideo(sourcePath, compressedPath, startTime, endTime, quality, callback) { compressedPath ->
                    continuation.resume(compressedPath)
                }
            }
        }

        // A null result is still reported under COMPRESSED_PATH, with the text "null" as its
        // value, so the page gets an answer either way.
        withContext(Dispatchers.Main) {
            if (result != null) {
                val params = HashMap<String, AdsParams>()
                params["compressedPath"] = AdsParams(key = "compressedPath", value = result!!)
                callback.onRegisterResult("COMPRESSED_PATH", params)
            } else {
                val params = HashMap<String, AdsParams>()
                params["compressedPath"] = AdsParams(key = "compressedPath", value = "null")
                callback.onRegisterResult("COMPRESSED_PATH", params)
            }
        }
    }

    /**
     * Snaps a time in seconds to the track's key frames. It first turns each sync sample into its
     * start time by summing sample durations divided by the timescale, then returns the last sync
     * time at or before date, or with isEnd the first one after it. Example with 1 s samples and
     * sync samples 1, 4, 7: the times are 0, 3, 6, so date 4.0 gives 3.0, or 6.0 with isEnd.
     */
    @JvmStatic
    fun getSyncSampleTime(inMovie: Track, date: Double, isEnd: Boolean): Double {
        val syncSamples = inMovie.syncSamples
        val syncTimes = DoubleArray(syncSamples.size)

        var currentTime = 0.0
        var previousTime = 0.0
        var syncSampleCounter = 1L

        for (i in 0 until inMovie.sampleDurations.size) {
            val delta = inMovie.sampleDurations[i]

            // Sync sample numbers count from 1, matching syncSampleCounter, and binarySearch needs
            // them sorted; a hit stores the current time at that sync entry's index.
            if (Arrays.binarySearch(inMovie.syncSamples, syncSampleCounter) >= 0) {
                syncTimes[Arrays.binarySearch(inMovie.syncSamples, syncSampleCounter)] = currentTime
            }
            syncSampleCounter++
            currentTime += delta.toDouble() / inMovie.trackMetaData.timescale
        }

        for (syncSample in syncTimes) {
            if (syncSample > date) {
                return if (isEnd) syncSample else previousTime
            }
            previousTime = syncSample
        }

        // If no sync time is after date, the last one is returned; an empty sync list would fail
        // here, so only tracks with sync samples are passed in.
        return syncTimes[syncTimes.size - 1]
    }

    /**
     * Launches a coroutine on Dispatchers.IO.
     * Provides a CoroutineScope for launching new coroutines.
     * @param configuration An extension function for CoroutineScope.
     */
    @JvmStatic
    fun launchIo(configuration: suspend CoroutineScope.() -> Unit) {
        // Each call makes a fresh scope that is not kept, so the job can't be cancelled through
        // this object and runs until its block returns.
        CoroutineScope(Dispatchers.IO).launch {
            configuration()
        }
    }

    /**
     * Launches a coroutine on Dispatchers.Main.
     * Provides a CoroutineScope for launching new coroutines.
     * @param configuration An extension function for CoroutineScope.
     */
    @JvmStatic
    fun launchInBackground(configuration: suspend CoroutineScope.() -> Unit) = launchIo(configuration)

    /**
     * Same as launchMain under another name.
     */
    @JvmStatic
    fun getMainLooperVariant(configuration: suspend CoroutineScope.() -> Unit) = launchMain(configuration)

    @JvmStatic
    fun launchMain(configuration: suspend CoroutineScope.() -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            configuration()
        }
    }

    /**
     * Rewrites the movie at sourcePath into destPath, keeping only the span from start to end in
     * milliseconds, widened outward to key frames; IO errors from reading or writing propagate to
     * the caller.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun trimVideo(
        sourcePath: File,
        destPath: File,
        start: Long,
        end: Long
    ) {
        val originalMovie = FileDataSourceImpl(sourcePath.absolutePath)
        val inMovie = MovieCreator.build(originalMovie)

        val inTracks: List<Track> = inMovie.tracks

        // The track list is emptied so only the cropped copies added below reach the output;
        // inTracks still holds the originals.
        inMovie.tracks = LinkedList()

        // Trim bounds in whole seconds
        var trimStart = (start / 1000L).toDouble()
        // Integer division drops the sub-second part: 2500 ms becomes 2.0 s.
        var trimEnd = (end / 1000L).toDouble()
        var timeCorrected = false

        for (track in inTracks) {
            // Only one track may carry sync samples; its key frames set the bounds for all tracks,
            // moving the start back and the end forward, so with sync times 0, 3, 6 the span 4 to
            // 5 becomes 3 to 6.
            if (track.syncSamples != null && track.syncSamples.isNotEmpty()) {
                if (timeCorrected)
                    throw RuntimeException("The startTime has already been corrected by another track with SyncSample. Not Supported.")
                trimStart = getSyncSampleTime(track, trimStart, false)
                trimEnd = getSyncSampleTime(track, trimEnd, true)
                timeCorrected = true
            }
        }

        for (track in inTracks) {
            var currentSample = 0L
            var currentTime = 0.0
            var startSample = -1L
            var endSample = -1L
            var previous = -1.0

            for (i in 0 until track.sampleDurations.size) {
                val delta = track.sampleDurations[i]
                // startSample and endSample end as the last samples starting at or before
                // trimStart and trimEnd; with 1 s samples and bounds 3 to 6 they are 3 and 6. The
                // currentTime > previous guard stops a zero-length sample from taking the index.
                if (currentTime > previous && currentTime <= trimStart) startSample = currentSample
                if (currentTime > previous && currentTime <= trimEnd) endSample = currentSample
                previous = currentTime
                currentTime += delta.toDouble() / track.trackMetaData.timescale
                currentSample++
            }
            inMovie.addTrack(AppendTrack(CroppedTrack(track, startSample, endSample)))
        }

        // mkdirs creates any missing folders before the builder writes the whole container through
        // the file's channel.
        destPath.parentFile.mkdirs()
        if (!destPath.exists()) {
            destPath.createNewFile()
        }

        val out = DefaultMp4Builder().build(inMovie)
        val fos = FileOutputStream(destPath)
        val channel = fos.channel
        out.writeContainer(channel)
        channel.close()
        fos.close()
    }

    private fun compressAndTrimVideo(videoPath: String, destinationPath: String, startTime: Long, endTime: Long, compressQuality: Int, callback: OneAppWebViewCallback, returnCompressedPath: (String?) -> Unit) {
        // Output goes to M91/videos in the first external media directory, named from the current
        // time to the second.
        val path = "${PayBoardIndicApplication.getInstance().externalMediaDirs.first()}/M91/videos"

        val timeStamp = Date()
        val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH)
        val fileName = "M91${format.format(timeStamp)}.mp4"

        val newDir = File(path)
        if (!newDir.exists()) {
            newDir.mkdirs()
        }

        // Both times at -1 mean compress only; otherwise the video is compressed into a full_video
        // file, trimmed into a trimmed_video file, and the full copy is deleted afterwards.
        if (startTime == -1L && endTime == -1L) {
            if (VideoCompressor.videoCompression(videoPath, "$path/$fileName", compressQuality)) {
                launchMain { callback.onRegisterResult("COMPRESSED_PATH", mapOf("compressedPath" to AdsParams(key = "compressedPath", value = File("$path/$fileName").path))) }
                // returnCompressedPath gets the path on success and null on failure.
                returnCompressedPath(File("$path/$fileName").path)
            } else {
                returnCompressedPath(null)
            }
        } else {
            val fileName1 = "M91${format.format(timeStamp)}full_video.mp4"
            val fileName2 = "M91${format.format(timeStamp)}trimmed_video.mp4"

            val file = File("$path/$fileName1")
            VideoCompressor.videoCompression(videoPath, file.absolutePath, compressQuality)
            trimVideo(file, File("$path/$fileName2"), startTime, endTime)
            launchMain { callback.onRegisterResult("COMPRESSED_PATH", mapOf("compressedPath" to AdsParams(key = "compressedPath", value = File("$path/$fileName2").absolutePath))) }
            returnCompressedPath(File("$path/$fileName2").absolutePath)
            // The intermediate compressed copy is removed only after the trimmed path is handed
            // back; the trimmed file stays.
            file.delete()
        }
    }

    suspend fun uploadImageTask(file: File, callback: OneAppWebViewCallback) {
        try {
            // This check reports on the calling IO thread, while the Firebase listeners below run
            // on the main thread, as Task listeners do when no executor is given.
            if (!file.exists()) {
                callback.onImageResult("FILE_NOT_FOUND", null)
                return
            }   // 2. Generate Unique File Name
            val timeStamp: String = DateFormat.getDateTimeInstance().format(Date())
            // Text after the last dot is the extension, so "a.b.png" gives "png"; a name with no
            // dot gives the whole name, since lastIndexOf returns -1 and the substring starts at
            // 0.
            val fileExt = file.name.substring(file.name.lastIndexOf(".") + 1)
            // Spaces in the locale's date-time text become underscores in the storage name.
            val uniqueFileName = "$timeStamp.$fileExt".replace(" ", "_")

            // 3. Get Firebase Storage Reference
            val storage = FirebaseStorage.getInstance()
            val storageRef = storage.getReference("oneapp/images/$uniqueFileName")

            // 4. Upload to Firebase Storage
            val metadata = StorageMetadata.Builder().setContentType("image/jpeg").build()
            // The URL is fetched in a second request after the upload, and UiUtils.trimUrl shapes
            // it; a failure at either step passes its exception message with a null URL.
            storageRef.putFile(file.toUri(), metadata)
                .addOnSuccessListener { _ ->
                    // 5. On Success, get the download URL and trim if required
                    storageRef.downloadUrl.addOnSuccessListener { uri ->
                        callback.onImageResult(null, UiUtils.trimUrl(uri.toString()))
                    }.addOnFailureListener { e ->
                        callback.onImageResult(e.message, null)
                    }
                }.addOnFailureListener { e ->
                    e.printStackTrace()
                    // 6. On Failure, report the error to the callback
                    callback.onImageResult(e.message, null)
                }

        } catch (e: Exception) {
            // Only synchronous throws reach here: a message containing "permission" maps to
            // PERMISSION_DENIED, and anything else maps to ERROR_FILE_NOT_FOUND.
            e.printStackTrace()
            // 6. On Failure, report the error to the callback
            callback.onImageResult(if (e.message?.contains("permission") == true) "PERMISSION_DENIED" else "ERROR_FILE_NOT_FOUND", null)
        }
    }

    @JvmStatic
    fun getSoundFile(fileName: String): File {
        // The Roviri_Sound folder under StringResolver's storage dir is created if missing; only
        // the folder is made, not the .mp3 file.
        val dir = File(StringResolver.getStorageDir(PayBoardIndicApplication.getInstance()), "Roviri_Sound")
        if (!dir.exists()) dir.mkdirs()
        val fileWithExtn = File(dir, "$fileName.mp3")
        return fileWithExtn
    }

    @JvmStatic
    fun getSoundFilePath(fileName: String): String {
        // Same location as getSoundFile, returned as an absolute path string.
        val dir = File(StringResolver.getStorageDir(PayBoardIndicApplication.getInstance()), "Roviri_Sound")
        if (!dir.exists()) dir.mkdirs()
        val fileWithExtn = File(dir, "$fileName.mp3")
        return fileWithExtn.absolutePath
    }

}
