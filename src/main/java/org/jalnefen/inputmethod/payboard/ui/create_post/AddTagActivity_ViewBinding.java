/*
 * Connects AddTagActivity's annotated view fields to the views in its layout and sets the retry
 * button's click listener to a ScreenClickListener built with this binding, the activity and 3.
 * Every lookup uses findRequiredView, so a layout that lacks one of these ids fails when the
 * binding is created instead of leaving a null field.
 */
package org.jalnefen.inputmethod.payboard.ui.create_post;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ScreenClickListener;

public class AddTagActivity_ViewBinding implements Unbinder {
    public final View retryView;

    @UiThread
    public AddTagActivity_ViewBinding(final AddTagActivity addTagActivity, View view) {
        addTagActivity.rlProgressBar = Utils.castView(Utils.findRequiredView(view, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        addTagActivity.tvErrorMessageRetryLayout = Utils.castView(Utils.findRequiredView(view, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"), R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
        addTagActivity.rlRetry = Utils.castView(Utils.findRequiredView(view, R.id.rl_retry, "field 'rlRetry'"), R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
        // The retry view is looked up once and used both to fill btnRetry and as the view that
        // receives the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
        addTagActivity.btnRetry = Utils.castView(findRequiredView, R.id.btn_retry, "field 'btnRetry'", Button.class);
        retryView = findRequiredView;
        retryView.setOnClickListener(new ScreenClickListener(this, addTagActivity, 3));
    }

    public void unbind() {
    }
}
