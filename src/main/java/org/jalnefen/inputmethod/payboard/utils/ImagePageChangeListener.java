/*
 * Keeps an image edit screen in step when its pager settles on a page: the title counter, the
 * thumbnail strip's scroll and highlight, and whether editing tools are visible. It reads and
 * writes the activity's fields directly, including the thumbnail adapter's selectedPosition.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import app.home.ImageSelectAdapter;

public final class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    public final ImageEditActivity activity;

    public ImagePageChangeListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }

    /**
     * Scroll events are ignored; only the selected page matters.
     */
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int i) {
        ImageEditActivity imageEditActivity = this.activity;
        // The page index is zero-based, so selecting index 2 of 5 paths shows "3/5".
        imageEditActivity.titleText.setText((i + 1) + "/" + imageEditActivity.imagePaths.size());
        imageEditActivity.bottomRecyclerView.smoothScrollToPosition(i);
        ImageSelectAdapter imageSelectAdapter = imageEditActivity.thumbnailAdapter;
        int previousPosition = imageSelectAdapter.selectedPosition;
        // A negative previous position means no row was highlighted, so only the new row is
        // redrawn; otherwise the old row is refreshed too so its highlight clears.
        if (previousPosition >= 0) {
            imageSelectAdapter.selectedPosition = i;
            imageSelectAdapter.notifyItemChanged(previousPosition);
            imageSelectAdapter.notifyItemChanged(i);
        } else {
            imageSelectAdapter.selectedPosition = i;
            imageSelectAdapter.notifyItemChanged(i);
        }
        // Editing tools are hidden for video pages
        if (imageEditActivity.imagePaths.get(i).endsWith(".mp4") || imageEditActivity.imagePaths.get(i).endsWith(".mp4s") || imageEditActivity.imagePaths.get(i).endsWith(".3gp")) {
            // Tools must be shown again here, since views are reused across page changes.
            imageEditActivity.cropImage.setVisibility(View.GONE);
            imageEditActivity.penImage.setVisibility(View.GONE);
            imageEditActivity.textImage.setVisibility(View.GONE);
            return;
        }
        // Reached for any path without those three lowercase suffixes; endsWith is case-sensitive,
        // so a file ending in ".MP4" also lands here and keeps its tools.
        imageEditActivity.cropImage.setVisibility(View.VISIBLE);
        imageEditActivity.penImage.setVisibility(View.VISIBLE);
        imageEditActivity.textImage.setVisibility(View.VISIBLE);
    }
}
