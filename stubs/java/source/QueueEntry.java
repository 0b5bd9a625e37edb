package source;

import com.google.android.exoplayer2.drm.DrmSessionManager;

/** Stand-in for ExoPlayer's private SampleQueue.SharedSampleMetadata: the DRM session reference a span of samples holds. */
public final class QueueEntry {
    public final DrmSessionManager.DrmSessionReference queue;

    public QueueEntry(DrmSessionManager.DrmSessionReference queue) {
        this.queue = queue;
    }
}
