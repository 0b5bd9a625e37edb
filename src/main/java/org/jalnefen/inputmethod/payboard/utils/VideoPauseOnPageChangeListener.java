/*
 * Page-change listener for an image-edit pager that pauses the video view of every page except the
 * selected one; scroll callbacks are ignored.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public final class VideoPauseOnPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ImageEditActivity activity;

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        // pause every video except the one on the selected page
        for (int index = 0; index < this.activity.imagePaths.size(); index++) {
            VideoView videoView = null;
            if (this.activity.pagerAdapter != null) {
                ArrayList videoViews = this.activity.pagerAdapter.trimmedVideoViews;
                if (videoViews != null && videoViews.size() > 0) {
                    videoView = (VideoView) this.activity.pagerAdapter.trimmedVideoViews.get(index);
                }
            }
            if (!(videoView == null || index == i)) {
                videoView.pause();
            }
        }
    }

    public VideoPauseOnPageChangeListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }
}
