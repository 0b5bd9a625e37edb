/*
 * Extracts evenly spaced thumbnails from a timeline's video and hands them to the main thread.
 * execute lets only the first call through, clears TaskScheduler.taskHolder, and runs
 * extractFrames. extractFrames reads the video duration, works out the thumbnail count and
 * spacing, grabs the nearest sync frame at each point, and scales each frame to a frameHeight
 * square. It collects the frames in a LongSparseArray keyed by index and posts a DispatchRunnable
 * carrying the view and frames to the main handler.
 */
package app.timeline;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.LongSparseArray;

import app.threading.MainThreadRegistry;
import app.tasks.DispatchRunnable;
import app.threading.TaskScheduler;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jalnefen.inputmethod.payboard.videotrimmer.view.TimeLineView;

public final class ThumbnailExtractor implements Runnable {

    public final AtomicBoolean running;

    public final TimeLineView timeLineView;

    public final int frameCount;
    public long lastExtractTime;

    public Future future;
    public boolean finished;

    public ThumbnailExtractor(TimeLineView timeline, int frameCount) {
        running = new AtomicBoolean();
        this.timeLineView = timeline;
        this.frameCount = frameCount;
    }

    public final void extractFrames() {
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            final LongSparseArray<Bitmap> bitmapList = new LongSparseArray<>();
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(timeLineView.getContext(), timeLineView.videoUri);
            // The duration metadata is in milliseconds, so the product is in microseconds, the
            // unit getFrameAtTime expects.
            long videoLengthInMs = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000L;
            int frameHeight = timeLineView.frameHeight;
            // For example, frameCount 1080 and frameHeight 100 give ceil(10.8) = 11 thumbnails; a
            // 22,000 ms video then spaces them 2,000,000 µs apart.
            int totalThumbsCount = (int) Math.ceil(((float) frameCount) / frameHeight);
            long intervalPerFrame = (videoLengthInMs / totalThumbsCount);

            for (int i = 0; i < totalThumbsCount; ++i) {
                long frameTime = intervalPerFrame * (long) i;
                Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(frameTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

                try {
                    // If scaling throws, the error is printed and the unscaled frame is stored
                    // instead.
                    bitmap = Bitmap.createScaledBitmap(bitmap, frameHeight, frameHeight, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bitmapList.put(i, bitmap);
            }
            mediaMetadataRetriever.release();
            Runnable task = new DispatchRunnable(17, timeLineView, bitmapList);
            // Posting to the main handler passes the frames to the view on the UI thread.
            MainThreadRegistry.mainHandler.postDelayed(task, 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void run() {
        execute();
    }

    public final void execute() {
        // getAndSet lets only the first call proceed, so each instance extracts at most once and
        // later calls return immediately.
        if (running.getAndSet(true)) {
            return;
        }
        try {
            TaskScheduler.taskHolder.set(null);
            extractFrames();
        } finally {
            // Runs even when extractFrames throws.
            onFinished();
        }
    }

    public final void onFinished() {
    }

}
