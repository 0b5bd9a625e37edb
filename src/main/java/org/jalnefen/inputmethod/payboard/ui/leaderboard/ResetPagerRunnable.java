/*
 * Moves the main fragment's view pager back to its first page when run. Wrapping this in a
 * Runnable lets the reset be handed to code that runs it later.
 */
package org.jalnefen.inputmethod.payboard.ui.leaderboard;

public final class ResetPagerRunnable implements Runnable {
    public final LeaderBoardMainFragment fragment;
    public final int mode;

    @Override // java.lang.Runnable
    public final void run() {
        int i = mode;
        LeaderBoardMainFragment leaderBoardMainFragment = fragment;
        // Both the 0 case and every other mode select page 0, so the mode does not change the
        // result.
        switch (i) {
            case 0:
                leaderBoardMainFragment.viewPager.setCurrentItem(0);
                return;
            default:
                leaderBoardMainFragment.viewPager.setCurrentItem(0);
                return;
        }
    }

    public ResetPagerRunnable(LeaderBoardMainFragment leaderBoardMainFragment, int i) {
        this.mode = i;
        this.fragment = leaderBoardMainFragment;
    }
}
