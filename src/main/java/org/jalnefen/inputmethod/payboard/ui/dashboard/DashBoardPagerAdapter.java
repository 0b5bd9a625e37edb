/*
 * Supplies fragments to a ViewPager in one of two modes, fixed by the constructor used. In mode 0
 * the tab list is kept and a FeedFragment is built for every tab up front. getItem then returns
 * the prebuilt fragment, and as a side effect recolours the owning StatusFeedFragment's fab and
 * shows its layout only for STATUS_GRID tabs. In mode 1 each getItem call builds a new
 * IntroScreenFragmentCommon from the page data at that position.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elrevik.common.models.FeedDataModels.SocialTabData;
import com.elrevik.common.models.FeedDataModels.TabCardViewType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.introduction.IntroScreenFragmentCommon;

/**
 * Mode 0 holds a FeedFragment for each feed tab; mode 1 holds the intro screen pages that were
 * passed in.
 */
public final class DashBoardPagerAdapter extends FragmentPagerAdapter {
    // 0: status feed tabs, 1: intro screens
    public final int mode;
    /**
     * In mode 0 this is the list of SocialTabData tabs that getCount measures. In mode 1 it starts
     * null, and getItem overwrites it with each intro fragment it builds.
     */
    public Object tabData;
    /**
     * In mode 0 these are the prebuilt FeedFragments, in tab order. In mode 1 this is the caller's
     * list of serializable intro page data, held by reference.
     */
    public final ArrayList pages;
    /**
     * In mode 0 this is the StatusFeedFragment whose pager, fab and tab data getItem reads. In
     * mode 1 it is the FragmentManager and is never read.
     */
    public final Object owner;
    /** The MALL page's web view, which HomeScreenInstantApp's back press asks first. */
    public org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment oneAppWebViewFragment;

    @Override
    public final int getCount() {
        // Mode 1 cannot use tabData, since getItem reuses that field for fragments.
        switch (mode) {
            case 0: {
                List list = (List) tabData;
                return list.size();
            }
            default:
                return pages.size();
        }
    }

    @Override
    public final Fragment getItem(int position) {
        switch (mode) {
            default: {
                Bundle args = new Bundle();
                args.putInt("POSITION", position);
                args.putSerializable("INTRO_SCREEN_DATA", (Serializable) pages.get(position));
                Fragment fragment = (Fragment) new IntroScreenFragmentCommon();
                tabData = fragment;
                fragment.setArguments(args);
                return (Fragment) tabData;
            }
            case 0: {
                StatusFeedFragment feedFragment = (StatusFeedFragment) owner;
                ViewPager viewPager = feedFragment.viewPager;
                TabCardViewType tabCardViewType = null;
                SocialTabData socialTabData = null;
                // Tint and event logging happen only when the requested position is the pager's
                // current page.
                boolean isCurrentItem = viewPager != null && viewPager.getCurrentItem() == position;
                if (isCurrentItem) {
                    List list = feedFragment.tabData;
                    if (list != null) {
                        socialTabData = (SocialTabData) list.get(position);
                    }
                    // Logs the tab's event name, or null when the tab list is missing.
                    PayBoardIndicApplication.logFirebaseEvent((socialTabData != null ? socialTabData.getEventName() : null));
                    FloatingActionButton fab = feedFragment.fab;
                    if (fab != null) {
                        List tabList = feedFragment.tabData;
                        SocialTabData tabData = tabList != null ? (SocialTabData) tabList.get(position) : null;
                        // A tab without a strip colour leaves the fab's colour as it is, as a
                        // missing pencil colour does below.
                        String stripColor = tabData != null ? tabData.getStripColor() : null;
                        if (stripColor != null) {
                            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(stripColor)));
                        }
                    }
                    List tabList = feedFragment.tabData;
                    if (tabList != null) {
                        SocialTabData currentTab = (SocialTabData) tabList.get(position);
                        if (currentTab != null) {
                            String fabPencilColor = currentTab.getFabPencilColor();
                            if (fabPencilColor != null) {
                                ImageView fab1 = feedFragment.fab;
                                if (fab1 != null) {
                                    fab1.setImageTintList(ColorStateList.valueOf(Color.parseColor(fabPencilColor)));
                                }
                            }
                        }
                    }
                }
                // Visibility follows the pager's current tab, which may differ from the requested
                // position. With no pager or no tab list the type stays null and the layout is
                // hidden.
                ViewPager currentPager = feedFragment.viewPager;
                if (currentPager != null) {
                    int currentItem = currentPager.getCurrentItem();
                    List list = feedFragment.tabData;
                    if (list != null) {
                        SocialTabData tabData = (SocialTabData) list.get(currentItem);
                        if (tabData != null) {
                            tabCardViewType = tabData.getTabCardViewType();
                        }
                    }
                }
                if (tabCardViewType == TabCardViewType.STATUS_GRID) {
                    View fabLayout = feedFragment.fabLayout;
                    if (fabLayout != null) {
                        fabLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    View fabLayout = feedFragment.fabLayout;
                    if (fabLayout != null) {
                        fabLayout.setVisibility(View.GONE);
                    }
                }
                // Returns the fragment built in the constructor, so repeated calls for one
                // position give the same instance.
                Object fragment = pages.get(position);
                return (Fragment) fragment;
            }
        }
    }

    /**
     * Every element of tabData must be Serializable, and the list's size is fixed into pages here.
     */
    public DashBoardPagerAdapter(StatusFeedFragment feedFragment, FragmentManager fragmentManager, List tabData) {
        super(fragmentManager);
        mode = 0;
        this.owner = feedFragment;
        this.tabData = tabData;
        // One FeedFragment per tab, built in tab order, each given its tab as FEEDS_TAB_DATA.
        this.pages = (ArrayList) (new ArrayList<Fragment>());
        List list = (List) this.tabData;

        for (int i = 0; i < list.size(); ++i) {
            Bundle arguments = new Bundle();
            List tabList = (List) this.tabData;
            arguments.putSerializable("FEEDS_TAB_DATA", (Serializable) tabList.get(i));
            Fragment fragment = (Fragment) new FeedFragment();
            fragment.setArguments(arguments);
            this.pages.add(fragment);
        }

    }

    /**
     * Uses the caller's list directly, so its size drives getCount.
     */
    public DashBoardPagerAdapter(FragmentManager fragmentManager, ArrayList pages) {
        super(fragmentManager);
        mode = 1;
        this.pages = pages;
        this.owner = fragmentManager;
    }
}
