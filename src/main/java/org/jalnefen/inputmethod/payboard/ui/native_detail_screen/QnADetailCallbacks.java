/*
 * Reacts to video-player and gift-list events by changing the window and layout of a
 * QnADetailFragmentNew. An orientation value of 0 restores a portrait layout with a collapsible
 * app bar. A value of 1 switches to full-screen video with the pager and tabs hidden, and any
 * other value does nothing. A back request is forwarded to the host activity. A loaded gift list
 * is stored on the fragment, and a null one shows an error through its retry layout.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.jarvanmo.exoplayerview.ui.ExoVideoView;

import com.google.android.material.appbar.AppBarLayout;
import com.money91.R;
import com.elrevik.common.models.videodetail.SupportGiftList;

import app.background.StringResolver;

final public class QnADetailCallbacks implements
        ExoVideoView.BackListener,
        ExoVideoView.OrientationListener,
        GiftListListener {

    /**
     * The handlers read and write this fragment's views and fields directly, so those views must
     * be set before any callback fires.
     */
    public final QnADetailFragmentNew fragment;

    public QnADetailCallbacks(QnADetailFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOrientationChange(int setFullMode) {
        // Values other than 0 and 1 match no case and leave everything unchanged.
        switch (setFullMode) {

            // portrait: video takes 60% of the screen height, pager and tabs visible
            case 0:

                // The fragment can be detached when this fires, so getActivity() is null; then the
                // layout is left as it is.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // LAYOUT_STABLE alone replaces the immersive flags set in full screen, so the
                    // navigation bar shows again.
                    fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    ViewGroup.LayoutParams params = fragment.videoLayout.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // The height is a fraction of the display height: 2000 px * 0.60 = 1200 px,
                    // and the cast truncates, so 1999 px gives 1199.
                    params.height = (int) (fragment.displayMetrics.heightPixels * 0.60);
                    fragment.videoLayout.setLayoutParams(params);
                    // A new LayoutParams replaces the app bar's own, returning it to wrap its
                    // content after full screen made it fill the parent.
                    CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    fragment.appBarLayout.setLayoutParams(layoutParams);
                    fragment.viewPager.setVisibility(View.VISIBLE);
                    fragment.tabLayout.setVisibility(View.VISIBLE);

                    AppBarLayout.LayoutParams param = (AppBarLayout.LayoutParams) fragment.collapsingToolbarLayout.getLayoutParams();
                    // SCROLL with EXIT_UNTIL_COLLAPSED lets the collapsing toolbar scroll off
                    // until it reaches its collapsed height.
                    param.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                    fragment.collapsingToolbarLayout.setLayoutParams(param);
                }
                break;
            // full screen: video fills the screen, pager and tabs hidden
            case 1:
                if (fragment.getActivity() != null) {
                    // FLAG_FULLSCREEN hides the status bar, and the decor flags hide the
                    // navigation bar; with IMMERSIVE_STICKY a swipe shows it only for a short
                    // time.
                    fragment.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    ViewGroup.LayoutParams params = fragment.videoLayout.getLayoutParams();
                    // The video fills the height and wraps its width.
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    fragment.videoLayout.setLayoutParams(params);
                    CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    fragment.appBarLayout.setLayoutParams(layoutParams);
                    AppBarLayout.LayoutParams param = (AppBarLayout.LayoutParams) fragment.collapsingToolbarLayout.getLayoutParams();
                    // Zero scroll flags keep the full-height app bar from scrolling away.
                    param.setScrollFlags(0);
                    fragment.collapsingToolbarLayout.setLayoutParams(param);
                    // Hiding the pager and tabs with GONE frees their space; the portrait case
                    // sets them back to VISIBLE.
                    fragment.viewPager.setVisibility(View.GONE);
                    fragment.tabLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onBackRequested(boolean backRequested) {
        // A false request is ignored; a true one is handled like the back key on the host
        // activity.
        if (backRequested) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().onBackPressed();
            }
        }
    }

    @Override
    public void onGiftListLoaded(SupportGiftList loadedSupportGiftList) {
        // A non-null list replaces the fragment's list; a null one keeps the old value and shows
        // the error instead.
        if (loadedSupportGiftList != null) {
            fragment.supportGiftList = loadedSupportGiftList;
        } else {
            fragment.showRetryLayout(StringResolver.getString(R.string.something_went_wrong, fragment.getActivity()), true);
        }
    }
}
