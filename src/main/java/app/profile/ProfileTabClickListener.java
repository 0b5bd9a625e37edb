/*
 * One click listener class serves the profile dialog's controls, and tabIndex chooses the action.
 * 0 closes the dialog, 1 to 3 switch the pager to pages 0 to 2 and mark the matching tab icon, 4
 * opens the go-live mini app, and any other value opens the image share screen. Cases 1 to 4 log
 * an analytics event before acting.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.utils.UserPrefs;

import app.lockscreen.FragmentResultCallback;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.tag_on_feeds.ImageShareActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class ProfileTabClickListener implements View.OnClickListener {
    public final int tabIndex;
    public final UserProfileDialogFragment fragment;

    public ProfileTabClickListener(UserProfileDialogFragment userProfileDialogFragment, int i) {
        this.tabIndex = i;
        this.fragment = userProfileDialogFragment;
    }

    public final void onClick(View view) {
        switch (this.tabIndex) {
            case 0:
                int i = UserProfileDialogFragment.DEFAULT_STYLE;
                this.fragment.closeScreen();
                return;
            case 1:
                int i2 = UserProfileDialogFragment.DEFAULT_STYLE;
                UserProfileDialogFragment userProfileDialogFragment = this.fragment;
                userProfileDialogFragment.getClass();
                PayBoardIndicApplication.logFirebaseEvent("user_profile_first_tab");
                // Tabs 1 to 3 make the same event and setSelectedTab calls that
                // ProfileTabPageListener makes for pages 0 to 2. The first case marks the icon
                // before changing the page, while the second and third change the page first.
                userProfileDialogFragment.setSelectedTab(userProfileDialogFragment.hostActivity, userProfileDialogFragment.firstImage, R.drawable.ic_all_feed_select);
                userProfileDialogFragment.viewPager.setCurrentItem(0, true);
                return;
            case 2:
                this.fragment.viewPager.setCurrentItem(1, true);
                PayBoardIndicApplication.logFirebaseEvent("user_profile_second_tab");
                UserProfileDialogFragment userProfileDialogFragment2 = this.fragment;
                userProfileDialogFragment2.setSelectedTab(userProfileDialogFragment2.hostActivity, userProfileDialogFragment2.secondImage, R.drawable.ic_heart_select);
                return;
            case 3:
                this.fragment.viewPager.setCurrentItem(2, true);
                PayBoardIndicApplication.logFirebaseEvent("user_profile_third_tab");
                UserProfileDialogFragment userProfileDialogFragment3 = this.fragment;
                userProfileDialogFragment3.setSelectedTab(userProfileDialogFragment3.hostActivity, userProfileDialogFragment3.thirdImage, R.drawable.ic_medal_select);
                return;
            case 4:
                int i3 = UserProfileDialogFragment.DEFAULT_STYLE;
                UserProfileDialogFragment userProfileDialogFragment4 = this.fragment;
                userProfileDialogFragment4.getClass();
                PayBoardIndicApplication.logFirebaseEvent("user_profile_go_live_btn");
                // The mini app is looked up in the local database first. When it is absent, it is
                // fetched with a callback built on this fragment. When it is present, openMiniApp
                // runs at once.
                if (AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao().fetMiniAppData(154L) == null) {
                    AppUtils.fetchMiniAppWithCallback(154L, new FragmentResultCallback(userProfileDialogFragment4, 1), userProfileDialogFragment4.getActivity(), true);
                    return;
                } else {
                    userProfileDialogFragment4.openMiniApp();
                    return;
                }
            default:
                int i4 = UserProfileDialogFragment.DEFAULT_STYLE;
                UserProfileDialogFragment userProfileDialogFragment5 = this.fragment;
                userProfileDialogFragment5.getClass();
                UserPrefs instance = UserPrefs.getInstance();
                FragmentActivity fragmentActivity = userProfileDialogFragment5.hostActivity;
                instance.getClass();
                // The share screen opens only when the logged-in user's id matches the profile's
                // xmppId, ignoring case. On another user's profile the click does nothing, and a
                // null profile id never matches.
                if (UserPrefs.getXmppId(fragmentActivity).equalsIgnoreCase(userProfileDialogFragment5.xmppId)) {
                    PayBoardIndicApplication.logFirebaseEvent("user_profile_post_image");
                    Intent intent = new Intent(userProfileDialogFragment5.getActivity(), ImageShareActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("shareTO", "ShareBoard");
                    intent.putExtra("from_fab", true);
                    userProfileDialogFragment5.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
