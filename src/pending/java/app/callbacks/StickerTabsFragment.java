/*
 * Fragment with a ViewPager of sticker pages and a TabLayout whose tabs get custom labeled views.
 * onCreateView only inflates the layout and finds the two views. onViewCreated runs after it,
 * attaches a TabPagerAdapter, links the tabs to the pager and swaps in the labels.
 */
package app.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.money91.R;

import app.network.TabPagerAdapter;
import resources.ResourceUtils;

public class StickerTabsFragment extends Fragment {
    public ViewPager pager;
    public TabLayout tabLayout;

    /**
     * Codes 1, 2 and 3 give the mine, trending and latest labels; any other code leaves the
     * inflated text unchanged.
     */
    public final View createTabView(int i, Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.tab_cust, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_wallet_name);
        if (i == 1) {
            textView.setText(ResourceUtils.getText(R.string.mine_sticker, getActivity()));
        } else if (i == 2) {
            textView.setText(ResourceUtils.getText(R.string.trending_sticker, getActivity()));
        } else if (i == 3) {
            textView.setText(ResourceUtils.getText(R.string.latest_sticker, getActivity()));
        }
        return inflate;
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.sticker_fragments, viewGroup, false);
        this.tabLayout = (TabLayout) inflate.findViewById(R.id.tab_layout);
        this.pager = (ViewPager) inflate.findViewById(R.id.view_pager);
        return inflate;
    }

    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Setup is skipped when the fragment has no activity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            TabPagerAdapter adapter = new TabPagerAdapter(activity, getChildFragmentManager());
            this.pager.setAdapter(adapter);
            // With autoRefresh false, the tabs are not rebuilt when the adapter changes, so the
            // custom views set below stay in place.
            this.tabLayout.setupWithViewPager(this.pager, false);
            // The adapter must supply at least three pages, or getTabAt returns null and this
            // throws.
            this.tabLayout.getTabAt(0).setCustomView(createTabView(1, activity));
            this.tabLayout.getTabAt(1).setCustomView(createTabView(2, activity));
            this.tabLayout.getTabAt(2).setCustomView(createTabView(3, activity));
        }
    }
}
