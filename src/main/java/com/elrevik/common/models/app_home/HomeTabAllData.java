/*
 * Immutable bundle that ties a home tab's data to its Fragment, its position and its View.
 */
package com.elrevik.common.models.app_home;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Every field is final and set only in the constructor, so an instance never changes after it is
 * built, although the objects it refers to can.
 */
public final class HomeTabAllData {
    private final HomeTabData homeTabData;
    private final Fragment homeTabFragment;
    /**
     * Position of the tab, supplied by the caller; nothing in this class checks its range.
     */
    private final int index;
    private final View view;

    public HomeTabAllData(HomeTabData homeTabData, Fragment homeTabFragment, int index, View view) {
        this.homeTabData = homeTabData;
        this.homeTabFragment = homeTabFragment;
        this.index = index;
        this.view = view;
    }

    public final HomeTabData getHomeTabData() {
        return this.homeTabData;
    }

    public final Fragment getHomeTabFragment() {
        return this.homeTabFragment;
    }

    public final int getIndex() {
        return this.index;
    }

    public final View getView() {
        return this.view;
    }
}
