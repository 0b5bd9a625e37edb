/*
 * Binds ReferTreeFragment's seven view fields from the inflated layout by id, failing at once on a
 * missing view or one of the wrong type, and attaches a ScreenClickListener to the retry button.
 * unbind() nulls those fields and removes the listener exactly once, and a second call throws
 * IllegalStateException because target is already null.
 */
package org.jalnefen.inputmethod.payboard.ui.referearn;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ScreenClickListener;

import butterknife.internal.Utils;
public class ReferTreeFragment_ViewBinding implements Unbinder {
    private ReferTreeFragment target;

    /**
     * Kept so unbind() can detach the retry listener after btnRetry has been nulled on the
     * fragment.
     */
    public final View retryView;

    @UiThread
    public ReferTreeFragment_ViewBinding(final ReferTreeFragment target, View source) {
        this.target = target;
        View view;
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rlProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        target.tvErrorMessageRetryLayout = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"), R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
        target.rlRetry = Utils.castView(Utils.findRequiredView(source, R.id.rl_retry, "field 'rlRetry'"), R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onClick'");
        target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
        retryView = view;
        // The listener is built with this binding, the fragment and the value 19.
        view.setOnClickListener(new ScreenClickListener(this, target, 19));
        target.tvAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvBcoins = Utils.castView(Utils.findRequiredView(source, R.id.tv_bcoins, "field 'tvBcoins'"), R.id.tv_bcoins, "field 'tvBcoins'", TextView.class);
    }

    @Override
    public void unbind() {
        ReferTreeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.rlProgressBar = null;
        target.tvErrorMessageRetryLayout = null;
        target.rlRetry = null;
        target.btnRetry = null;
        target.tvAmount = null;
        target.tvBcoins = null;
        retryView.setOnClickListener(null);
    }
}
