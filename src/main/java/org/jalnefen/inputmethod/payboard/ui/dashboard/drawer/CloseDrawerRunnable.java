package org.jalnefen.inputmethod.payboard.ui.dashboard.drawer;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Closes the drawer only while the adapter still has a context, because it may run after the
 * screen is gone.
 */
public final class CloseDrawerRunnable implements Runnable {
    public final DrawerAdapter adapter;

    public CloseDrawerRunnable(DrawerAdapter drawerAdapter) {
        this.adapter = drawerAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (adapter.context != null) {
            try {
                DrawerLayout drawerLayout = adapter.drawerLayout;
                if (drawerLayout != null) {
                    // 3 is Gravity.LEFT, the start-side drawer.
                    drawerLayout.closeDrawer(3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
