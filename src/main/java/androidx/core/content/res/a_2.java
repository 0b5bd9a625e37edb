package androidx.core.content.res;

import android.text.TextUtils;

import com.elrevik.common.models.FeedDataModels.FeedLiteModel;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DailyLuckLocal91Frag;
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * Delayed task about one row of a list; kind picks the owner:
 * 4 home cards (DailyLuckLocal91Frag): redraws the row at position,
 * 5 social feed (FeedFragment): the post still first in view after the delay counts as seen.
 */
public final class a_2 implements Runnable {
    public final Object owner;
    public final int position;
    public final int kind;

    public a_2(Object owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                DailyLuckLocal91Frag fragment = (DailyLuckLocal91Frag) owner;
                if (fragment.adapter != null) {
                    fragment.adapter.notifyItemChanged(position);
                }
                return;
            }
            case 5: {
                FeedFragment feed = (FeedFragment) owner;
                if (position < 0 || position >= feed.feedList.size()) {
                    return;
                }
                FeedLiteModel item = feed.feedList.get(position);
                String postId = item != null ? item.getPostId() : null;
                if (!TextUtils.isEmpty(postId) && TextUtils.isDigitsOnly(postId)) {
                    AppUtils.markPostViewed(Long.parseLong(postId));
                }
                return;
            }
            default:
                return;
        }
    }
}
