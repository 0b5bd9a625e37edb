package app.ui.common.feature.channel;

import com.elrevik.common.models.chat.model.channel_model.ChannelCategory;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.channel.NewChannelListFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The channel categories' answer ({"success":..., "message":[categories]}): the list is kept on the
 * fragment (its cache) and handed to the callback; a failure hands on null.
 */
public class CategoriesResponseCallback implements Callback<ResponseBody> {
    private final NewChannelListFragment fragment;
    private final CategoriesCallback callback;

    public CategoriesResponseCallback(NewChannelListFragment fragment, CategoriesCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        List<ChannelCategory> categories = null;
        try {
            if (response.body() != null) {
                JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
                if (json != null && json.has("message") && json.get("message").isJsonArray()) {
                    categories = new Gson().fromJson(json.get("message"), new TypeToken<List<ChannelCategory>>() { }.getType());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.setChannelCategoryList(categories);
        callback.onCategoriesLoaded(categories);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        callback.onCategoriesLoaded(null);
    }
}
