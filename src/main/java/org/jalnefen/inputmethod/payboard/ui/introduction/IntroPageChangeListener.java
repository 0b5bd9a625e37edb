/*
 * Drives the intro pager's transitions. While a page scrolls, it blends the screen background
 * between the current and next page colours and slides and fades the two page views. When a page
 * settles, it toggles the start and skip controls and gives a short vibration. All state lives in
 * the IntroScreensActivity passed in, whose dotColors list holds one colour per page.
 */
package org.jalnefen.inputmethod.payboard.ui.introduction;

import android.os.Build;
import android.os.Vibrator;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import v1.VibrationEffectFactory;

public final class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
    public final IntroScreensActivity activity;

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    public IntroPageChangeListener(IntroScreensActivity introScreensActivity) {
        this.activity = introScreensActivity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        IntroScreensActivity introScreensActivity = this.activity;
        // Blending needs a next colour, so position + 1 must be valid for both the adapter and
        // dotColors. For example, an offset of 0.25 gives a colour a quarter of the way from this
        // page's colour to the next; on the last page the last colour is used as is.
        if (position < introScreensActivity.pagerAdapter.getCount() - 1 && position < introScreensActivity.dotColors.size() - 1) {
            introScreensActivity.viewGroup.setBackgroundColor(((Integer) introScreensActivity.colorEvaluator.evaluate(positionOffset, introScreensActivity.dotColors.get(position), introScreensActivity.dotColors.get(position + 1))).intValue());
        } else {
            introScreensActivity.viewGroup.setBackgroundColor(((Integer) introScreensActivity.dotColors.get(introScreensActivity.dotColors.size() - 1)).intValue());
        }
        // The child index is treated as the page position; the incoming page at position + 1 rises
        // from 400 px down to 0 as positionOffset goes from 0 to 1.
        if (introScreensActivity.viewPagerIntroScreens.getChildAt(position + 1) != null) {
            // Quadratic offset: at positionOffset = 0.5 the incoming page sits 400 × 0.25 = 100 px
            // low and half transparent.
            introScreensActivity.viewPagerIntroScreens.getChildAt(position + 1).setTranslationY(400.0f * (1.0f - positionOffset) * (1.0f - positionOffset));
            introScreensActivity.viewPagerIntroScreens.getChildAt(position + 1).setAlpha(positionOffset);
        }
        if (introScreensActivity.viewPagerIntroScreens.getChildAt(position) != null) {
            // Outgoing page: at positionOffset 0.25 it sits 400 × 0.0625 = 25 px lower with alpha
            // 0.75.
            introScreensActivity.viewPagerIntroScreens.getChildAt(position).setTranslationY(400.0f * positionOffset * positionOffset);
            introScreensActivity.viewPagerIntroScreens.getChildAt(position).setAlpha(1.0f - positionOffset);
        }
    }

    @Override
    public final void onPageSelected(int i) {
        IntroScreensActivity introScreensActivity = this.activity;
        // Only the last page shows the start icon in place of skip.
        if (i == introScreensActivity.dotColors.size() - 1) {
            introScreensActivity.ivStart.setVisibility(View.VISIBLE);
            introScreensActivity.tvSkip.setVisibility(View.GONE);
        } else {
            introScreensActivity.ivStart.setVisibility(View.GONE);
            introScreensActivity.tvSkip.setVisibility(View.VISIBLE);
        }
        // VibrationEffect exists only from API 26, so older devices get the plain 60 ms
        // vibrate(long) call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((Vibrator) introScreensActivity.getSystemService("vibrator")).vibrate(VibrationEffectFactory.createEffect());
        } else {
            ((Vibrator) introScreensActivity.getSystemService("vibrator")).vibrate(60L);
        }
    }
}
