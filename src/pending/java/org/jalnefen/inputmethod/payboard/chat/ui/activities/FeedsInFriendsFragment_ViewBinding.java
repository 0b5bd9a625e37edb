package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.money91.R;

import viewbinder.ViewBinder;

/**
 * Binds the views of a FeedsInFriendsFragment layout to the fragment's fields and wires the retry
 * button's click handler.
 */
public class FeedsInFriendsFragment_ViewBinding implements Unbinder {
    public final View retryButton;

    @UiThread
    public FeedsInFriendsFragment_ViewBinding(FeedsInFriendsFragment target, View source) {
        // Each lookup goes through findRequiredView, so a view missing from the layout fails here
        // instead of leaving a null field.
        target.recyclerView = ViewBinder.castView(
                ViewBinder.findRequiredView(source, R.ViewIds.recycler_view, "field 'recyclerView'"),
                R.ViewIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rlProgressBar = ViewBinder.castView(
                ViewBinder.findRequiredView(source, R.ViewIds.rl_progress_bar, "field 'rlProgressBar'"),
                R.ViewIds.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        target.tvErrorMessageRetryLayout = ViewBinder.castView(
                ViewBinder.findRequiredView(source, R.ViewIds.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"),
                R.ViewIds.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
        target.rlRetry = ViewBinder.castView(
                ViewBinder.findRequiredView(source, R.ViewIds.rl_retry, "field 'rlRetry'"),
                R.ViewIds.rl_retry, "field 'rlRetry'", RelativeLayout.class);

        // The description names both the field and the click method, because this view is used for
        // both.
        View view = ViewBinder.findRequiredView(source, R.ViewIds.btn_retry, "field 'btnRetry' and method 'oClick'");
        target.btnRetry = ViewBinder.castView(view, R.ViewIds.btn_retry, "field 'btnRetry'", Button.class);
        // Kept so the click listener's view can be reached after binding.
        this.retryButton = view;
        // Listener index 0 selects which handler ScreenClickListener calls on this target.
        view.setOnClickListener(new ScreenClickListener(this, target, 0));

        target.swipeRefreshLayout = ViewBinder.castView(
                ViewBinder.findRequiredView(source, R.ViewIds.srl, "field 'swipeRefreshLayout'"),
                R.ViewIds.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

}
