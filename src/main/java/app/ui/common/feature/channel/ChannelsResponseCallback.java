package app.ui.common.feature.channel;

import android.view.View;

import com.elrevik.common.models.chat.model.channel_model.ChannelData;
import com.elrevik.common.models.chat.model.channel_model.ChannelListWraprer;
import com.google.gson.Gson;
import com.money91.R;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.channel.NewChannelListFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A category's channels: shown on the list; a failed or unsuccessful answer shows an empty page. */
public class ChannelsResponseCallback implements Callback<ResponseBody> {
    private final NewChannelListFragment fragment;

    public ChannelsResponseCallback(NewChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ArrayList<ChannelData> channels = new ArrayList<>();
        try {
            if (response.body() != null) {
                ChannelListWraprer wrapper = new Gson().fromJson(response.body().string(), ChannelListWraprer.class);
                if (wrapper != null && wrapper.getSuccess() && wrapper.getMessage() != null) {
                    channels.addAll(wrapper.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        done(channels);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        done(new ArrayList<>());
    }

    private void done(ArrayList<ChannelData> channels) {
        NewChannelListFragment.Companion.showChannels(fragment, channels);
        View view = fragment.getView();
        if (view != null && view.findViewById(R.id.rl_progress_bar) != null) {
            view.findViewById(R.id.rl_progress_bar).setVisibility(View.GONE);
        }
    }
}
