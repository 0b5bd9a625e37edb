/*
 * Builds one CarouselItemFragment per carousel in the list and hands it the carousel and the
 * lock-screen flag through its argument Bundle. Because getItemPosition returns POSITION_NONE for
 * every page, a notifyDataSetChanged call rebuilds each page from the current list.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elrevik.common.models.carousels.CarouselDto;

import java.util.List;

public class BrowserHomeCarouselAdapter extends FragmentStatePagerAdapter {
    private List<CarouselDto> carouselsList;
    private boolean fromLockAdsboard;

    public BrowserHomeCarouselAdapter(FragmentManager fm, List<CarouselDto> carouselsList,Boolean fromLockAdsboard) {
        super(fm);
        this.carouselsList=carouselsList;
        this.fromLockAdsboard=fromLockAdsboard;
    }
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        // The key is the simple class name, so the fragment must read the carousel back under that
        // same key.
        bundle.putSerializable(CarouselDto.class.getSimpleName(), carouselsList.get(position));
        bundle.putBoolean("FROMLOCKADSBOARD", fromLockAdsboard);
        fragment = new CarouselItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return carouselsList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

}
