/*
 * Calls HomeFragment.checkPermissionItem when run. Every type value leads to the same call, so the
 * type does not change what happens.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

public final class HomeFragmentRunnable implements Runnable {
    public final int type;
    public final HomeFragment fragment;

    public HomeFragmentRunnable(HomeFragment homeFragment, int i2) {
        this.type = i2;
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                int i2 = HomeFragment.INITIAL_STATE;
                this.fragment.checkPermissionItem();
                return;
            default:
                int i3 = HomeFragment.INITIAL_STATE;
                this.fragment.checkPermissionItem();
                return;
        }
    }
}
