package app.ui.common.feature.channel;

import android.view.View;

import org.jalnefen.inputmethod.payboard.channel.NewChannelListFragment;

/** The channel list's retry button: loads the categories again. */
public class RetryClickListener implements View.OnClickListener {
    private final NewChannelListFragment fragment;

    public RetryClickListener(NewChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NewChannelListFragment.Companion.refreshCategories(fragment);
    }
}
