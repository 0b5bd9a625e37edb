/*
 * Pages AllStickersFragment's sticker list: on downward scrolls, it asks the fragment for more
 * stickers when the last visible row nears the end and neither the loading nor the exhausted flag
 * is set.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class FeedScrollListener extends RecyclerView.OnScrollListener {

    public FeedScrollListener(AllStickersFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only downward scrolls (dy > 0) can load; with 20 stickers, the load fires once the last
        // visible position reaches 17.
        if (dy > 0) {
            ArrayList stickersList = new ArrayList<>();

            stickersList = fragment.stickers;

            // load more once the last visible item is within three of the end
            if (fragment.layoutManager.findLastVisibleItemPosition() >= stickersList.size() - 3 && !fragment.loading
                    && !fragment.exhausted) {

                fragment.loadStickers();
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    public final AllStickersFragment fragment;
}
