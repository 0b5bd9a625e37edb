package app.ui.common.feature.channel;

import com.elrevik.common.models.chat.model.channel_model.ChannelCategory;

import java.util.List;

/** Told the channel categories once loaded; null or empty when none could be had. */
public interface CategoriesCallback {
    void onCategoriesLoaded(List<ChannelCategory> categoryList);
}
