/*
 * Binds EnterCityFragment's views by id and routes clicks on the city field and the next button to
 * ViewClickDelegate with indices 0 and 1. findRequiredView is used for each id, so a layout that
 * lacks any of them fails at binding time. The two clickable views are kept so that unbind can
 * detach their listeners.
 */
package org.jalnefen.inputmethod.payboard.ui.registration;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.registration.ViewClickDelegate;

import com.money91.R;

import butterknife.internal.Utils;
public class EnterCityFragment_ViewBinding implements Unbinder {

   public final View tvCityView;
   public final View btnNextView;


    @UiThread
    public EnterCityFragment_ViewBinding(final EnterCityFragment fragment, final View view) {

        fragment.tvAppName = Utils.castView(Utils.findRequiredView(view, R.id.tv_app_name, "field 'tvAppName'"), R.id.tv_app_name, "field 'tvAppName'", TextView.class);
        fragment.rlProgressBar = Utils.castView(Utils.findRequiredView(view, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        // The city field is both a bound field and a click target, so a single lookup serves both.
        View view2 =  Utils.findRequiredView(view, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        fragment.tvCity = Utils.castView(view2, R.id.tv_city, "field 'tvCity'", TextView.class);
        tvCityView = view2;
        view2.setOnClickListener(new ViewClickDelegate(fragment, 0));
        View view3 =  Utils.findRequiredView(view, R.id.btn_next, "method 'onViewClicked'");
        btnNextView = view3;
        view3.setOnClickListener(new ViewClickDelegate(fragment, 1));
    }

    /** Removes the click listeners this binding set; the views stay with their owner. */
    @Override
    public void unbind() {
        tvCityView.setOnClickListener(null);
        btnNextView.setOnClickListener(null);
    }
}
