/*
 * Background task that samples evenly spaced frames from the video at timeline.videoUri, crops
 * each to a thumbnailSize square and hands the list to TimeLineView.setFrames. It runs through
 * TaskScheduler like any TaggedTask, and doWork catches its own failures, so finish still runs
 * afterwards.
 */
package app.ui.thread;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Build;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.videotrim.TimeLineView;

public final class ThumbnailLoader extends TaggedTask {

    public final TimeLineView timeline;

    public final int segmentCount;

    public final int thumbnailSize;

    public ThumbnailLoader(final TimeLineView timeline, int segmentCount, int thumbnailSize) {
        // Every ThumbnailLoader gets the same tag and key, so schedule runs them one at a time and
        // TaskScheduler.doWork's tag test cancels them.
        super("", "");
        this.timeline = timeline;
        this.segmentCount = segmentCount;
        this.thumbnailSize = thumbnailSize;
    }

    @Override
    public final void doWork() {
        final TimeLineView timeline = this.timeline;
        final int segmentCount = this.segmentCount;

        try {
            final ArrayList frames = new ArrayList();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

            // A failing setDataSource is swallowed here, so the metadata read below runs anyway
            // and any exception it raises lands in the outer catches.
            try {
                retriever.setDataSource(timeline.getContext(), timeline.videoUri);
            } catch (Exception e) {
                e.getMessage();
            }

            long duration = Long.parseLong(retriever.extractMetadata(9));
            // Spacing between sample times: the parsed value times 1000, split into segmentCount
            // steps, e.g. 10000 with 10 segments gives 1000000 between frames; a segmentCount of 0
            // throws ArithmeticException, which is caught below.
            long interval = (1000 * duration) / segmentCount;

            int i = 0;

            while (i < segmentCount) {
                final int sdk = Build.VERSION.SDK_INT;
                Bitmap frame;

                // From O_MR1 on, the frame comes from a_2.a with the retriever, the sample time
                // and thumbnailSize for both dimensions; older releases take the closest sync
                // frame.
                if (sdk >= Build.VERSION_CODES.O_MR1) {
                    int target_size = thumbnailSize;

                    frame = com.bumptech.glide.load.resource.bitmap.a_2.a(retriever,
                            i * interval,
                            target_size,
                            target_size
                    );
                } else {
                    frame = retriever.getFrameAtTime(i * interval, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                }


                if (frame != null) {
                    frame = ThumbnailUtils.extractThumbnail(frame, thumbnailSize, thumbnailSize);
                }

                // Null frames are kept, so the list holds one entry per segment in time order.
                frames.add(frame);
                i++;
            }
            retriever.release();
            TimeLineView.setFrames(timeline, frames);
        } catch (IllegalStateException e) {
            e.getMessage();
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }
}
