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

import n2.b.b;

/**
 * Binds the views of NewChatActivity from the given source view and wires the retry button to
 * onClick.
 */
public class NewChatActivity_ViewBinding implements Unbinder {
    @UiThread
    public NewChatActivity_ViewBinding(NewChatActivity target, View source) {
        target.toolbar = n2.b.c.b(source, R.id.toolbar,
                "field 'toolbar'", Toolbar.class);
        target.tvTitle = n2.b.c.b(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        target.recyclerView = n2.b.c.b(source, R.id.recycler_view,
                "field 'recyclerView'", RecyclerView.class);
        target.rlProgressBar = n2.b.c.b(source, R.id.rl_progress_bar,
                "field 'rlProgressBar'", RelativeLayout.class);
        target.tvErrorMessageRetryLayout = n2.b.c.b(source, R.id.tv_error_message_retry_layout,
                "field 'tvErrorMessageRetryLayout'", TextView.class);
        target.rlRetry = n2.b.c.b(source, R.id.rl_retry,
                "field 'rlRetry'", RelativeLayout.class);
        // The button is looked up once as a View so the same view can be cast to Button and also
        // receive the click listener.
        View view = n2.b.c.a(source, R.id.btn_retry, "field 'btnRetry' and method 'onClick'");
        target.btnRetry = n2.b.c.a(view, R.id.btn_retry,
                "field 'btnRetry'", Button.class);
        // Forwards clicks on the retry button to the activity's onClick, which dispatches on the
        // view id.
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
    }
}
