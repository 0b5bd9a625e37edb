/*
 * Reacts to player and gift-list events for a VideoDetailFragment. It stores the loaded gift list
 * or shows an error, passes the player's back request to the activity, and switches the screen
 * between the normal detail layout and fullscreen video when the player reports a new fullscreen
 * state.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.money91.R;
import com.elrevik.common.models.videodetail.SupportGiftList;

import app.background.StringResolver;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;

public final class VideoDetailUiCallback implements GiftListListener, ExoVideoView.OrientationListener, ExoVideoView.BackListener {

    public final VideoDetailFragment fragment;

    public VideoDetailUiCallback(VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGiftListLoaded(SupportGiftList response) {
        // A null response counts as a failed load: giftList keeps its previous value and the error
        // is shown.
        if (response != null) {
            fragment.giftList = response;
        } else {
            fragment.showError(StringResolver.resolve(R.string.something_went_wrong, fragment.getActivity()), true);
        }
    }

    @Override
    public void onBackRequested(boolean canGoBack) {
        // getActivity() is null once the fragment is detached, so the back press is sent only
        // while the fragment is attached.
        if (canGoBack) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().onBackPressed();
            }
        }
    }

    @Override
    public void onOrientationChange(int fullscreenState) {
        // State 0 restores the normal layout and state 1 switches to fullscreen; any other value
        // changes nothing.
        if (fullscreenState == 0) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                ViewGroup.LayoutParams layoutParams = fragment.mVideoLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The video takes 60 percent of the screen height, e.g. 1200 px on a 2000 px tall
                // display, and the app bar wraps it.
                layoutParams.height = (int) (fragment.displayMetrics.heightPixels * 0.6);
                fragment.mVideoLayout.setLayoutParams(layoutParams);
                CoordinatorLayout.LayoutParams coordinatorLayoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                fragment.appBarLayout.setLayoutParams(coordinatorLayoutParams);
                fragment.llBottom.setVisibility(View.VISIBLE);
                fragment.viewPager.setVisibility(View.VISIBLE);
                fragment.tabLayout.setVisibility(View.VISIBLE);
                fragment.videoDetailHeader.setVisibility(View.VISIBLE);
                AppBarLayout.LayoutParams appBarParams = (AppBarLayout.LayoutParams) fragment.collapsingToolbar.getLayoutParams();
                // Restores the scroll and exit-until-collapsed flags so the header can collapse
                // again while the tabs below scroll.
                appBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                fragment.collapsingToolbar.setLayoutParams(appBarParams);

            }
        } else if (fullscreenState == 1) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Immersive sticky mode with hidden navigation keeps the system bars out of the
                // way while the video fills the screen.
                fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                ViewGroup.LayoutParams layoutParams = fragment.mVideoLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                fragment.mVideoLayout.setLayoutParams(layoutParams);
                CoordinatorLayout.LayoutParams coordinatorLayoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                fragment.appBarLayout.setLayoutParams(coordinatorLayoutParams);

                AppBarLayout.LayoutParams appBarParams = (AppBarLayout.LayoutParams) fragment.collapsingToolbar.getLayoutParams();
                // Zero scroll flags pin the collapsing toolbar so the fullscreen video cannot be
                // scrolled away; the tabs, pager, header and bottom bar are hidden so the video
                // fills the screen.
                appBarParams.setScrollFlags(0);
                fragment.collapsingToolbar.setLayoutParams(appBarParams);
                fragment.llBottom.setVisibility(View.GONE);
                fragment.viewPager.setVisibility(View.GONE);
                fragment.tabLayout.setVisibility(View.GONE);
                fragment.videoDetailHeader.setVisibility(View.GONE);
            }
        }
    }
}
