/*
 * Hosts a three-tab pager of sticker screens. onCreateView inflates the layout and keeps the tab
 * bar and pager, then onViewCreated attaches a StickerPagerAdapter built on the child fragment
 * manager, links the tab bar to the pager, and gives each of the first three tabs a custom view
 * from createTabView. The custom views are set after setupWithViewPager because that call builds
 * the tabs that getTabAt returns.
 */
package com.fentaro.stickermaker.WhatsAppBasedCode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.money91.R;

import app.sticker.core.pack.StickerPagerAdapter;

import resources.ResourceUtils;

public class StickerFragment extends Fragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public StickerPagerAdapter pagerAdapter;

    /**
     * Inflates one custom tab with a null parent, so no container layout params apply, and labels
     * it by a 1-based position: 1, 2 and 3 pick the mine, trending and latest strings, and any
     * other value leaves the text as inflated.
     */
    public final View createTabView(final Context context, final int tabPosition) {
        @SuppressLint("InflateParams") View tabView = LayoutInflater.from(context).inflate(R.layout.tab_cust, null);
        final TextView textView = tabView.findViewById(R.id.tv_wallet_name);

        switch (tabPosition) {
            case 1:
                textView.setText(ResourceUtils.getString(getActivity(), R.string.mine_sticker));
                break;
            case 2:
                textView.setText(ResourceUtils.getString(getActivity(), R.string.trending_sticker));
                break;
            case 3:
                textView.setText(ResourceUtils.getString(getActivity(), R.string.latest_sticker));
                break;
        }

        return tabView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.sticker_fragments, container, false);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity context = getActivity();
        // getActivity() is null when the fragment is not attached, and then no adapter or tabs are
        // set up.
        if (context != null) {
            pagerAdapter = new StickerPagerAdapter(context, getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager, false);
            // Tab indices start at 0 while createTabView positions start at 1, so tab 0 gets label
            // 1, tab 1 gets label 2 and tab 2 gets label 3.
            tabLayout.getTabAt(0).setCustomView(createTabView(context, 1));
            tabLayout.getTabAt(1).setCustomView(createTabView(context, 2));
            tabLayout.getTabAt(2).setCustomView(createTabView(context, 3));
        }
    }
}
