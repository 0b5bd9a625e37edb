// Stand-in for an ExoPlayer internal (private in the served 2.14.2's AnalyticsCollector): the
// tracker of the player's media period queue. It keeps the queue (playlist), the playing and the
// reading period (currentItem, lastItem), the period the player is at (mediaSource) and the
// timeline each of them belongs to.
package playback;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.Map;

public final class PlaybackHolder {
    public final Timeline.Period shareHolder;
    public ImmutableList playlist = ImmutableList.of();
    public MediaPeriodId currentItem;
    public MediaPeriodId lastItem;
    public MediaPeriodId mediaSource;
    public final Map<MediaPeriodId, Timeline> timelines = new HashMap<>();

    public PlaybackHolder(Timeline.Period period) {
        this.shareHolder = period;
    }

    /** The period of the queue (or the playing one when the queue is empty) that the player is at, or null. */
    public static MediaPeriodId create(Player player, ImmutableList queue, MediaPeriodId playing, Timeline.Period period) {
        Timeline timeline = player.getCurrentTimeline();
        int periodIndex = player.getCurrentPeriodIndex();
        Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(periodIndex);
        int nextAdGroup = player.isPlayingAd() || timeline.isEmpty() ? C.INDEX_UNSET
                : timeline.getPeriod(periodIndex, period).getAdGroupIndexAfterPositionUs(
                        C.msToUs(player.getCurrentPosition()) - period.getPositionInWindowUs());
        for (Object period0 : queue) {
            MediaPeriodId id = (MediaPeriodId) period0;
            if (isAt(id, periodUid, player, nextAdGroup)) {
                return id;
            }
        }
        if (queue.isEmpty() && playing != null && isAt(playing, periodUid, player, nextAdGroup)) {
            return playing;
        }
        return null;
    }

    private static boolean isAt(MediaPeriodId id, Object periodUid, Player player, int nextAdGroup) {
        if (!id.periodUid.equals(periodUid)) {
            return false;
        }
        if (player.isPlayingAd()) {
            return id.adGroupIndex == player.getCurrentAdGroupIndex() && id.adIndexInAdGroup == player.getCurrentAdIndexInAdGroup();
        }
        return !id.isAd() && (id.nextAdGroupIndex == C.INDEX_UNSET || id.nextAdGroupIndex == nextAdGroup);
    }

    /** Files each tracked period under the given timeline where that timeline holds it. */
    public void updateTimeline(Timeline timeline) {
        timelines.clear();
        for (Object id : playlist) {
            track((MediaPeriodId) id, timeline);
        }
        track(currentItem, timeline);
        track(lastItem, timeline);
        track(mediaSource, timeline);
    }

    private void track(MediaPeriodId id, Timeline timeline) {
        if (id != null && timeline.getIndexOfPeriod(id.periodUid) != C.INDEX_UNSET) {
            timelines.put(id, timeline);
        }
    }
}
