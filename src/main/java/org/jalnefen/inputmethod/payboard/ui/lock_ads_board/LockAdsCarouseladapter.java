package org.jalnefen.inputmethod.payboard.ui.lock_ads_board;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elrevik.common.models.ads.CampaignLiteDto;

import java.util.ArrayList;

import board.keyboard.main.app.ui.lockads.CampaignArgKey;

/**
 * The lock home screen's ad carousel: one {@link LockCarouselitemFragment} per campaign, the
 * campaign handed over under the {@link CampaignArgKey} simple name that the page reads.
 */
public class LockAdsCarouseladapter extends FragmentStatePagerAdapter {
    private final ArrayList<?> addList;

    public LockAdsCarouseladapter(FragmentManager fragmentManager, ArrayList<?> addList) {
        super(fragmentManager);
        this.addList = addList;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(CampaignArgKey.class.getSimpleName(), (CampaignLiteDto) addList.get(position));
        LockCarouselitemFragment fragment = new LockCarouselitemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return addList == null ? 0 : addList.size();
    }
}
