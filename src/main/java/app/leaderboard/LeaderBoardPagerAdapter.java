/*
 * Supplies leaderboard tab fragments to a ViewPager from a list the caller passes in and keeps by
 * reference. getCount follows the list size.
 */
package app.leaderboard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class LeaderBoardPagerAdapter
    extends FragmentStatePagerAdapter
{
    public final ArrayList fragments;

    public LeaderBoardPagerAdapter(FragmentManager fm, ArrayList fragments)
    {
        super(fm);
        this.fragments = fragments;
    }

    public final Fragment getItem(int position)
    {
        // Positions 0 to 2 map directly; any other position returns the first fragment.
        return position != 0 && position != 1 && position != 2 ? (Fragment)this.fragments.get(0) : (Fragment)this.fragments.get(position);
    }

    public final int getCount()
    {
        return this.fragments.size();
    }

    /**
     * -2 is POSITION_NONE, so the pager rebuilds every page on notifyDataSetChanged.
     */
    public final int getItemPosition(Object object)
    {
        return -2;
    }
}
