/*
 * Joins ExoPlayer's player, media-source and DRM listener callbacks so one object can receive all
 * three.
 */
package app.bridge;

import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public interface PlayerEventListener extends Player.Listener, MediaSourceEventListener, DrmSessionEventListener {
}
