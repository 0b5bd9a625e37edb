/*
 * Supplies the pages of a ViewPager in four modes chosen by the constructor. Mode 0 holds image
 * URL strings and builds a new ImagePageFragment for each requested position. Modes 1, 2 and 3
 * hold ready-made fragments that getItem returns unchanged. The page count is the list size in
 * every mode, so each entry becomes exactly one page.
 */
package app.ui.imagepager;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.elrevik.common.models.FeedDataModels.FeedLiteModel;

import app.media.VerticalNewsFragment;
import app.media.NewsPagerFragment;

import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.payboard.ui.sandook.PostSandookFragment;
import org.jalnefen.inputmethod.payboard.ui.sandook.ProductSandookFragment;

public final class MediaPagerAdapter extends FragmentPagerAdapter {
    public List items = new ArrayList();
    public final int mode;

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final Fragment getItem(int position) {
        switch (this.mode) {
            case 0:
                int flag = ImagePageFragment.TYPE_IMAGE;
                // In this mode every entry must be a String. Any other type fails with
                // ClassCastException, and a null entry fails the null check below.
                String url = (String) this.items.get(position);
                Intrinsics.checkNotNullParameter(url, "image_url");
                ImagePageFragment fragment = new ImagePageFragment();
                Bundle args = new Bundle();
                args.putString("image_url", url);
                fragment.setArguments(args);
                return fragment;
            case 1:
                return (Fragment) this.items.get(position);
            case 2:
                return (Fragment) this.items.get(position);
            default:
                return (Fragment) this.items.get(position);
        }
    }

    public MediaPagerAdapter(Context context, FragmentManager fm, ArrayList imageList, int i) {
        // Mode 1 gets behaviour 0, which sets user-visible hints. Every other mode gets behaviour
        // 1, where only the current page is resumed.
        super(fm, i != 1 ? 1 : 0);
        this.mode = i;
        if (i != 1) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(imageList, "imageList");
            // The adapter reads the caller's list itself, not a copy.
            this.items = imageList;
        } else {
            this.items = imageList;
        }
    }

    public MediaPagerAdapter(FragmentManager fm) {
        super(fm);
        this.mode = 3;
        // The order is fixed: the post page first, then the product page.
        this.items.add(new PostSandookFragment());
        this.items.add(new ProductSandookFragment());
    }

    public MediaPagerAdapter(FragmentManager mPagerAdapter, FeedLiteModel model, long postId, int i) {
        super(mPagerAdapter);
        this.mode = 2;
        Fragment feedPagerFragment = new VerticalNewsFragment();
        Fragment newsPagerFragment = new NewsPagerFragment();
        // Both pages share this one Bundle, so they receive identical arguments.
        Bundle args = new Bundle();
        if (model != null) {
            args.putSerializable("feedLiteModel", model);
        }
        // A postId of 0 and a null model are simply left out. An i of 1 adds pauseMediaPlayer set
        // to true.
        if (postId != 0) {
            args.putLong("postId", postId);
        }
        if (i == 1) {
            args.putBoolean("pauseMediaPlayer", true);
        }
        feedPagerFragment.setArguments(args);
        newsPagerFragment.setArguments(args);
        this.items.add(feedPagerFragment);
        this.items.add(newsPagerFragment);
    }
}
