/*
 * Handles taps on a feed row, and the constructor's action code picks one of two paths. Code 0
 * unbookmarks the post: it plays the adapter's pop animation and reports the change to the server
 * when the network is up. It then updates the icon and the model and removes the row from the
 * adapter's list. Any other code flips the post's bookmark flag and stores the row position on a
 * PostSandookFragment host. It then opens a detail screen or a mini-app web view, chosen by the
 * post's card type and application ID. The post and the adapter's list are changed in place.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.money91.R;
import com.elrevik.common.enums.FeedCardViewType;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.sandookModels.SandookPostDTO;
import com.elrevik.common.models.sandookModels.UserActivityRequestDto;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.AppConstants;

import resources.ResourceUtils;

import ads.events.DispatchingCallback;
import network.RetrofitProvider;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity;
import org.jalnefen.inputmethod.payboard.ui.sandook.PostSandookFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class PostActionClickListener implements View.OnClickListener {
    /**
     * Only 0 gets the unbookmark path; every other value goes to the default branch.
     */
    public final int action;
    public final SandookFeedAdapter adapter;
    public final SandookPostDTO post;
    public final PostViewHolder holder;

    public PostActionClickListener(SandookFeedAdapter adapter,
                                   SandookPostDTO post,
                                   PostViewHolder holder,
                                   int action) {
        this.action = action;
        this.adapter = adapter;
        this.post = post;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            // 0: remove the bookmark and drop the row; otherwise open the post
            case 0:
                if (adapter.popAnimation != null) {
                    v.startAnimation(adapter.popAnimation);
                }
                Context context = adapter.context;
                if (AppUtils.isNetworkAvailable(context)) {
                    UserActivityRequestDto dto = new UserActivityRequestDto();
                    // The post ID must be a numeric string, or Long.parseLong throws
                    // NumberFormatException before any request is built.
                    dto.setIdentifier(Long.parseLong(post.getPostId()));
                    dto.setActivitySource(AppConstants.ActivitySource.CHANNEL_CONTENT.toString());
                    dto.setActivityType(AppConstants.ActivityType.BOOKMARK.toString());
                    // A BOOKMARK activity with value false matches the unbookmark applied locally
                    // below.
                    dto.setActivityTypeValue(false);
                    // The request runs asynchronously and its result goes to DispatchingCallback
                    // with code 9; the local changes below do not wait for it.
                    RetrofitProvider.getRetrofit(context.getApplicationContext()).create(PayBoardApi.class).recordUserActivity(dto).enqueue(new DispatchingCallback(9, adapter, dto));
                } else {
                    // When offline only a toast is shown, yet the bookmark is still cleared and
                    // the row removed locally, with no server update.
                    Toast.makeText(context, ResourceUtils.getString(R.string.no_internet_message, context), Toast.LENGTH_SHORT).show();
                }
                this.holder.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_o_grey);
                this.post.setBookmarked(false);
                // The position must fall inside the list. RecyclerView.NO_POSITION (-1), or any
                // index at or past the size, skips removal: with 5 items, position 2 is removed
                // and notified, while position 5 removes nothing.
                if (holder.getAdapterPosition() >= 0 && adapter.items.size() > holder.getAdapterPosition()) {
                    adapter.items.remove(holder.getAdapterPosition());
                    adapter.notifyItemRemoved(holder.getAdapterPosition());
                    break;
                }
                return;
            default:
                int index = 0;
                adapter.getClass();
                if (this.post != null) {
                    // A relevant post becomes unbookmarked and any other becomes bookmarked, and
                    // that flag is then passed to the detail screen.
                    if (this.post.getRelevantPost()) {
                        this.post.setBookmarked(false);
                    } else {
                        this.post.setBookmarked(true);
                    }
                    index = holder.getAdapterPosition();
                    Fragment f = adapter.fragment;
                    if (f != null && (f instanceof PostSandookFragment)) {
                        PostSandookFragment tab0_fragment = (PostSandookFragment) f;
                        // The host fragment keeps the tapped row's position in its retryCount
                        // field; a host of any other type is left untouched.
                        tab0_fragment.retryCount = index;
                    }
                    // Branches are tried in order, so a post with application ID 128 whose card
                    // type is listed above opens the detail screen, not the web view. Any other
                    // type, with any other application ID, opens nothing. getFeedCardViewType()
                    // must not return null here.
                    if (this.post.getFeedCardViewType().equals(FeedCardViewType.VIDEO_BOARD_VIDEO)) {
                        AppUtils.openDetailSimple(this.post.getFeedCardViewType(), adapter.context, Long.parseLong(this.post.getPostId()), false, this.post.isBookmarked());
                    } else if (this.post.getFeedCardViewType().equals(FeedCardViewType.NEWS_91)) {
                        AppUtils.openDetailSimple(this.post.getFeedCardViewType(), adapter.context, Long.parseLong(this.post.getPostId()), false, this.post.isBookmarked());
                    } else if (this.post.getFeedCardViewType().equals(FeedCardViewType.DHARMIK_BOARD_IMAGE)) {
                        AppUtils.openDetailSimple(this.post.getFeedCardViewType(), adapter.context, Long.parseLong(this.post.getPostId()), false, this.post.isBookmarked());
                    } else if (this.post.getFeedCardViewType().equals(FeedCardViewType.SHARE_BOARD_IMAGE)) {
                        AppUtils.openDetailSimple(this.post.getFeedCardViewType(), adapter.context, Long.parseLong(this.post.getPostId()), false, this.post.isBookmarked());
                    } else if (this.post.getFeedCardViewType().equals(FeedCardViewType.QNA_AUDIO) || this.post.getFeedCardViewType().equals(FeedCardViewType.QNA_VIDEO)) {
                        AppUtils.openDetailSimple(this.post.getFeedCardViewType(), adapter.context, Long.parseLong(this.post.getPostId()), false, this.post.isBookmarked());
                    } else if (this.post.getApplicationId() == 128 || this.post.getFeedCardViewType().equals(FeedCardViewType.LIVE_VIDEO)){
                        // The mini-app model carries the post's application ID, name and icon URL
                        // to the web view activity under the MINI_APP_MODEL extra.
                        MiniAppModel miniAppModel = new MiniAppModel();
                        miniAppModel.setId(this.post.getApplicationId());
                        miniAppModel.setName(this.post.getApplicationName());
                        miniAppModel.setIconImageURL(this.post.getAppIconURL());
                        // A missing click URL is replaced by a fixed store address and written
                        // back into the post, so later taps reuse it.
                        if (this.post.getClickUrl() == null) {
                            this.post.setClickUrl("https://store.example/");
                        }
                        miniAppModel.setApplicationURL(this.post.getClickUrl());

                        Context adapterContext = adapter.context;
                        Intent intent = new Intent(adapterContext, OneAppWebViewActivity.class);
                        // NEW_TASK lets the activity start from a context that is not an activity;
                        // SINGLE_TOP reuses the web view activity when it is already on top.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("MINI_APP_MODEL", miniAppModel);
                        adapterContext.startActivity(intent);
                        // When the adapter's context is the lock screen activity, that screen is
                        // closed after the web view starts.
                        if (adapterContext instanceof LockScreenActivity) {
                            ((LockScreenActivity) adapterContext).finish();
                        }
                    }
                }
        }
    }
}
