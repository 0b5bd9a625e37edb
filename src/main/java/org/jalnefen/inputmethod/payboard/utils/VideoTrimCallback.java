/*
 * Trim callback that, once a trimmed file path is ready, chooses between starting a VideoTrimTask2
 * and calling AppUtils.compressAndUploadMedia directly. It compares file size in bytes per
 * millisecond of duration against 280. Above that limit it starts a VideoTrimTask2 that writes a
 * new randomly named .mp4 under the external cache's StatusVideo folder. Otherwise it records the
 * path as the destination and uploads. A null path or an unreadable duration falls back to
 * uploading the original source file.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import com.elrevik.common.models.VideoTrimDTO;

import java.io.File;
import java.util.UUID;

import org.jalnefen.inputmethod.payboard.firebasechat.VideoTrimTask;
import org.jalnefen.inputmethod.payboard.firebasechat.VideoTrimTask2;

public final class VideoTrimCallback implements callbacks.TrimCallback {
    public final VideoTrimTask chat;

    public VideoTrimCallback(VideoTrimTask chat) {
        this.chat = chat;
    }

    /**
     * Left empty; only the path callback drives this flow.
     */
    @Override
    public final void onDtoReady(VideoTrimDTO dto) {
    }

    @Override
    public final void onPathReady(String path) {
        VideoTrimTask chat = this.chat;

        if (path != null) {
            File file = new File(path);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            // key 9 is the duration in milliseconds
            String str = retriever.extractMetadata(9);
            try {
                // A missing duration throws NumberFormatException, which the catch below handles.
                long parseLong = Long.parseLong(str);
                // Uses long division, then a float comparison. For example, 3,000,000 bytes over
                // 10,000 ms gives 300, which is above 280 and starts the task, while 2,000,000
                // bytes gives 200 and goes straight to upload. A zero duration throws
                // ArithmeticException, which is caught below.
                if (file.length() / parseLong > 280.0f) {
                    Context context = chat.context;
                    File mFolder = new File(context.getExternalCacheDir() + File.separator + "StatusVideo" + File.separator);
                    String uuid = UUID.randomUUID().toString();
                    // Reuses the trim DTO's start and end positions with mode 1 on the shared
                    // thread pool, so this method returns before the task finishes.
                    new VideoTrimTask2(path, new File(mFolder, uuid + ".mp4").getAbsolutePath(), chat.trimData.getStartPosition(), chat.trimData.getEndPosition(), chat.context, chat.trimData, (org.jalnefen.inputmethod.payboard.listeners.MediaUploadListener) chat.callback, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    // At or below the limit, the trimmed path itself becomes the destination.
                    chat.trimData.setDstFile(path);
                    AppUtils.compressAndUploadMedia(chat.context, chat.trimData, (org.jalnefen.inputmethod.payboard.listeners.MediaUploadListener) chat.callback);
                }
            } catch (ArithmeticException | NumberFormatException e) {
                e.getMessage();
                // Both fallbacks upload the untrimmed source, not path.
                chat.trimData.setDstFile(chat.trimData.getSrc());
                AppUtils.compressAndUploadMedia(chat.context, chat.trimData, (org.jalnefen.inputmethod.payboard.listeners.MediaUploadListener) chat.callback);
            }
        } else {
            chat.trimData.setDstFile(chat.trimData.getSrc());
            AppUtils.compressAndUploadMedia(chat.context, chat.trimData, (org.jalnefen.inputmethod.payboard.listeners.MediaUploadListener) chat.callback);
        }
    }
}
