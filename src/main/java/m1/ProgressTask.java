package m1;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.TimerTask;

import app.feed.detail.FeedCardFragment;
import app.feed.detail.ProgressUpdater;
import app.lockscreen.FeedDetailFragment;
import app.lockscreen.PlaybackProgressTask;
import app.media.StatusFragment;
import chat.ui.adapters.DispatchRunnable;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatUiTask;

import org.jalnefen.inputmethod.payboard.ui.AudioMsgActivity;
import org.jalnefen.inputmethod.payboard.ui.AudioProgressTask;

/**
 * The audio progress timer of the players (every 80 ms on the Timer's thread): each tick hands the
 * owner's progress update (elapsed time, seek bar, waveform) to the UI thread. [kind] names the
 * owner: 2 the chat screen, 3 the audio message screen, 4 the feed detail page, 5 the status audio page, 7 the feed card page. A detached
 * fragment skips the tick.
 */
public final class ProgressTask extends TimerTask {
    public static final int DEFAULT_STATE = 0;
    public static final int STATE = 0;

    public final Object owner;
    public final int kind;

    public ProgressTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            // The audio message screen (an activity): its tick runs here, off the UI thread.
            new AudioProgressTask((AudioMsgActivity) owner, 0).run();
            return;
        }
        Activity activity = ((Fragment) owner).getActivity();
        if (activity == null) {
            return;
        }
        switch (kind) {
            case 4:
                activity.runOnUiThread(new PlaybackProgressTask((FeedDetailFragment) owner, 1));
                break;
            case 5:
                activity.runOnUiThread(new DispatchRunnable((StatusFragment) owner, 27));
                break;
            case 2:
                // The chat screen's recorded voice message.
                activity.runOnUiThread(new ChatUiTask((ChatFragment) owner, 7));
                break;
            default:
                activity.runOnUiThread(new ProgressUpdater((FeedCardFragment) owner, 1));
                break;
        }
    }
}
