package app.payboard.core.features.chat.ui.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.NewChatActivity;

/** Asks NewChatActivity for the next page when its list is scrolled to the last row. */
public class NewChatScrollListener extends RecyclerView.OnScrollListener {

    private final NewChatActivity activity;

    public NewChatScrollListener(NewChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || activity.isLoading || !activity.hasMoreData) {
            return;
        }
        if (activity.layoutManager.findLastVisibleItemPosition() >= activity.wrapperItems.size() - 1) {
            activity.loadConnections(true);
        }
    }
}
