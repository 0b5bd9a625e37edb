/*
 * Links NoticeBoardActivity's annotated fields to views found under a given root view and wires
 * the retry button's click listener. The constructor fills every field at once. findRequiredView
 * fails when an id is absent from the layout, so the layout and the fields must stay in step. Only
 * the retry button is kept, so that unbind can detach its listener.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ScreenClickListener;

public class NoticeBoardActivity_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind can remove the listener set in the constructor.
     */
    public final View btnRetryView;

    @UiThread
    public NoticeBoardActivity_ViewBinding(NoticeBoardActivity noticeBoardActivity, View root) {
        noticeBoardActivity.tvTitle = Utils.castView(Utils.findRequiredView(root, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        noticeBoardActivity.toolbar = Utils.castView(Utils.findRequiredView(root, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        noticeBoardActivity.webview = Utils.castView(Utils.findRequiredView(root, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'", WebView.class);
        noticeBoardActivity.rlProgressBar = Utils.castView(Utils.findRequiredView(root, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        noticeBoardActivity.tvErrorMessageRetryLayout = Utils.castView(Utils.findRequiredView(root, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"), R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
        noticeBoardActivity.rlRetry = Utils.castView(Utils.findRequiredView(root, R.id.rl_retry, "field 'rlRetry'"), R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
        // One lookup serves both the btnRetry field and the click wiring, which is why the error
        // description names both.
        View retryView = Utils.findRequiredView(root, R.id.btn_retry, "field 'btnRetry' and method 'onClick'");
        noticeBoardActivity.btnRetry = Utils.castView(retryView, R.id.btn_retry, "field 'btnRetry'", Button.class);
        this.btnRetryView = retryView;
        // Clicks go through ScreenClickListener, which receives both this binding and the
        // activity.
        retryView.setOnClickListener(new ScreenClickListener(this, noticeBoardActivity, 1));
    }

    @Override
    public void unbind() {
        // Only the listener is cleared. The activity's view fields keep their references.
        btnRetryView.setOnClickListener(null);
    }
}
