/*
 * Prefetches a video into the app's shared SimpleCache in the background, and stops an earlier
 * prefetch of the same URL when asked. onHandleIntent reads the URL and cancel flag from the
 * intent extras and stores an AtomicBoolean per URL in the companion map cancelFlags. It then
 * builds an HTTP-backed CacheDataSource and passes the download to MediaUtils.launchIo, where
 * cacheVideoData runs a CacheWriter. A later cancel intent for that URL sets the stored flag,
 * which the writer's progress callback checks.
 */
package org.jalnefen.inputmethod.indic

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.concurrent.atomic.AtomicBoolean
import org.jalnefen.inputmethod.payboard.utils.MediaUtils
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.SimpleCache

class VideoPreLoadingService : IntentService("VideoPreLoadingService") {
    var cache: SimpleCache? = null
    lateinit var mHttpDataSourceFactory: DefaultHttpDataSource.Factory
    lateinit var mCacheDataSource: CacheDataSource
    lateinit var mContext: Context

    override fun onHandleIntent(intent: Intent?) {
        mContext = applicationContext
        // The cache comes from the application object and must be non-null by the time it is read
        // with !! below, or that line throws.
        cache = PayBoardIndicApplication.simpleCache

        val bundle = intent?.extras

        bundle?.let {
            val videoUrl = it.getString("VIDEO_URL")
            val isCancelled = it.getBoolean("IS_CANCELLED", false)
            val cancelFlag = AtomicBoolean(isCancelled)

            // This is a cancel request: it flips the flag held by the running prefetch for this
            // URL and drops the map entry. A URL with no entry is ignored, and a missing VIDEO_URL
            // extra throws here.
            if (cancelFlag.get()) {
                if (cancelFlags.containsKey(videoUrl!!)) {
                    val cancelRef = cancelFlags[videoUrl]
                    cancelRef?.set(true)
                    cancelFlags.remove(videoUrl)
                }
                return
            }
            // A new request overwrites any earlier flag for the same URL, so a cancel intent can
            // only reach the latest prefetch.
            cancelFlags[videoUrl!!] = cancelFlag

            videoUrl.let { url ->
                if (url.isEmpty()) return

                // Empty strings have already returned, so only whitespace-only URLs reach the else
                // branch that stops the service.
                if (url.isNotBlank()) {
                    val uri: Uri = Uri.parse(url)
                    val dataSpec = DataSpec(uri)

                    // Create upstream DataSourceFactory
                    mHttpDataSourceFactory = DefaultHttpDataSource.Factory().also { factory -> factory.setAllowCrossProtocolRedirects(true) }
                    DefaultDataSourceFactory(mContext, mHttpDataSourceFactory)

                    val simpleCache = this.cache!!
                    val upstream = mHttpDataSourceFactory.createDataSource()
                    // The sink writes downloaded bytes into simpleCache in fragments of the
                    // default size.
                    val cacheSink = CacheDataSink(simpleCache, CacheDataSink.DEFAULT_FRAGMENT_SIZE, CacheDataSink.DEFAULT_BUFFER_SIZE)

                    // Set read and write sources for a data pipeline.
                    mCacheDataSource = CacheDataSource(
                        simpleCache, upstream, FileDataSource(), cacheSink,
                        0, null, CacheKeyFactory.DEFAULT
                    )

                    // Caching runs off the intent handler thread, so onHandleIntent returns before
                    // the download finishes. Any exception is only printed.
                    MediaUtils.launchIo {
                        try {
                            cacheVideoData(
                                this@VideoPreLoadingService,
                                dataSpec,
                                mCacheDataSource,
                                cancelFlag
                            )
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                } else {
                    stopSelf()
                }
            }
        }
    }

    companion object {
        /**
         * Keyed by URL and shared by every service instance, so cancel and start intents for one
         * URL meet here.
         */
        val cancelFlags = HashMap<String, AtomicBoolean>()

        /**
         * Writes the video at [dataSpec] into the app's video cache through [cacheDataSource]
         * (bytes already cached are skipped). A cancel intent for the same URL sets [isCancelled];
         * the next progress report then stops the writer, which throws InterruptedIOException
         * (caught by the caller).
         */
        fun cacheVideoData(
            loaderService: VideoPreLoadingService,
            dataSpec: DataSpec,
            cacheDataSource: CacheDataSource,
            isCancelled: AtomicBoolean?
        ) {
            if (loaderService.cache == null) {
                return
            }
            // lateinit lets the progress lambda refer to the writer it is being passed to.
            lateinit var writer: CacheWriter
            writer = CacheWriter(
                cacheDataSource,
                dataSpec,
                ByteArray(131072)
            ) { _, _, _ ->
                if (isCancelled?.get() == true) {
                    writer.cancel()
                }
            }
            // If the flag is already set, returning before cache() avoids opening the network at
            // all.
            if (isCancelled?.get() == true) {
                return
            }
            // Blocks until the whole dataSpec range is cached or the writer is cancelled.
            writer.cache()
        }
    }
}
