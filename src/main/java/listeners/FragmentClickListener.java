package listeners;

import android.view.View;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.channel.NewChannelListFragment;

/**
 * The channel list's buttons: mode 0 the create-channel button (no creation screen is held, so
 * the tap is only tracked), mode 1 the search button (runs the search).
 */
public final class FragmentClickListener implements View.OnClickListener {
    private final int mode;
    private final Object target;

    public FragmentClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (mode == 1) {
            NewChannelListFragment.Companion.performSearch((NewChannelListFragment) target);
        } else {
            PayBoardIndicApplication.trackEvent("channel_create_clicked");
        }
    }
}
