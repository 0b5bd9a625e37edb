/*
 * Keeps the profile dialog's tab icons in step with pager swipes. Each selection of page 0, 1 or 2
 * logs the tab event and marks the matching icon through setSelectedTab, and any other position
 * does nothing. The scroll callbacks are left empty.
 */
package app.profile;

import androidx.viewpager.widget.ViewPager;

import com.money91.R;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class ProfileTabPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final UserProfileDialogFragment fragment;

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int i2) {
    }

    public ProfileTabPageListener(UserProfileDialogFragment userProfileDialogFragment) {
        this.fragment = userProfileDialogFragment;
    }

    public final void onPageSelected(int i) {
        UserProfileDialogFragment userProfileDialogFragment = this.fragment;
        // Position 0 selects the first icon with ic_all_feed_select, 1 the second with
        // ic_heart_select, and 2 the third with ic_medal_select. These are the same pairs
        // ProfileTabClickListener uses.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    PayBoardIndicApplication.logFirebaseEvent("user_profile_third_tab");
                    userProfileDialogFragment.setSelectedTab(userProfileDialogFragment.hostActivity, userProfileDialogFragment.thirdImage, R.drawable.ic_medal_select);
                    return;
                }
                return;
            }
            PayBoardIndicApplication.logFirebaseEvent("user_profile_second_tab");
            userProfileDialogFragment.setSelectedTab(userProfileDialogFragment.hostActivity, userProfileDialogFragment.secondImage, R.drawable.ic_heart_select);
            return;
        }
        PayBoardIndicApplication.logFirebaseEvent("user_profile_first_tab");
        userProfileDialogFragment.setSelectedTab(userProfileDialogFragment.hostActivity, userProfileDialogFragment.firstImage, R.drawable.ic_all_feed_select);
    }
}
