package app.features.chat.ui.channels.listeners.channel;

import com.elrevik.common.models.chat.model.channel_model.ChannelData;

import org.jalnefen.inputmethod.payboard.channel.ChannelItemListener;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChannelGroupListFragment;

/**
 * A tapped channel of a category's list: tracked, then opened in channel.NewChannelActivity
 * ("CHANNEL_OBJ"), as in ChannelClickListener.
 */
public class ChannelListener implements ChannelItemListener {
    private final ChannelGroupListFragment fragment;

    public ChannelListener(ChannelGroupListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickItem(ChannelData data) {
        org.jalnefen.inputmethod.indic.PayBoardIndicApplication.trackEvent("channel_open_by_category_list");
        android.app.Activity activity = fragment.getActivity();
        if (activity != null && data != null) {
            android.content.Intent intent = new android.content.Intent(activity, org.jalnefen.inputmethod.payboard.channel.NewChannelActivity.class);
            intent.putExtra("CHANNEL_OBJ", data);
            activity.startActivity(intent);
        }
    }
}
