// Stand-in for com.jarvanmo.exoplayerview.media.SimpleMediaSource (jarvanmo ExoPlayerView, not on
// Maven Central): the url and title of a video for ExoVideoView.
package com.jarvanmo.exoplayerview.media;

public class SimpleMediaSource {
    private final String url;
    private String displayName;

    public SimpleMediaSource(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

}
