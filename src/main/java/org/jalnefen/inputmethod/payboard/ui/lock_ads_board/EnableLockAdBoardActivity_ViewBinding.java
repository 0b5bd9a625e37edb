/*
 * Binds the five views of EnableLockAdBoardActivity from a root view. The constructor looks up
 * each id with findRequiredView, which throws if the id is absent. castView then throws if the
 * view is not the expected class, and the quoted field names feed those error messages.
 */
package org.jalnefen.inputmethod.payboard.ui.lock_ads_board;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.money91.R;

import butterknife.internal.Utils;
public class EnableLockAdBoardActivity_ViewBinding implements Unbinder {
    /**
     * Runs on the UI thread after the layout holding these ids has been inflated into source.
     */
    @UiThread
    public EnableLockAdBoardActivity_ViewBinding(EnableLockAdBoardActivity target, View source) {
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
                 R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
                 R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_enable = Utils.castView(Utils.findRequiredView(source, R.id.tv_enable, "field 'tv_enable'"),
                 R.id.tv_enable, "field 'tv_enable'", TextView.class);
        target.mScrollView = Utils.castView(Utils.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'"),
                 R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
        target.ivMiniAppIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_mini_app_icon, "field 'ivMiniAppIcon'"),
                 R.id.iv_mini_app_icon, "field 'ivMiniAppIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Bound views are left in place.
    }

}
