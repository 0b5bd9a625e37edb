/*
 * Binds GroupConnectionListActivity's fields by looking up each required id in the source view and
 * casting it to the expected widget type. A missing id or a wrong type fails inside Utils during
 * construction. unbind does nothing, so the fields stay set after unbinding.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.money91.R;

import butterknife.internal.Utils;
/**
 * Keeps no reference to the target, so unbind has nothing to clear.
 */
public class GroupConnectionListActivity_ViewBinding implements Unbinder {

    @UiThread
    public GroupConnectionListActivity_ViewBinding(GroupConnectionListActivity target, View source) {
        target.mConnectionList = Utils.castView(
                Utils.findRequiredView(source, R.id.connection_list, "field 'mConnectionList'"),
                R.id.connection_list, "field 'mConnectionList'", RecyclerView.class);
        target.rlProgressBar = Utils.castView(
                Utils.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'"),
                R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        // rlRetry and tvTitle get their own ids here, apart from the fields declared beside them
        // in the activity.
        target.rlRetry = Utils.castView(
                Utils.findRequiredView(source, R.id.rl_retry, "field 'rlRetry'"),
                R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
        target.btn_retry = Utils.castView(
                Utils.findRequiredView(source, R.id.btn_retry, "field 'btn_retry'"),
                R.id.btn_retry, "field 'btn_retry'", Button.class);
        target.tvErrorMessageRetryLayout = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"),
                R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
        target.tvTitle = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
                R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.castView(
                Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
                R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    /**
     * Left empty, so calling it repeatedly never throws, unlike
     * FeedsInFriendsFragment_ViewBinding, and the activity keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
