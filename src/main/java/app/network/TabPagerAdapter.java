/*
 * Holds pager pages and their tab titles in two parallel lists that addFragment grows together, so
 * position n in one matches position n in the other. The count, page and title lookups all read
 * these lists by position.
 */
package app.network;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {

    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public final ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Pages appear in the order they are added; MyNetworkFragment adds all of them before handing
     * the adapter to the ViewPager.
     */
    public final void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        Object item = fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "mFragmentList[position]");
        return (Fragment) item;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // A position outside the added range throws IndexOutOfBoundsException from the list.
        return titles.get(position);
    }
}
