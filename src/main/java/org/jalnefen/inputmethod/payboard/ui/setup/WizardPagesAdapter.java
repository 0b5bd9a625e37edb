package org.jalnefen.inputmethod.payboard.ui.setup;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A FragmentPagerAdapter to host all Setup wizard step Fragments.
 */
class WizardPagesAdapter extends FragmentPagerAdapter {
    /**
     * Stays null when no context is given, and getItem and getCount then throw.
     */
    private List<WizardPageBaseFragment> mFragments = null;

    WizardPagesAdapter(Context context, FragmentManager fm) {
        super(fm);
        if (context == null)
            return;

        // Page order fixes the positions used elsewhere: 0 enable, 1 switch, 2 language, 3 done.
        // The done page scrolls back to 0 and 1.
        List<WizardPageBaseFragment> pages = new ArrayList<>(5);
        pages.add(new WizardPageEnableKeyboardFragment());
        pages.add(new WizardPageSwitchToKeyboardFragment());
        pages.add(new WizardSelectLanguageFragment());
        pages.add(new WizardPageDoneAndMoreSettingsFragment());
        // Read-only so the page positions cannot change after construction.
        mFragments = Collections.unmodifiableList(pages);
    }

    /**
     * @see androidx.fragment.app.FragmentPagerAdapter#getItem(int)
     */
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    /**
     * @see androidx.viewpager.widget.PagerAdapter#getCount()
     */
    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * @see androidx.viewpager.widget.PagerAdapter#getItemPosition(java.lang.Object)
     */
    @Override
    public int getItemPosition(Object object) {
        // We implement getItemPosition here to make sure all ViewPager
        // content are updated when notifyDataSetChanged is called.
        return POSITION_NONE;
    }
}
