/*
 * A Runnable that closes the left drawer of the DrawerAdapter it was given. It does nothing when
 * the adapter has no context or no drawer layout.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.drawer;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

public final class CloseDrawerRunnable implements Runnable {
    public final DrawerAdapter adapter;

    public CloseDrawerRunnable(DrawerAdapter drawerAdapter) {
        this.adapter = drawerAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A null context skips the close. An exception from closeDrawer, such as one from a layout
        // with no left drawer, is printed and swallowed, so the task never throws to whoever runs
        // it.
        if (adapter.context != null) {
            try {
                DrawerLayout drawerLayout = adapter.drawerLayout;
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
