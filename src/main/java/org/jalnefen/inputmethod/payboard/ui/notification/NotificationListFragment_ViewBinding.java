/*
 * Wires NotificationListFragment to its inflated layout. It finds each required view by id, casts
 * it to the field's type and stores it in that fragment field. It also attaches the retry button's
 * click listener, keeping the button so that unbind can detach it later. The string arguments name
 * the field in the error Butterknife raises when a view is missing or has the wrong type.
 */
package org.jalnefen.inputmethod.payboard.ui.notification;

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
public class NotificationListFragment_ViewBinding implements Unbinder
{
    /**
     * Held only so unbind can clear the listener set in the constructor.
     */
    public final View retryButtonView;

    @UiThread
    public NotificationListFragment_ViewBinding(final NotificationListFragment notificationListFragment, final View view) {
        notificationListFragment.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.srl, "field 'swipeRefreshLayout'"), R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        notificationListFragment.btnRetry = Utils.castView(this.retryButtonView = Utils.findRequiredView(view, R.id.btn_retry, "field 'btnRetry' and method 'onClick'"), R.id.btn_retry, "field 'btnRetry'", Button.class);
        // The listener receives both this binding and the fragment; the button click reaches the
        // fragment's onClick, whose id check leads to resetAndReload.
        this.retryButtonView.setOnClickListener(new ScreenClickListener(this, notificationListFragment, 17));
        notificationListFragment.tvErrorMessageRetryLayout = Utils.castView(Utils.findRequiredView(view, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"), R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
        notificationListFragment.rlRetry = Utils.castView(Utils.findRequiredView(view, R.id.rl_retry, "field 'rlRetry'"), R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
        notificationListFragment.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        notificationListFragment.rlProgressBar = Utils.castView(Utils.findRequiredView(view, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    }

    /** Detaches the retry button's click listener; the bound fields stay set. */
    @Override
    public void unbind() {
        retryButtonView.setOnClickListener(null);
    }
}
