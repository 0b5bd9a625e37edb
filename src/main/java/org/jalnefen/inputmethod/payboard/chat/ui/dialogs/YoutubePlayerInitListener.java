package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/** VideoTutorialDialog's YouTube player, once initialized, cues the tutorial's video. */
public class YoutubePlayerInitListener implements YouTubePlayer.OnInitializedListener {
    private final VideoTutorialDialog dialog;
    private final String videoId;

    public YoutubePlayerInitListener(VideoTutorialDialog dialog, String videoId) {
        this.dialog = dialog;
        this.videoId = videoId;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        if (!wasRestored && dialog.isAdded()) {
            player.cueVideo(videoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
    }
}
