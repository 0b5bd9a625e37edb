// Stand-in for an ExoPlayer internal (the served 2.14.2's AnalyticsCollector keeps these private):
// the analytics collector's player and its tracker of the player's media period queue.
package bridge;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import playback.PlaybackHolder;

public final class ClickListener2 {
    public final Player player;
    public final PlaybackHolder playbackHolder;

    public ClickListener2(Player player) {
        this.player = player;
        this.playbackHolder = new PlaybackHolder(new Timeline.Period());
    }
}
