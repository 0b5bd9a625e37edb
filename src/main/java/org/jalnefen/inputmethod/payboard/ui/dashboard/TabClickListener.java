package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.money91.R;
import com.elrevik.common.models.app_home.AppHomeDTO;

/**
 * Switches the home screen between its three reward tabs: 0 is popular, 1 is earn rewards, and any
 * other index is use rewards.
 */
public final class TabClickListener implements View.OnClickListener {
    public final int tabIndex;
    public final HomeFragment fragment;
    public final AppHomeDTO dto;

    /**
     * index picks the tab; appHomeDTO may be null, in which case only the tab styling changes.
     */
    public TabClickListener(HomeFragment f, AppHomeDTO appHomeDTO, int index) {
        this.tabIndex = index;
        this.fragment = f;
        this.dto = appHomeDTO;
    }

    @Override
    public final void onClick(View view) {
        // Each branch clears the other two backgrounds, highlights the chosen tab with back_select
        // and white text, greys out the other two, then asks the adapter to show that tab's items.
        switch (tabIndex) {
            case 0:
                fragment.txtEarnRewards.setBackground(null);
                fragment.txtUseRewards.setBackground(null);
                TextView popularTab = fragment.txtPopularOnRovi;
                // requireActivity throws if the fragment is not attached, so this must only run
                // while the fragment is on screen.
                Resources popularResources = fragment.requireActivity().getResources();
                Drawable popularBackground = ResourcesCompat.getDrawable(popularResources, R.drawable.back_select, null);
                popularTab.setBackground(popularBackground);
                fragment.txtPopularOnRovi.setTextColor(fragment.requireActivity().getResources().getColor(R.color.white));
                fragment.txtEarnRewards.setTextColor(fragment.requireActivity().getResources().getColor(R.color.gray_565D70));
                fragment.txtUseRewards.setTextColor(fragment.requireActivity().getResources().getColor(R.color.gray_565D70));
                HomeFragmentAdapter adpt = fragment.adapter;
                // The item list is refreshed only when both the adapter and the data exist;
                // otherwise the tab styling changes but the list stays as it was.
                if (adpt != null && dto != null) {
                    adpt.showPopularItems(dto, true);
                }
                return;
            case 1:
                fragment.txtPopularOnRovi.setBackground(null);
                fragment.txtUseRewards.setBackground(null);
                TextView earnTab = fragment.txtEarnRewards;
                Resources earnResources = fragment.requireActivity().getResources();
                Drawable earnBackground = ResourcesCompat.getDrawable(earnResources, R.drawable.back_select, null);
                earnTab.setBackground(earnBackground);
                fragment.txtEarnRewards.setTextColor(fragment.requireActivity().getResources().getColor(R.color.white));
                fragment.txtPopularOnRovi.setTextColor(fragment.requireActivity().getResources().getColor(R.color.gray_565D70));
                fragment.txtUseRewards.setTextColor(fragment.requireActivity().getResources().getColor(R.color.gray_565D70));
                HomeFragmentAdapter adpt2 = fragment.adapter;
                if (adpt2 != null && dto != null) {
                    adpt2.showEarnRewardItems(dto, true);
                }
                return;
            default:
                fragment.txtPopularOnRovi.setBackground(null);
                fragment.txtEarnRewards.setBackground(null);
                TextView useTab = fragment.txtUseRewards;
                Resources useResources = fragment.requireActivity().getResources();
                Drawable useBackground = ResourcesCompat.getDrawable(useResources, R.drawable.back_select, null);
                useTab.setBackground(useBackground);
                fragment.txtUseRewards.setTextColor(fragment.requireActivity().getResources().getColor(R.color.white));
                fragment.txtEarnRewards.setTextColor(fragment.requireActivity().getResources().getColor(R.color.gray_565D70));
                fragment.txtPopularOnRovi.setTextColor(fragment.requireActivity().getResources().getColor(R.color.gray_565D70));
                HomeFragmentAdapter adpt3 = fragment.adapter;
                if (adpt3 != null && dto != null) {
                    adpt3.showUseRewardItems(dto, true);
                }
                return;
        }
    }
}
