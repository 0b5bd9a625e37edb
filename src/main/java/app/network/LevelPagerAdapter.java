/*
 * Serves fragments to a ViewPager from two public lists that callers fill directly. Position i
 * shows fragments.get(i) and takes titles.get(i) as its title, so both lists must be added to in
 * step. The page count comes from fragments alone.
 */
package app.network;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LevelPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<Fragment> fragments;
    public final ArrayList<String> titles;

    public LevelPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        Fragment fragment = this.fragments.get(i);
        // Throws if a null entry was added to fragments.
        Intrinsics.checkNotNullExpressionValue(fragment, "mFragmentList[position]");
        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return this.titles.get(i);
    }
}
