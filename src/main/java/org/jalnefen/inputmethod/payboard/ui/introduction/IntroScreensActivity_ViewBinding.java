/*
 * Binds the intro activity's views and its skip tap. The constructor looks up each required view,
 * type-checks it and stores it in the activity's fields, and keeps the skip view so unbind can
 * detach its listener later.
 */
package org.jalnefen.inputmethod.payboard.ui.introduction;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.money91.R;

import me.relex.circleindicator.CircleIndicator;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ScreenClickListener;

public class IntroScreensActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the listener set in the constructor.
     */
    public final View skipView;

    @UiThread
    public IntroScreensActivity_ViewBinding(IntroScreensActivity introScreensActivity, View view) {
        introScreensActivity.viewGroup = Utils.castView(Utils.findRequiredView(view, R.id.parent_layout, "field 'viewGroup'"), R.id.parent_layout, "field 'viewGroup'", ViewGroup.class);
        introScreensActivity.viewPagerIntroScreens = Utils.castView(Utils.findRequiredView(view, R.id.view_pager, "field 'viewPagerIntroScreens'"), R.id.view_pager, "field 'viewPagerIntroScreens'", ViewPager.class);
        introScreensActivity.circleIndicator = Utils.castView(Utils.findRequiredView(view, R.id.circle_indicator, "field 'circleIndicator'"), R.id.circle_indicator, "field 'circleIndicator'", CircleIndicator.class);
        introScreensActivity.tvSkip = Utils.castView(Utils.findRequiredView(view, R.id.tv_skip, "field 'tvSkip'"), R.id.tv_skip, "field 'tvSkip'", TextView.class);
        introScreensActivity.ivStart = Utils.castView(Utils.findRequiredView(view, R.id.iv_start, "field 'ivStart'"), R.id.iv_start, "field 'ivStart'", ImageView.class);
        // The lookup description names onViewClicked, so the error for a missing fl_skip points at
        // that handler.
        skipView = Utils.findRequiredView(view, R.id.fl_skip, "method 'onViewClicked'");
        // The listener is built with this binding and the activity.
        skipView.setOnClickListener(new ScreenClickListener(this, introScreensActivity, 8));
    }

    @Override
    public void unbind() {
        // Clearing the listener drops the view's hold on the listener, which was built with this
        // binding and the activity.
        skipView.setOnClickListener(null);
    }
}
