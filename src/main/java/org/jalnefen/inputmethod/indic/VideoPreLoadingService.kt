package org.jalnefen.inputmethod.indic

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.net.Uri
import c3.ProgressNotifier
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.util.PriorityTaskManager.PriorityTooLowException
import d4.u0_2
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import org.jalnefen.inputmethod.payboard.utils.MediaUtils
import app.transport.SendTask
import x4.DataSpec
import x4.FileDataSource
import x4.s_2
import x4.u_2
import y4.CacheDataSink
import y4.CacheDataSource
import y4.CacheKeyFactory
import y4.SimpleCache
import app.crypto.h0_2

class VideoPreLoadingService : IntentService("VideoPreLoadingService") {
    var cache: SimpleCache? = null
    lateinit var mHttpDataSourceFactory: u_2
    lateinit var mCacheDataSource: CacheDataSource
    lateinit var mContext: Context

    override fun onHandleIntent(intent: Intent?) {
        mContext = applicationContext
        cache = PayBoardIndicApplication.cache

        val bundle = intent?.extras

        bundle?.let {
            val videoUrl = it.getString("VIDEO_URL")
            val isCancelled = it.getBoolean("IS_CANCELLED", false)
            val cancelFlag = AtomicBoolean(isCancelled)

            // A cancel intent only flips the flag stored for this URL and drops it from the map,
            // and no download starts. VIDEO_URL must be present, or the non-null assertion throws.
            if (cancelFlag.get()) {
                if (cancelFlags.containsKey(videoUrl!!)) {
                    val cancelRef = cancelFlags[videoUrl]
                    cancelRef?.set(true)
                    cancelFlags.remove(videoUrl)
                }
                return
            }
            // One flag per URL. A second preload of the same URL replaces the earlier flag, so a
            // later cancel reaches only the newest run.
            cancelFlags[videoUrl!!] = cancelFlag

            videoUrl.let { url ->
                if (url.isEmpty()) return
                val stopReferenceIndex = Ref.IntRef()

                // A URL made only of whitespace skips caching and stops the service.
                if (url.isNotBlank()) {
                    val uri: Uri = Uri.parse(url)
                    val dataSpec = DataSpec(uri)
                    val cacheKeyFactory = defaultCacheKeyFactory
                    val progressListener = SendTask(stopReferenceIndex, url, 13, cancelFlag)

                    // Create upstream DataSourceFactory
                    mHttpDataSourceFactory = u_2().also { factory -> factory.e = true }
                    s_2(mContext, mHttpDataSourceFactory, 1)

                    val simpleCache = this.cache!!
                    val upstream = mHttpDataSourceFactory.a()
                    val sinkFactory = u0_2(1)
                    sinkFactory.c = simpleCache
                    val cacheSink = CacheDataSink(simpleCache, sinkFactory.b, sinkFactory.a)

                    // Set read and write sources for a data pipeline.
                    mCacheDataSource = CacheDataSource(
                        simpleCache, upstream, FileDataSource(), cacheSink,
                        CacheKeyFactory.DEFAULT, 0
                    )

                    // Exceptions from caching, cancellation included, are caught and printed here,
                    // so they never leave this launch block.
                    MediaUtils.launchIo {
                        try {
                            cacheVideoData(
                                this@VideoPreLoadingService,
                                dataSpec,
                                cacheKeyFactory,
                                mCacheDataSource,
                                progressListener,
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
        val cancelFlags = HashMap<String, AtomicBoolean>()

        fun cacheVideoData(
            loaderService: VideoPreLoadingService,
            dataSpec: DataSpec,
            keyFactory: CacheKeyFactory?,
            upstream: CacheDataSource,
            listener: ProgressListener?,
            isCancelled: AtomicBoolean?
        ) {
            val cache = loaderService.cache!!
            val dataSource = CacheDataSource(
                cache,
                upstream,
                FileDataSource(),
                CacheDataSink(
                    cache,
                    5242880L,
                    20480
                ),
                null,
                0
            )
            // This is 128 KiB, the same cap used for each read below.
            val temporaryBuffer = ByteArray(131072)

            var requestLength: Long
            var cachedBytes = 0L
            val key = (keyFactory ?: defaultCacheKeyFactory).buildCacheKey(dataSpec)
            val progressNotifier = listener?.let { ProgressNotifier(it) }
            // Before any download, the cache is scanned so that progress starts from the bytes
            // already stored.
            val length = if (progressNotifier != null) {
                requestLength = cacheLength(dataSpec, cache, key)
                cachedBytes = 0L
                var offset = dataSpec.position
                var leftToCache = requestLength
                while (leftToCache != 0L) {
                    // A positive result is a cached run and counts toward cachedBytes. A
                    // non-positive result is the negated length of an uncached run.
                    var blockLength = cache.f(offset, key, if (leftToCache != -1L) leftToCache else Long.MAX_VALUE)
                    if (blockLength > 0L) {
                        cachedBytes += blockLength
                    } else {
                        blockLength = -blockLength
                        // An uncached run of Long.MAX_VALUE reaches past any known end, so the
                        // scan stops there.
                        if (blockLength == Long.MAX_VALUE) {
                            break
                        }
                    }

                    offset += blockLength
                    // A length of -1 means unbounded, so leftToCache stays at -1 and the loop ends
                    // only through the break.
                    leftToCache -= if (leftToCache == -1L) 0L else blockLength
                }

                progressNotifier.requestLength = requestLength
                progressNotifier.bytesCached = cachedBytes
                progressNotifier.listener.onProgress(requestLength, cachedBytes)
                requestLength
            } else cacheLength(dataSpec, cache, key)

            var position = dataSpec.position
            val isLengthUnbounded = length == -1L
            var bytesLeft = length

            while (bytesLeft != 0L) {
                throwIfCanceled(isCancelled)
                var blockLength = cache.f(
                    position, key,
                    if (isLengthUnbounded) Long.MAX_VALUE else bytesLeft
                )
                if (blockLength <= 0L) {
                    // A non-positive value is the negated length of the uncached block
                    blockLength = -blockLength
                    val isBlockLengthUnbounded = blockLength == Long.MAX_VALUE
                    // -1 marks an unbounded block, the same convention DataSpec uses.
                    val checkedBlockLength = if (isBlockLengthUnbounded) -1L else blockLength
                    // The block is the last one when it covers everything still left to cache.
                    val isLastBlock = checkedBlockLength == bytesLeft
                    // Offsets are relative to dataSpec.position because subrange takes relative
                    // positions.
                    val initialOffset = position - dataSpec.position
                    val endOffset =
                        if (checkedBlockLength != -1L) checkedBlockLength + initialOffset else -1L
                    var currentOffset = initialOffset

                    while (true) {
                        throwIfCanceled(isCancelled)

                        try {
                            var resolvedLength = -1L
                            var isDataSourceOpen = false
                            if (endOffset != -1L) {
                                try {
                                    resolvedLength = dataSource.open(
                                        dataSpec.subrange(currentOffset, endOffset - currentOffset)
                                    )
                                    isDataSourceOpen = true
                                } catch (exception: IOException) {
                                    // On the last block a position past the end only means the
                                    // real length is shorter, so it is read again unbounded
                                    var isPositionOutOfRange = false
                                    if (isLastBlock) {
                                        var cause: Throwable? = exception
                                        while (cause != null) {
                                            // Only this reason code, found anywhere in the cause
                                            // chain, allows the unbounded retry. Any other failure
                                            // is rethrown.
                                            if (cause is DataSourceException && cause.reason == 2008) {
                                                isPositionOutOfRange = true
                                                break
                                            }
                                            cause = cause.cause
                                        }
                                    }
                                    if (!isPositionOutOfRange) {
                                        throw exception
                                    }
                                    // The failed source is closed before it is reopened unbounded
                                    // below.
                                    h0_2.g(dataSource)
                                }
                            }
                            if (!isDataSourceOpen) {
                                resolvedLength = dataSource.open(dataSpec.subrange(currentOffset, -1L))
                            }
                            if (isLastBlock && progressNotifier != null && resolvedLength != -1L) {
                                // The opened length counts from currentOffset, so adding it gives
                                // the full request length.
                                progressNotifier.onRequestLengthResolved(resolvedLength + currentOffset)
                            }

                            while (currentOffset != endOffset) {
                                throwIfCanceled(isCancelled)
                                val bytesRead = dataSource.read(
                                    temporaryBuffer,
                                    0,
                                    if (endOffset != -1L) minOf(131072L, endOffset - currentOffset).toInt() else 131072
                                )
                                if (bytesRead == -1) {
                                    // The data ended before endOffset, so the request length
                                    // becomes the offset reached.
                                    progressNotifier?.onRequestLengthResolved(currentOffset)
                                    break
                                }
                                currentOffset += bytesRead
                                if (progressNotifier != null) {
                                    progressNotifier.bytesCached += bytesRead
                                    progressNotifier.listener.onProgress(
                                        progressNotifier.requestLength,
                                        progressNotifier.bytesCached
                                    )
                                }
                            }
                        } catch (exception: PriorityTooLowException) {
                            // Preempted by a higher priority task: try again from the current offset
                            h0_2.g(dataSource)
                            // The source reopens at currentOffset, so bytes already read are not
                            // fetched again.
                            continue
                        } catch (throwable: Throwable) {
                            // The source is closed on every other failure before rethrowing,
                            // including cancellation.
                            h0_2.g(dataSource)
                            throw throwable
                        }

                        val totalBytesRead = currentOffset - initialOffset
                        h0_2.g(dataSource)
                        // A short block ends the whole caching, not just this block. An unbounded
                        // block of Long.MAX_VALUE always takes this path.
                        if (totalBytesRead < blockLength) {
                            // The end of the data was reached
                            return
                        }
                        break
                    }
                }

                // After a block, whether cached or just downloaded, the position moves past it.
                position += blockLength
                if (!isLengthUnbounded) {
                    // An unbounded length leaves bytesLeft at -1, so only a short block or the end
                    // of data ends the loop.
                    bytesLeft -= blockLength
                }
            }
        }
    }
}
