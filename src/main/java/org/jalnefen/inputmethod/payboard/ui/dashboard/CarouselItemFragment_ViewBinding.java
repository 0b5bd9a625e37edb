/*
 * ButterKnife binder for CarouselItemFragment's four view fields. Each field is found with
 * findRequiredView and cast with castView, so a missing id or a wrong view class throws, with the
 * field name in the message.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.money91.R;

public class CarouselItemFragment_ViewBinding implements Unbinder {

    @UiThread
    public CarouselItemFragment_ViewBinding(CarouselItemFragment target, View source) {
        target.ivAppIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_app_icon_carousel, "field 'ivAppIcon'"), R.id.iv_app_icon_carousel, "field 'ivAppIcon'", ImageView.class);
        target.tvAppName = Utils.castView(Utils.findRequiredView(source, R.id.tv_app_name_carousel, "field 'tvAppName'"), R.id.tv_app_name_carousel, "field 'tvAppName'", TextView.class);
        target.tvText = Utils.castView(Utils.findRequiredView(source, R.id.tv_carousel_text, "field 'tvText'"), R.id.tv_carousel_text, "field 'tvText'", TextView.class);
        // tvSee is required in the layout even when the fragment hides it.
        target.tvSee = Utils.castView(Utils.findRequiredView(source, R.id.tvSee, "field 'tvSee'"), R.id.tvSee, "field 'tvSee'", TextView.class);
    }

    /** This binding keeps no references of its own (fields live in the target), so nothing to release. */
    @Override
    public void unbind() {
    }
}
