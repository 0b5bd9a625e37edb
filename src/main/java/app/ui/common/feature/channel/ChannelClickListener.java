package app.ui.common.feature.channel;

import com.elrevik.common.models.chat.model.channel_model.ChannelData;

import org.jalnefen.inputmethod.payboard.channel.ChannelItemListener;
import org.jalnefen.inputmethod.payboard.channel.NewChannelListFragment;

/**
 * A tapped channel of the channel list: tracked, then opened in channel.NewChannelActivity
 * ("CHANNEL_OBJ").
 */
public class ChannelClickListener implements ChannelItemListener {
    private final NewChannelListFragment fragment;

    public ChannelClickListener(NewChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickItem(ChannelData data) {
        org.jalnefen.inputmethod.indic.PayBoardIndicApplication.trackEvent("channel_open_by_channel_list");
        android.app.Activity activity = fragment.getActivity();
        if (activity != null && data != null) {
            android.content.Intent intent = new android.content.Intent(activity, org.jalnefen.inputmethod.payboard.channel.NewChannelActivity.class);
            intent.putExtra("CHANNEL_OBJ", data);
            activity.startActivity(intent);
        }
    }
}
