/*
 * Connects NewChatActivity's view fields to the inflated layout. ButterKnife.bind(this) reaches
 * the constructor through this class's name; it looks up each view by id, casts it to the field
 * type and assigns it to the target. findRequiredViewAsType and findRequiredView throw when the id
 * is absent from the source view, so every bound id must exist in the layout. The retry button
 * also gets a debouncing click listener that forwards to target.onClick. unbind does nothing, so
 * the fields and listener stay set afterwards.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewChatActivity_ViewBinding implements Unbinder {
    @UiThread
    public NewChatActivity_ViewBinding(NewChatActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
                "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
                "field 'recyclerView'", RecyclerView.class);
        target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar,
                "field 'rlProgressBar'", RelativeLayout.class);
        target.tvErrorMessageRetryLayout = Utils.findRequiredViewAsType(source, R.id.tv_error_message_retry_layout,
                "field 'tvErrorMessageRetryLayout'", TextView.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rl_retry,
                "field 'rlRetry'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onClick'");
        target.btnRetry = Utils.castView(view, R.id.btn_retry,
                "field 'btnRetry'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
