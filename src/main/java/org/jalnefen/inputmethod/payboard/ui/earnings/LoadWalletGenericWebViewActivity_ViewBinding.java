/*
 * Binds the views of LoadWalletGenericWebViewActivity. The constructor looks up each required view
 * by id, writes it into the matching activity field and wires the retry button to a click
 * listener. unbind reverses this by nulling those fields and removing the listener; it may be
 * called only once.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ScreenClickListener;

public class LoadWalletGenericWebViewActivity_ViewBinding implements Unbinder {
    private LoadWalletGenericWebViewActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    public final View retryButtonView;

    @UiThread
    public LoadWalletGenericWebViewActivity_ViewBinding(LoadWalletGenericWebViewActivity activity, View view) {
        this.target = activity;
        // findRequiredView throws when the id is absent, and the field description names the field
        // in that error.
        activity.tvTitle = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.toolbar = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.webview = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'", WebView.class);
        activity.rlProgressBar = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        activity.tvErrorMessageRetryLayout = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"), R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
        activity.rlRetry = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.rl_retry, "field 'rlRetry'"), R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
        retryButtonView = Utils.findRequiredView(view, R.id.btn_retry, "method 'onClick'");
        retryButtonView.setOnClickListener(new ScreenClickListener(this, activity, 7));
    }

    @Override
    public void unbind() {
        LoadWalletGenericWebViewActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call is detected by the check above.
        this.target = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.webview = null;
        target.rlProgressBar = null;
        target.tvErrorMessageRetryLayout = null;
        target.rlRetry = null;
        retryButtonView.setOnClickListener(null);
    }
}
