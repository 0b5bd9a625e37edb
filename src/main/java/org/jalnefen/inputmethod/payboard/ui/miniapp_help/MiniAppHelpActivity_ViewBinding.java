/*
 * Binds three views of an activity's layout into its fields when built with the activity and its
 * root view. Each lookup uses ButterKnife's required-view helpers, so a missing id or a view of
 * the wrong type throws an IllegalStateException naming the field.
 */
package org.jalnefen.inputmethod.payboard.ui.miniapp_help;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.money91.R;

import butterknife.internal.Utils;
public class MiniAppHelpActivity_ViewBinding implements Unbinder {

    /**
     * Reads the view tree, so it runs on the UI thread; the quoted description strings appear only
     * in those exception messages.
     */
    @UiThread
    public MiniAppHelpActivity_ViewBinding(MiniAppHelpActivity miniAppHelpActivity, View view) {
        miniAppHelpActivity.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        miniAppHelpActivity.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        miniAppHelpActivity.rlProgressBar = Utils.castView(Utils.findRequiredView(view, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    }

    /**
     * Nothing to release: no listener is attached, and the fields are not cleared on unbind.
     */
    @Override
    public void unbind() {
    }
}
