/*
 * Clears DashBoardActivity's backPressedOnce flag when run, so whoever posts it decides how long
 * the flag stays set.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

public final class ResetFlagRunnable implements Runnable {
    public final DashBoardActivity activity;

    public ResetFlagRunnable(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void run() {
        activity.backPressedOnce = false;
    }
}
