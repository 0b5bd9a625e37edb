package com.bumptech.glide.load.resource.bitmap;

import android.media.MediaMetadataRetriever;

/**
 * Glide's API 27 call of its video frame decoder under the app's shrunk name for it
 * (the served Glide keeps it private in VideoDecoder): a frame near the time, scaled to the size.
 */
public final class a_2 {
    private a_2() {
    }

    public static android.graphics.Bitmap a(MediaMetadataRetriever retriever, long timeMicros, int width, int height) {
        return retriever.getScaledFrameAtTime(timeMicros, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, width, height);
    }
}
