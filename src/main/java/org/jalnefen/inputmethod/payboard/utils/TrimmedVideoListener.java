package org.jalnefen.inputmethod.payboard.utils;

import com.elrevik.common.models.VideoTrimDTO;

import org.jalnefen.inputmethod.payboard.firebasechat.VideoTrimTask;

import callbacks.VideoTrimListener;

/**
 * The end of a status video's trim (VideoTrimTask in status mode): the trimmed file becomes the
 * item's upload file and is uploaded as the user's status; a failed trim reports the item's upload
 * key as failed to the task's video.VideoTrimListener.
 */
public final class TrimmedVideoListener implements VideoTrimListener {

    public final VideoTrimTask task;

    public TrimmedVideoListener(VideoTrimTask task) {
        this.task = task;
    }

    @Override
    public void onTrimmed(String path) {
        video.VideoTrimListener listener = (video.VideoTrimListener) task.callback;
        if (path == null) {
            listener.onTrimFailure(task.trimData.getHashKey());
            return;
        }
        task.trimData.setDstFile(path);
        AppUtils.compressAndUploadMedia(task.context, task.trimData, listener);
    }

    @Override
    public void onDone(VideoTrimDTO trimData) {
        // The trim settings were fixed before the task started; nothing changes here.
    }
}
