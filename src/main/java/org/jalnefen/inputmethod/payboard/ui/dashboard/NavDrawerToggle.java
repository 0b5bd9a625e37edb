/*
 * Drawer toggle that, when built with action code 0, refreshes dashboard data from the host
 * activity each time the drawer opens. Other codes do nothing on open, and closing does nothing
 * for any code. The fetch result is handed to a TaskDispatcher bound to this toggle.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import app.callbacks2.TaskDispatcher;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class NavDrawerToggle extends ActionBarDrawerToggle {
    public final int action;
    /**
     * Cast to DashBoardActivity when the drawer opens with action 0. A failed cast is caught there
     * along with the other exceptions.
     */
    public final AppCompatActivity activity;

    public NavDrawerToggle(AppCompatActivity appCompatActivity, Activity activity, DrawerLayout drawerLayout, int i) {
        // Passes the host activity and the open and close description strings to the base toggle.
        super(activity, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        this.action = i;
        this.activity = appCompatActivity;
    }

    @Override // androidx.appcompat.app.ActionBarDrawerToggle, androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public final void onDrawerClosed(View view) {
    }

    @Override // androidx.appcompat.app.ActionBarDrawerToggle, androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public void onDrawerOpened(View view) {
        switch (this.action) {
            case 0:
                try {
                    AppUtils.fetchDashboardData((DashBoardActivity) this.activity, new TaskDispatcher(this, 0));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }
}
