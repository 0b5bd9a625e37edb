package org.jalnefen.inputmethod.payboard.channel;

import android.app.Activity;
import android.os.Bundle;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * Plays the YouTube video of the "YOUTUBE_VIDEO_ID" extra (a chat's YouTube message). No YouTube
 * player library is served, so the video opens in the YouTube app or the browser
 * (AppUtils.playYoutubeVideo) and this screen closes.
 */
public class AppYoutubeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.playYoutubeVideo(this, getIntent().getStringExtra("YOUTUBE_VIDEO_ID"));
        finish();
    }
}
