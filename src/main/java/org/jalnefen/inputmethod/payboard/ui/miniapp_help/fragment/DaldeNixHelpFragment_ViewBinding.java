/*
 * Binds the help fragment's views into its fields and wires the retry button to a
 * ScreenClickListener built with this binding, the fragment and an integer constant. Lookups use
 * ButterKnife's required-view helpers, so a missing id or a wrong view type throws an
 * IllegalStateException naming the field. The retry button's view is kept so that unbind can
 * detach its listener.
 */
package org.jalnefen.inputmethod.payboard.ui.miniapp_help.fragment;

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
public class DaldeNixHelpFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can remove the click listener set in the constructor.
     */
    public final View retryButtonView;

    /**
     * Every field that the fragment and its callback read is set here, so none of them may be used
     * before this binding exists.
     */
    @UiThread
    public DaldeNixHelpFragment_ViewBinding(DaldeNixHelpFragment daldeNixHelpFragment, View view) {
        daldeNixHelpFragment.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        daldeNixHelpFragment.recycler_view_daldeNix = Utils.castView(Utils.findRequiredView(view, R.id.recycler_view_daldeNix, "field 'recycler_view_daldeNix'"), R.id.recycler_view_daldeNix, "field 'recycler_view_daldeNix'", RecyclerView.class);
        daldeNixHelpFragment.rlProgressBar = Utils.castView(Utils.findRequiredView(view, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        daldeNixHelpFragment.tvErrorMessageRetryLayout = Utils.castView(Utils.findRequiredView(view, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"), R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
        daldeNixHelpFragment.rlRetry = Utils.castView(Utils.findRequiredView(view, R.id.rl_retry, "field 'rlRetry'"), R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
        // Looked up once and used for both the btnRetry field and the click listener, so both
        // refer to the same view.
        View retryView = Utils.findRequiredView(view, R.id.btn_retry, "field 'btnRetry' and method 'onClick'");
        daldeNixHelpFragment.btnRetry = Utils.castView(retryView, R.id.btn_retry, "field 'btnRetry'", Button.class);
        retryButtonView = retryView;
        retryButtonView.setOnClickListener(new ScreenClickListener(this, daldeNixHelpFragment, 12));
        daldeNixHelpFragment.txtAppOpen = Utils.castView(Utils.findRequiredView(view, R.id.txtAppOpen, "field 'txtAppOpen'"), R.id.txtAppOpen, "field 'txtAppOpen'", TextView.class);
    }

    /** Detaches the retry button's click listener; the bound fields stay set. */
    @Override
    public void unbind() {
        retryButtonView.setOnClickListener(null);
    }
}
