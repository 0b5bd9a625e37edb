/*
 * Connects SelectMainTagFragment's annotated fields to views in its layout and attaches a
 * MainTagClickListener to each of the four clickable views. Each listener gets the fragment and a
 * distinct number: 0 for retry, 1 for the post text, 2 for the post view and 3 for the back arrow.
 * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails when the
 * binding is created.
 */
package org.jalnefen.inputmethod.payboard.ui.create_post;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.money91.R;

import ui.tags.MainTagClickListener;

public class SelectMainTagFragment_ViewBinding implements Unbinder {
    /**
     * Holds the clickable views so the binding keeps a reference to each view it set a listener
     * on.
     */
    public final View retryView;
    public final View postTextView;
    public final View postView;
    public final View backArrowView;

    @UiThread
    public SelectMainTagFragment_ViewBinding(final SelectMainTagFragment selectMainTagFragment, View view) {
        selectMainTagFragment.etSearch = Utils.castView(Utils.findRequiredView(view, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'", EditText.class);
        selectMainTagFragment.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        selectMainTagFragment.rlProgressBar = Utils.castView(Utils.findRequiredView(view, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        selectMainTagFragment.tvErrorMessageRetryLayout = Utils.castView(Utils.findRequiredView(view, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"), R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
        selectMainTagFragment.rlRetry = Utils.castView(Utils.findRequiredView(view, R.id.rl_retry, "field 'rlRetry'"), R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
        selectMainTagFragment.btnRetry = Utils.castView(findRequiredView, R.id.btn_retry, "field 'btnRetry'", Button.class);
        retryView = findRequiredView;
        retryView.setOnClickListener(new MainTagClickListener(selectMainTagFragment, 0));
        selectMainTagFragment.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
        selectMainTagFragment.tvPost = Utils.castView(findRequiredView2, R.id.tv_post, "field 'tvPost'", TextView.class);
        postTextView = findRequiredView2;
        postTextView.setOnClickListener(new MainTagClickListener(selectMainTagFragment, 1));
        // The post view is a plain View, so one assignment fills both viewPost and postView with
        // no cast.
        postView = selectMainTagFragment.viewPost = Utils.findRequiredView(view, R.id.view_post, "field 'viewPost' and method 'onViewClicked'");
        postView.setOnClickListener(new MainTagClickListener(selectMainTagFragment, 2));
        // The back arrow has no field in the fragment and is looked up only to attach its
        // listener.
        backArrowView = Utils.findRequiredView(view, R.id.back_arrow, "method 'onViewClicked'");
        backArrowView.setOnClickListener(new MainTagClickListener(selectMainTagFragment, 3));
    }

    public void unbind() {
    }
}
