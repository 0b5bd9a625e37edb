/*
 * Receives Retrofit replies for LatestStickerAdapter's paged user list. Kind 0 ignores every reply
 * and failure, which suits the download-count request. Any other kind treats the body as one page:
 * it appends the page to the adapter's items, advances page, refreshes feedAdapter, and clears the
 * loading flag so PagingScrollListener can ask for the next page.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.money91.R;

import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FeedRequestCallback implements Callback {
    public final int kind;
    public final LatestStickerAdapter adapter;

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0:
                return;
            default:
                this.adapter.loading = false;
                // The list is cleared only before the first response, so later pages are appended.
                if (!this.adapter.loaded) {
                    this.adapter.items.clear();
                }
                this.adapter.loaded = true;
                if (response.body() != null) {
                    this.adapter.items.addAll((Collection) response.body());
                    // An empty page ends paging, yet page is still advanced. Page 0 with 20 users
                    // gives 20 items and page 1; then an empty reply sets hasMore false and page
                    // 2.
                    if (((List) response.body()).size() == 0) {
                        this.adapter.hasMore = false;
                    }
                    this.adapter.page++;
                    this.adapter.feedAdapter.notifyDataSetChanged();
                    this.adapter.emptyView.setVisibility(View.GONE);
                } else {
                    Toast.makeText(this.adapter.activity, this.adapter.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    this.adapter.progressDialog.dismiss();
                }

        }
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        switch (this.kind) {
            case 0:
                return;
            default:
                // hasMore is untouched on failure, so a later downward scroll requests the same
                // page again.
                this.adapter.loading = false;
                this.adapter.loaded = true;
                Toast.makeText(this.adapter.activity, this.adapter.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                this.adapter.progressDialog.dismiss();
        }
    }

    public FeedRequestCallback(LatestStickerAdapter owner, int i) {
        this.kind = i;
        this.adapter = owner;
    }

}
