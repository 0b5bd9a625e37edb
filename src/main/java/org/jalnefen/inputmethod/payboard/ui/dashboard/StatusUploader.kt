package org.jalnefen.inputmethod.payboard.ui.dashboard

import callbacks.UploadCallback
import com.elrevik.common.enums.MediaType
import com.elrevik.common.models.VideoTrimDTO
import com.fasterxml.jackson.databind.util.NodeFactory
import executors.BackgroundExecutor
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.firebasechat.VideoTrimTask
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import java.util.UUID

/**
 * Starts status uploads against the app-wide status registry: the status count and the progress
 * shown by the first status feed page are updated, then videos are trimmed and images compressed
 * before they are uploaded.
 */
class StatusUploader(private val app: PayBoardIndicApplication) {

    fun uploadStatuses(items: ArrayList<VideoTrimDTO>) {
        if (app.typeRegistry == null) {
            app.typeRegistry = NodeFactory(13)
        }
        val registry = app.typeRegistry
        registry.statusCount += items.size
        val feedFragment = registry.feedCallbacks.firstOrNull() as FeedFragment?
        feedFragment?.statusAdapter?.let { adapter ->
            adapter.animating = true
            adapter.totalStatuses = registry.statusCount
            adapter.currentStatus = registry.pendingUploads.size + items.size
            adapter.notifyItemChanged(0)
        }
        val batch = HashMap<String, VideoTrimDTO>()
        for (item in items) {
            batch[UUID.randomUUID().toString()] = item
        }
        registry.pendingUploads.putAll(batch)
        val uploadCallback = UploadCallback(registry, 28)
        for ((key, item) in batch) {
            item.hashKey = key
            if (item.mediaType == MediaType.VIDEO) {
                BackgroundExecutor.instance.execute(VideoTrimTask(app, item, uploadCallback, 1))
            } else {
                AppUtils.compressAndUploadMedia(app, item, uploadCallback)
            }
        }
    }
}
