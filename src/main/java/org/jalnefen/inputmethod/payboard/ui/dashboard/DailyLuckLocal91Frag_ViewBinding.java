/*
 * Fills the fragment's view fields from the inflated layout by id and attaches the retry button's
 * click handling. The retry button is looked up once and stored both in btnRetryView and in the
 * fragment field. It gets a ScreenClickListener built from this binding and the target fragment.
 * unbind does nothing, so the fragment fields and the click listener stay set after it is called.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ScreenClickListener;

import butterknife.internal.Utils;

public class DailyLuckLocal91Frag_ViewBinding implements Unbinder {
    public final View btnRetryView;

    @UiThread
    public DailyLuckLocal91Frag_ViewBinding(DailyLuckLocal91Frag target, View source) {
        // Each binding pairs findRequiredView with a checked castView, so a missing id or a wrong
        // widget type fails here at bind time rather than later.
        target.recyclerView = Utils.castView(
                Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"),
                R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rlProgressBar = Utils.castView(
                Utils.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'"),
                R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        target.tvErrorMessageRetryLayout = Utils.castView(
                Utils.findRequiredView(source,
                        R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"),
                R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
        target.rlRetry = Utils.castView(
                Utils.findRequiredView(source, R.id.rl_retry, "field 'rlRetry'"),
                R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
        // The description names both the field and the onClick method because this single lookup
        // serves both bindings.
        View view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onClick'");
        target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
        btnRetryView = view;
        view.setOnClickListener(new ScreenClickListener(this, target,5));
        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'swipeRefreshLayout'"),
                R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }

}
