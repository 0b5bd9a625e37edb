/*
 * Receives the trimmed video from a VideoTrimTask and uploads it through ChatMediaUtils with the
 * task's context, trim data and callback. Large files, measured in bytes per millisecond of
 * duration, are compressed first on a background thread. If the duration cannot be read, the
 * untrimmed source is uploaded instead.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import com.elrevik.common.models.VideoTrimDTO;

import callbacks.ResultCallback;
import callbacks.VideoTrimListener;

import java.io.File;
import java.util.UUID;

import org.jalnefen.inputmethod.payboard.utils.VideoCompressor;

public final class VideoTrimCallback implements VideoTrimListener {
    public final VideoTrimTask task;


    public VideoTrimCallback(VideoTrimTask task) {
        this.task = task;
    }

    @Override
    public final void onDone(VideoTrimDTO trimData) {
    }


    @Override
    public final void onTrimmed(String uri) {
        VideoTrimTask task;
        File file = new File(uri);
        MediaMetadataRetriever metaDataRet = new MediaMetadataRetriever();

        metaDataRet.setDataSource(uri);

        try {
            // A missing duration throws NumberFormatException, which the catch below handles.
            long totalTime = Long.parseLong(metaDataRet.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // Bytes per millisecond of playback, since the duration metadata is in milliseconds. A
            // 6,000,000-byte clip of 10,000 ms gives 600, above 280, so it is compressed, while
            // 2,000,000 bytes over the same time gives 200 and is uploaded as is. A zero duration
            // throws ArithmeticException.
            long trimSize = file.length() / totalTime;
            if (trimSize > 280.0f) {
                task = this.task;
                File mediaStorageDirectory = new File(task.context.getExternalCacheDir() + File.separator + "M91" + File.separator);
                String path = (new File(mediaStorageDirectory, UUID.randomUUID().toString() + ".mp4")).getAbsolutePath();
                final VideoTrimTask compressTask = task;
                mediaStorageDirectory.mkdirs();
                // Compressed on a background thread (this runs on the trim thread already);
                // when the compressor fails the trimmed file is uploaded as it is.
                AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                    boolean compressed = false;
                    try {
                        compressed = VideoCompressor.videoCompression(uri, path, 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The compressed file is used only when compression reported success and the
                    // file exists.
                    compressTask.trimData.setDstFile(compressed && new File(path).exists() ? path : uri);
                    ChatMediaUtils.uploadVideo(compressTask.context, compressTask.trimData, (ResultCallback) compressTask.callback);
                });
            } else {
                task = this.task;
                task.trimData.setDstFile(uri);
                ChatMediaUtils.uploadVideo(task.context, task.trimData, (ResultCallback) task.callback);
            }
        } catch (ArithmeticException | NumberFormatException e) {
            e.getMessage();
            task = this.task;
            task.trimData.setDstFile(task.trimData.getSrc());
            ChatMediaUtils.uploadVideo(task.context, task.trimData, (ResultCallback) task.callback);
        }
    }
}
