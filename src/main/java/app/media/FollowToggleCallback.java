/*
 * Applies the result of a follow or unfollow request to the LocalNewsChildFragment that sent it.
 * The constructor fixes the direction of the request. When the Retrofit response has a body and
 * the fragment still holds a feedItem, onSuccess shifts the follower count by one, stores the new
 * following flag, swaps the txtFollow label and redraws tvFollowerCount from the model. A failure
 * changes nothing on screen.
 */
package app.media;

import kotlin.text.StringsKt;

import android.content.Context;
import android.widget.TextView;

import app.background.StringResolver;
import app.ui.binding.PlayerLayoutBinding;
import app.receiver.ResultCallback2;
import com.money91.R;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.utils.ScrollStateAware;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import kotlin.jvm.internal.Intrinsics;

public final class FollowToggleCallback implements ResultCallback2, callbacks.ResultCallback {

    /**
     * True when the request was a follow and false for an unfollow; it chooses between +1 and -1
     * and picks the label shown afterwards.
     */
    public final boolean following;
    public final LocalNewsChildFragment feed;

    public FollowToggleCallback(LocalNewsChildFragment videoFeedFragment, boolean z) {
        this.feed = videoFeedFragment;
        this.following = z;
    }

    @Override
    public void onSuccess(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "object12");
        // A response without a body is treated like no result, and the count, flag and labels stay
        // as they were.
        if (((retrofit2.Response) obj).body() != null) {
            LocalNewsChildFragment localNewsChildFragment = this.feed;
            FeedLiteModel videoFeedItem = localNewsChildFragment.feedItem;
            if (videoFeedItem != null) {
                String str = "";
                if (this.following) {
                    Long followerCount = videoFeedItem.getFollowerCount();
                    // The model must carry a follower count, or this check throws before anything
                    // is changed. Example: 10 followers and following true give 11, with the
                    // unfollow string as the label.
                    Intrinsics.checkNotNull(followerCount);
                    videoFeedItem.setFollowerCount(followerCount + 1);
                    FeedLiteModel videoFeedItem2 = localNewsChildFragment.feedItem;
                    if (videoFeedItem2 != null) {
                        videoFeedItem2.setFollowing(true);
                    }
                    PlayerLayoutBinding videoFeedFragment = localNewsChildFragment.binding;
                    // When the binding is null the model is still updated, and only the label text
                    // is skipped.
                    TextView footerText = videoFeedFragment != null ? videoFeedFragment.txtFollow : null;
                    if (footerText != null) {
                        Context context = localNewsChildFragment.getContext();
                        if (context != null) {
                            Context applicationContext = context.getApplicationContext();
                            // The label comes from StringResolver with the application's
                            // languageStrings, or from b_2.i when that yields null; with no
                            // context, or an application that is not ScrollStateAware, the label
                            // is set to an empty string.
                            if (!(applicationContext == null || !(applicationContext instanceof ScrollStateAware))) {
                                str = (String) StringResolver.getResourceValue(applicationContext, R.string.unfollow, ((PayBoardIndicApplication) applicationContext).languageStrings);
                                if (str == null) {
                                    str = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.unfollow, "context.resources.getString(resName)");
                                }
                            }
                            // Each backslash-n pair in the string becomes a real newline before it
                            // is shown.
                            str = StringsKt.replace(str, "\\n", "\n", false);
                        }
                        footerText.setText(str);
                    }
                } else {
                    Long followerCount = videoFeedItem.getFollowerCount();
                    Intrinsics.checkNotNull(followerCount);
                    // Example: 5 followers and following false give 4, with the follow string as
                    // the label.
                    videoFeedItem.setFollowerCount(followerCount - 1);
                    FeedLiteModel videoFeedItem4 = localNewsChildFragment.feedItem;
                    if (videoFeedItem4 != null) {
                        videoFeedItem4.setFollowing(false);
                    }
                    PlayerLayoutBinding videoFeedFragment = localNewsChildFragment.binding;
                    TextView footerText = videoFeedFragment != null ? videoFeedFragment.txtFollow : null;
                    if (footerText != null) {
                        Context context2 = localNewsChildFragment.getContext();
                        if (context2 != null) {
                            Context applicationContext2 = context2.getApplicationContext();
                            if (!(applicationContext2 == null || !(applicationContext2 instanceof ScrollStateAware))) {
                                str = (String) StringResolver.getResourceValue(applicationContext2, R.string.follow, ((PayBoardIndicApplication) applicationContext2).languageStrings);
                                if (str == null) {
                                    str = com.fasterxml.jackson.databind.node.b_2.i(context2, R.string.follow, "context.resources.getString(resName)");
                                }
                            }
                            str = StringsKt.replace(str, "\\n", "\n", false);
                        }
                        footerText.setText(str);
                    }
                }
                // Runs for both directions, so the count text always shows the model's value after
                // the change, for example "11".
                PlayerLayoutBinding videoFeedFragment2 = localNewsChildFragment.binding;
                TextView textView = videoFeedFragment2 != null ? videoFeedFragment2.tvFollowerCount : null;
                if (textView != null) {
                    FeedLiteModel videoFeedItem5 = localNewsChildFragment.feedItem;
                    textView.setText(String.valueOf(videoFeedItem5 != null ? videoFeedItem5.getFollowerCount() : null));
                }
            }
        }
    }

    /**
     * Does nothing, so on failure the count, flag and label keep their old values.
     */
    @Override
    public void onFailure() {
    }
}
