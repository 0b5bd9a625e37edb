/*
 * Binds ConnectionActivity's four view fields by id from a root view and sets them back to null in
 * unbind.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.money91.R;

public class ConnectionActivity_ViewBinding implements Unbinder {
    private ConnectionActivity target;

    @UiThread
    public ConnectionActivity_ViewBinding(ConnectionActivity connectionActivity) {
        // Uses the window's decor view as root, so the content view must be set before this is
        // called.
        this(connectionActivity, connectionActivity.getWindow().getDecorView());
    }

    @UiThread
    public ConnectionActivity_ViewBinding(ConnectionActivity connectionActivity, View view) {
        target = connectionActivity;
        // findRequiredViewAsType throws when an id is missing or has another type, and the quoted
        // field name goes into that error.
        connectionActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        connectionActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        connectionActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        connectionActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A null target means the bindings were already cleared, so a second unbind throws.
        ConnectionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.viewPager = null;
        target.tabLayout = null;
    }
}
