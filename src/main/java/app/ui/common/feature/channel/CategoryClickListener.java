package app.ui.common.feature.channel;

import com.elrevik.common.models.chat.model.channel_model.ChannelCategory;

import java.util.List;

import org.jalnefen.inputmethod.payboard.channel.NewChannelListFragment;

/** A tapped category row of CategoryAdapter selects that category on the channel list. */
public class CategoryClickListener {
    private final NewChannelListFragment fragment;
    private final List<ChannelCategory> categories;

    public CategoryClickListener(NewChannelListFragment fragment, List<ChannelCategory> categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    public void onCategoryClick(int position) {
        NewChannelListFragment.Companion.selectCategoryFor(fragment, categories.get(position));
    }
}
