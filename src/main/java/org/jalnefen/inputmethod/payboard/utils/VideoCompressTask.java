/*
 * AsyncTask that prepares a video for upload. In the background it either trims or compresses the
 * file described by the DTO into outputPath. Back on the main thread it starts the upload when
 * that step succeeded, optionally deleting the source file. The mode chosen at construction picks
 * the operation and the order of upload and deletion. doInBackground and onPostExecute only
 * delegate to processVideo and handleResult.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.os.AsyncTask;

import com.elrevik.common.appdb.entities.content_post.VideoToUploadDTO;
import com.vincent.videocompressor.VideoController;

import java.io.File;
import java.io.IOException;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class VideoCompressTask extends AsyncTask {
    public final int mode;
    public final VideoToUploadDTO dto;
    public final String outputPath;
    public final boolean deleteOriginalFile;
    public final long uploadId;

    /** Mode 0 trims the video, any other mode compresses it. */
    public final Boolean processVideo() {
        int mode = this.mode;
        VideoToUploadDTO dto = this.dto;
        switch (mode) {
            case 0:
                try {
                    // Writes the segment between the DTO's start and end milliseconds to a new
                    // file at outputPath. Any IOException becomes FALSE rather than failing the
                    // task.
                    MediaUtils.trimVideo(new File(dto.getFileLocation()), new File(this.outputPath), dto.getStartMillis(), dto.getEndMillis());
                } catch (IOException e) {
                    e.printStackTrace();
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            default:
                // The compressor's result decides whether this branch reports success.
                try {
                    if (!VideoController.getInstance().a(dto.getFileLocation(), this.outputPath, dto.getStartMillis(), dto.getEndMillis(), 3, null)) {
                        return Boolean.FALSE;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return Boolean.FALSE;
                }
                // Both branches return only TRUE or FALSE, never null.
                return Boolean.TRUE;
        }
    }

    public final void handleResult(Boolean bool) {
        int mode = this.mode;
        VideoToUploadDTO dto = this.dto;
        boolean deleteOriginal = this.deleteOriginalFile;
        switch (mode) {
            case 0:
                super.onPostExecute(bool);
                // This check covers a null result as well as FALSE. In either case no upload
                // starts and the source file is kept.
                if (bool != null && bool) {
                    if (deleteOriginal) {
                        try {
                            // Removes every _output marker from the DTO path; for example,
                            // /v/clip_output.mp4 deletes /v/clip.mp4. File.delete reports a
                            // missing file by returning false, which is ignored.
                            new File(dto.getFileLocation().replace("_output", "")).delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // In mode 0 the source is deleted before the upload starts; in other modes the
                    // upload is started first.
                    AppUtils.uploadVideo(1, this.uploadId, PayBoardIndicApplication.getInstance(), this.dto, this.outputPath);
                }
                return;
            default:
                super.onPostExecute(bool);
                if (bool != null && bool) {
                    AppUtils.uploadVideo(1, this.uploadId, PayBoardIndicApplication.getInstance(), this.dto, this.outputPath);
                    if (deleteOriginal) {
                        try {
                            new File(dto.getFileLocation().replace("_output", "")).delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.mode) {
            case 0:
                return processVideo();
            default:
                return processVideo();
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                handleResult((Boolean) obj);
                return;
            default:
                handleResult((Boolean) obj);
                return;
        }
    }

    /**
     * All state is fixed here. Run the task with execute() so that doInBackground and
     * onPostExecute fire in order; an AsyncTask instance runs only once.
     */
    public VideoCompressTask(VideoToUploadDTO videoToUploadDTO, String outputPath, boolean deleteOriginalFile, long uploadId, int mode) {
        super();
        this.mode = mode;
        this.dto = videoToUploadDTO;
        this.outputPath = outputPath;
        this.deleteOriginalFile = deleteOriginalFile;
        this.uploadId = uploadId;
    }
}
