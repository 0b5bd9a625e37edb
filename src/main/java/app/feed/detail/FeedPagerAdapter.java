/*
 * Supplies one fragment per entry of a feed list to a state-saving fragment pager, choosing the
 * fragment class by category: "Video" gives FeedCardFragment, "localnews" gives
 * LocalNewsChildFragment and "lockscreen" gives FeedDetailFragment. Each page gets its
 * FeedLiteModel under the "videoUrl" argument key, and only Video pages also get the group id.
 * getCount and getItem both treat a null list as empty. saveState keeps nothing, and restoreState
 * swallows failures.
 */
package app.feed.detail;

import kotlin.text.StringsKt;


import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.lockscreen.FeedDetailFragment;
import app.media.LocalNewsChildFragment;

import com.elrevik.common.models.FeedDataModels.FeedLiteModel;

import java.util.ArrayList;
import java.util.List;

public final class FeedPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The list is held by reference, not copied; entries are cast to FeedLiteModel when read, and
     * a null list counts as no pages.
     */
    public final ArrayList items;
    /**
     * Matched case-sensitively in getItem; any other value, including null, leaves getItem without
     * a fragment.
     */
    public final String category;
    /**
     * Passed on only to Video pages, as "cmGroupId".
     */
    public final long groupId;

    public FeedPagerAdapter(FragmentManager manager, ArrayList items, String category, long groupId) {
        super(manager);
        this.items = items;
        this.groupId = groupId;
        this.category = category;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        super.destroyItem(container, position, object);
    }

    @Override
    public final int getCount() {
        List list = items;
        return list == null ? 0 : list.size();
    }

    @Override
    public final Fragment getItem(int position) {
        int itemCount;
        if (this.items != null) {
            itemCount = this.items.size();
        } else {
            itemCount = 0;
        }
        Fragment feedCardFragment = null;
        int count = itemCount;
        // Every branch needs count > 0, so an empty or null list falls through to the null check
        // below.
        if (count > 0 && StringsKt.equals(category, "Video", false)) {
            FeedCardFragment feedCardFragment2 = new FeedCardFragment();
            // A null entry still yields the fragment, just with no arguments set.
            FeedLiteModel feedLiteModel = items == null ? null : (FeedLiteModel) items.get(position);
            if (feedLiteModel != null) {
                Bundle bundle = new Bundle();
                // The whole model goes under "videoUrl", not a URL string.
                bundle.putSerializable("videoUrl", feedLiteModel);
                bundle.putLong("cmGroupId", this.groupId);
                feedCardFragment2.setArguments(bundle);
                feedCardFragment = feedCardFragment2;
            } else {
                feedCardFragment = feedCardFragment2;
            }
        } else if (count > 0 && StringsKt.equals(category, "localnews", false)) {
            LocalNewsChildFragment localNewsChildFragment = new LocalNewsChildFragment();
            FeedLiteModel feedLiteModel = items == null ? null : (FeedLiteModel) items.get(position);
            if (feedLiteModel != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoUrl", feedLiteModel);
                localNewsChildFragment.setArguments(bundle);
                feedCardFragment = localNewsChildFragment;
            } else {
                feedCardFragment = localNewsChildFragment;
            }
        } else if (count > 0 && StringsKt.equals(category, "lockscreen", false)) {
            // The lock-screen video feed pages: the same "videoUrl" argument for FeedDetailFragment.
            FeedDetailFragment feedDetailFragment = new FeedDetailFragment();
            FeedLiteModel feedLiteModel = items == null ? null : (FeedLiteModel) items.get(position);
            if (feedLiteModel != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoUrl", feedLiteModel);
                feedDetailFragment.setArguments(bundle);
            }
            feedCardFragment = feedDetailFragment;
        }
        if (feedCardFragment == null) {
            feedCardFragment = null;
        }
        // Reached with null when no branch matched, for example category "Music" or an empty list;
        // checkNotNull then throws NullPointerException.
        Intrinsics.checkNotNull(feedCardFragment);
        return feedCardFragment;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // Any exception from the base restore is printed and dropped instead of reaching the
            // caller.
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Parcelable saveState() {
        // Returning null saves none of the per-page fragment states that the base class would
        // keep.
        return null;
    }
}
