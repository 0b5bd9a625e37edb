package app.bridge;

import com.google.android.exoplayer2.f2_2;

import drm.DrmEventListener;
import source.MediaSourceEventListener;

/**
 * A single type that receives the events of all three listener interfaces it extends.
 */
public interface PlayerEventListener extends f2_2, MediaSourceEventListener, DrmEventListener {
}
