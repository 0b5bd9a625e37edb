// Stand-in for com.google.android.youtube.player.YouTubePlayer (the YouTube Android Player API, not
// served): the player interface the app's listeners receive; YouTubePlayerSupportFragment's player
// shows the video's embed page.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void cueVideo(String videoId);

    /** Stops the player and frees what it holds; the player is not used again. */
    void release();

    /** Shows the player over the whole of its window (true) or in its place again (false). */
    void setFullscreen(boolean fullscreen);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
