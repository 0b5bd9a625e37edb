package org.jalnefen.inputmethod.payboard.chat.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of a tabbed screen, one fragment each, in the order given (the connections screen's
 * connections and pending tabs, the shop's category tabs). The tabs' own views are set by the
 * callers.
 */
public class ConnectionsTabsPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final List<? extends Fragment> fragments;

    public ConnectionsTabsPagerAdapter(Context context, FragmentManager fragmentManager, List<? extends Fragment> fragments) {
        super(fragmentManager);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
