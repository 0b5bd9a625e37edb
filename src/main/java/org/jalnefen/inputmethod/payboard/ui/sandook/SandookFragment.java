/*
 * Shows a two-tab screen: a ViewPager fed by a MediaPagerAdapter and a TabLayout bound to it, with
 * each tab given a custom view titled post or product. The views come from the BindView fields.
 * The pager must supply at least two pages, or getTabAt returns null and the custom-view calls
 * throw.
 */
package org.jalnefen.inputmethod.payboard.ui.sandook;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.money91.R;

import app.ui.imagepager.MediaPagerAdapter;

import resources.ResourceUtils;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;

/**
 * Main screen of Sandook with the post and product tabs.
 */
public class SandookFragment extends BaseLayoutFragment {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @Override
    public final int getLayoutId() {
        // The layout must contain view_pager and tab_layout for the bindings to resolve.
        return R.layout.fragment_wallets;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            MediaPagerAdapter pagerAdapter = new MediaPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // setupWithViewPager builds one tab per adapter page, and false turns off rebuilding
            // the tabs when the adapter changes, so the custom views set next are not replaced.
            tabLayout.setupWithViewPager(viewPager, false);
            // Tab indexes are 0-based, but createTabView takes 1-based positions, so tab 0 gets
            // position 1.
            tabLayout.getTabAt(0).setCustomView(createTabView(1, activity));
            tabLayout.getTabAt(1).setCustomView(createTabView(2, activity));
        }
    }

    /**
     * Positions 1 and 2 set the post and product titles; any other value leaves the title text
     * from the layout.
     */
    public final View createTabView(int tabPosition, Context mContext) {
        // It is inflated with no parent, and the tab attaches the view when setCustomView is
        // called.
        final View tabView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_tab, null);
        final TextView tvTitle = tabView.findViewById(R.id.tv_wallet_name);
        switch (tabPosition) {
            case 1:
                tvTitle.setText(ResourceUtils.getText(R.string.post, getActivity()));
                break;
            case 2:
                tvTitle.setText(ResourceUtils.getText(R.string.product, getActivity()));
                break;
        }
        return tabView;
    }
}
