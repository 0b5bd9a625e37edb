/*
 * Binds the lock feed screen's views into its fields by id and wires each tab row and the retry
 * button to a LockClickListener, keeping those clickable views so unbind can detach their
 * listeners. findRequiredView throws if an id is absent from the inflated layout, and castView
 * checks the view's type, so a layout change shows up at bind time. The index given to each
 * listener, 0 to 4, follows binding order only; oClick still decides the action from the view's
 * id.
 */
package org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment;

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
public class LockFeedScreen_ViewBinding implements Unbinder {

    @UiThread
    public LockFeedScreen_ViewBinding(final LockFeedScreen target, View source) {
        target.tabSelector1 = Utils.findRequiredView(source, R.id.tab_selector1, "field 'tabSelector1'");
        target.tabSelector2 = Utils.findRequiredView(source, R.id.tab_selector2, "field 'tabSelector2'");
        target.tabSelector3 = Utils.findRequiredView(source, R.id.tab_selector3, "field 'tabSelector3'");
        target.tabSelector4 = Utils.findRequiredView(source, R.id.tab_selector4, "field 'tabSelector4'");
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rlProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        target.tvErrorMessageRetryLayout = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"), R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
        target.rlRetry = Utils.castView(Utils.findRequiredView(source, R.id.rl_retry, "field 'rlRetry'"), R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
        // The retry button is looked up once and serves both as the screen's btnRetry field and as
        // a click target.
        View view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'oClick'");
        target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
        btnRetryView = view;
        // Clicks reach oClick through ButterKnife's debouncing listener, which ignores clicks that
        // follow the first before the main thread runs again.
        view.setOnClickListener(new LockClickListener(target,0));
        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'swipeRefreshLayout'"), R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The tab rows have no field on the screen; only this binding keeps them, for unbind.
        view = Utils.findRequiredView(source, R.id.rl_tab_trending, "method 'oClick'");
        trendingTabView = view;
        view.setOnClickListener(new LockClickListener(target,1));
        view = Utils.findRequiredView(source, R.id.rl_tab_mine, "method 'oClick'");
        mineTabView = view;
        view.setOnClickListener(new LockClickListener(target,2));
        view = Utils.findRequiredView(source, R.id.rl_tab_followers, "method 'oClick'");
        followersTabView = view;
        view.setOnClickListener(new LockClickListener(target,3));
        view = Utils.findRequiredView(source, R.id.rl_tab_latest, "method 'oClick'");
        latestTabView = view;
        view.setOnClickListener(new LockClickListener(target,4));
    }

    /**
     * Held so unbind can clear each click listener this constructor set.
     */
    public final View btnRetryView;
    public final View trendingTabView;
    public final View mineTabView;
    public final View followersTabView;
    public final View latestTabView;

    /** Detaches the click listeners that the binding set. */
    @Override
    public void unbind() {
        btnRetryView.setOnClickListener(null);
        trendingTabView.setOnClickListener(null);
        mineTabView.setOnClickListener(null);
        followersTabView.setOnClickListener(null);
        latestTabView.setOnClickListener(null);
    }
}
