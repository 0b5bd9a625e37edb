/*
 * Receives share events for three kinds of host fragment and updates the matching item and the
 * loading view. onMessage stores the share message on the first item whose post id equals the
 * stored postId. It searches LockScreenVideoFragment.items for kind 0,
 * VerticalNewsFragment.feedModels for kind 1, and NewsPagerFragment.newsList for any other kind.
 * onStart and onSuccess both hide that host's progress view; onSuccess also logs a share event,
 * using the lock-screen event name for kind 0. onCancel does nothing.
 */
package app.lockscreen;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.callback.ActionCallback;

import app.ui.binding.AddaBidBinding;
import app.ui.binding.LayoutLoadingBinding;

import app.media.NewsPagerFragment;
import app.media.VerticalNewsFragment;
import org.jalnefen.inputmethod.payboard.ui.news.NationalNewsResponse;

public final class ShareCallback implements ActionCallback {
    // selects which host fragment this instance works for
    public final int kind;
    public final Fragment fragment;
    /**
     * Post id the share message belongs to. Intrinsics.areEqual compares it with each item's id,
     * so a null postId matches only an item whose id is also null.
     */
    public final String postId;

    @Override
    public final void onMessage(String shareMsg) {
        int kind = this.kind;
        Fragment owner = this.fragment;
        String postId = this.postId;
        // Loop index shared by whichever branch runs; each branch starts it at 0.
        int i = 0;
        switch (kind) {
            case 0:
                // A null share message throws here, before the host is inspected; every branch
                // makes the same check.
                Intrinsics.checkNotNullParameter(shareMsg, "shareMsg");
                LockScreenVideoFragment lockFragment = (LockScreenVideoFragment) owner;
                // A detached fragment ignores the message, so the list is left untouched.
                if (lockFragment.getActivity() != null) {
                    try {
                        java.util.ArrayList itemList = lockFragment.items;
                        // A null items list throws here and lands in the catch, which prints the
                        // stack trace and returns.
                        Intrinsics.checkNotNull(itemList);
                        // The size is read once, while each step re-reads the items field. With 3
                        // items and the id at position 1: i=0 misses, i=1 matches, item 1 gets the
                        // message and the method returns.
                        int size = itemList.size();
                        while (true) {
                            if (i >= size) {
                                return;
                            }
                            java.util.ArrayList items = ((LockScreenVideoFragment) owner).items;
                            Intrinsics.checkNotNull(items);
                            // Intrinsics.areEqual is the comparison call, so null ids are passed straight to
                            // it.
                            if (Intrinsics.areEqual(((com.elrevik.common.models.FeedDataModels.FeedLiteModel) items.get(i)).getPostId(), postId)) {
                                java.util.ArrayList items2 = ((LockScreenVideoFragment) owner).items;
                                Intrinsics.checkNotNull(items2);
                                ((com.elrevik.common.models.FeedDataModels.FeedLiteModel) items2.get(i)).setSharableMessageWithDeepLink(shareMsg);
                                return;
                            }
                            i++;
                        }
                    } catch (Exception e) {
                        // After printing the trace the method returns, leaving every item as it
                        // was.
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(shareMsg, "shareMsg");
                VerticalNewsFragment verticalFragment = (VerticalNewsFragment) owner;
                // Same search as kind 0, over the vertical news fragment's feedModels.
                if (verticalFragment.getActivity() != null) {
                    try {
                        java.util.ArrayList modelList = verticalFragment.feedModels;
                        Intrinsics.checkNotNull(modelList);
                        int size2 = modelList.size();
                        while (true) {
                            if (i >= size2) {
                                return;
                            }
                            java.util.ArrayList feedModels = ((VerticalNewsFragment) owner).feedModels;
                            Intrinsics.checkNotNull(feedModels);
                            if (Intrinsics.areEqual(((com.elrevik.common.models.FeedDataModels.FeedLiteModel) feedModels.get(i)).getPostId(), postId)) {
                                java.util.ArrayList feedModels2 = ((VerticalNewsFragment) owner).feedModels;
                                Intrinsics.checkNotNull(feedModels2);
                                ((com.elrevik.common.models.FeedDataModels.FeedLiteModel) feedModels2.get(i)).setSharableMessageWithDeepLink(shareMsg);
                                return;
                            }
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(shareMsg, "shareMsg");
                // NationalNewsResponse items get the message written straight into their
                // shareMessage field rather than through a setter.
                NewsPagerFragment pagerFragment = (NewsPagerFragment) owner;
                if (pagerFragment.getActivity() != null) {
                    try {
                        // newsList is null-checked once and then read directly in the loop, unlike
                        // the other two branches, which re-read the field each step.
                        java.util.ArrayList newsItems = pagerFragment.newsList;
                        Intrinsics.checkNotNull(newsItems);
                        // The first news item with this postId keeps the share message; an
                        // empty newsList or no match changes nothing.
                        for (; i < newsItems.size(); i++) {
                            NationalNewsResponse item = (NationalNewsResponse) newsItems.get(i);
                            if (Intrinsics.areEqual(item.getPostId(), postId)) {
                                item.shareMessage = shareMsg;
                                return;
                            }
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void onStart() {
        int kind = this.kind;
        Fragment owner = this.fragment;
        switch (kind) {
            case 0:
                // A null progress layout is skipped; otherwise it is hidden as soon as sharing
                // starts.
                android.view.View progressLayout = ((LockScreenVideoFragment) owner).progressLayout;
                if (progressLayout != null) {
                    progressLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                android.view.View progressBar = ((VerticalNewsFragment) owner).progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                // The pager's loading layout is reached by casting binding.ivSmiley to
                // LayoutLoadingBinding; its rlRoot is hidden only when the binding, the loading
                // binding and the root are all non-null.
                AddaBidBinding binding = ((NewsPagerFragment) owner).binding;
                View view = null;
                LayoutLoadingBinding loading;
                RelativeLayout root;
                if (binding != null && (loading = (LayoutLoadingBinding) binding.ivSmiley) != null) {
                    root = loading.rlRoot;
                } else {
                    root = null;
                }
                // The root is looked up again with the same null checks before it is hidden.
                if (root != null) {
                    if (binding != null) {
                        LayoutLoadingBinding loading2 = (LayoutLoadingBinding) binding.ivSmiley;
                        if (loading2 != null) {
                            view = loading2.rlRoot;
                        }
                    }
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                return;
        }
    }

    @Override
    public final void onSuccess() {
        int kind = this.kind;
        Fragment owner = this.fragment;
        switch (kind) {
            case 0:
                LockScreenVideoFragment lockFragment = (LockScreenVideoFragment) owner;
                // The share event is logged only when the fragment is attached and its progress
                // layout exists; otherwise nothing is logged or hidden.
                if (lockFragment.getActivity() != null && lockFragment.progressLayout != null) {
                    org.jalnefen.inputmethod.indic.PayBoardIndicApplication.logFirebaseEvent("vertical_video_share_from_lock_screen");
                    android.view.View progressLayout = lockFragment.progressLayout;
                    if (progressLayout != null) {
                        progressLayout.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                VerticalNewsFragment verticalFragment = (VerticalNewsFragment) owner;
                // Kind 1 logs "vertical_video_share" instead of the lock-screen name, under the
                // same two conditions.
                if (verticalFragment.getActivity() != null && verticalFragment.progressBar != null) {
                    org.jalnefen.inputmethod.indic.PayBoardIndicApplication.logFirebaseEvent("vertical_video_share");
                    android.view.View progressBar = verticalFragment.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            default:
                NewsPagerFragment pagerFragment = (NewsPagerFragment) owner;
                if (pagerFragment.getActivity() != null) {
                    AddaBidBinding binding = pagerFragment.binding;
                    View view = null;
                    LayoutLoadingBinding loading;
                    RelativeLayout root;
                    if (binding != null && (loading = (LayoutLoadingBinding) binding.ivSmiley) != null) {
                        root = loading.rlRoot;
                    } else {
                        root = null;
                    }
                    // For the pager, the event is logged only when the loading root exists, so a
                    // missing binding skips both the log and the hide.
                    if (root != null) {
                        org.jalnefen.inputmethod.indic.PayBoardIndicApplication.logFirebaseEvent("vertical_video_share");
                        AddaBidBinding binding2 = pagerFragment.binding;
                        if (binding2 != null) {
                            LayoutLoadingBinding loading2 = (LayoutLoadingBinding) binding2.ivSmiley;
                            if (loading2 != null) {
                                view = loading2.rlRoot;
                            }
                        }
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onCancel() {
    }

    /**
     * Arguments are fragment, postId and kind. postId is fixed per instance, so each shared post
     * needs its own callback.
     */
    public ShareCallback(Fragment fragment, String postId, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.postId = postId;
    }
}
