/*
 * Binds the views of a FeedsInFriendsFragment layout to that fragment's fields and wires the retry
 * button's click. The constructor looks up each required id in the source view, casts it to the
 * expected widget type and stores it on the target. unbind reverses this by nulling those fields
 * and detaching the click listener, and it may only run once per binding.
 */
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

import butterknife.internal.Utils;
public class FeedsInFriendsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the same view as btnRetry so unbind can still detach its listener after the target's
     * fields are nulled.
     */
    public View retryButton;
    private FeedsInFriendsFragment target;

    @UiThread
    public FeedsInFriendsFragment_ViewBinding(FeedsInFriendsFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.castView(
                Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"),
                R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rlProgressBar = Utils.castView(
                Utils.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'"),
                R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        target.tvErrorMessageRetryLayout = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"),
                R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
        target.rlRetry = Utils.castView(
                Utils.findRequiredView(source, R.id.rl_retry, "field 'rlRetry'"),
                R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);

        // Unlike the other lookups, this view is also kept on the binding, because it is the one
        // view that gets a click listener.
        View view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'oClick'");
        target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
        this.retryButton = view;
        // The listener is given this binding, the fragment and 0.
        view.setOnClickListener(new ScreenClickListener(this, target, 0));

        target.swipeRefreshLayout = Utils.castView(
                Utils.findRequiredView(source, R.id.srl, "field 'swipeRefreshLayout'"),
                R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FeedsInFriendsFragment target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any repeated call hit the guard above.
        this.target = null;
        target.recyclerView = null;
        target.rlProgressBar = null;
        target.tvErrorMessageRetryLayout = null;
        target.rlRetry = null;
        target.btnRetry = null;
        target.swipeRefreshLayout = null;
        if (retryButton != null) {
            retryButton.setOnClickListener(null);
            retryButton = null;
        }
    }
}
