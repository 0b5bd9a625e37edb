/*
 * Feeds a pager nine intro pages and builds each page's fragment when the pager asks for its
 * index. Every fragment gets its index in a Bundle under IntroScreenFragmentLanguage.POSITION. The
 * last index gets the language page, and every other index gets the common page.
 */
package org.jalnefen.inputmethod.payboard.ui.introduction;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class IntroScreenAdapter extends FragmentPagerAdapter {
    private IntroScreenFragmentCommon fragment = null;
    private FragmentManager fragmentManager;
    public static final int SIZE = 9;

    public IntroScreenAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(IntroScreenFragmentLanguage.POSITION, position);

        switch (position) {
            // With SIZE at 9 this case is index 8, the last page, so indices 0 to 7 fall through
            // to default.
            case SIZE-1:
                IntroScreenFragmentLanguage fragmentLanguage = new IntroScreenFragmentLanguage();
                fragmentLanguage.setArguments(bundle);
                return fragmentLanguage;

            default:
                fragment = new IntroScreenFragmentCommon();
                fragment.setArguments(bundle);
                return fragment;
        }
    }

    @Override
    public int getCount() {
        return SIZE;
    }
}
