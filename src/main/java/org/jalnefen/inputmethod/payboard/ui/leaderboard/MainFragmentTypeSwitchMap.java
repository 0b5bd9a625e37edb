/*
 * Maps each LeaderBoardMainFragment.TYPE ordinal to a case number: WEEKLY_EARNING to 1,
 * TOTAL_EARNING to 2, LIVE_EARNING to 3, and any other constant to 0. Each assignment catches
 * NoSuchFieldError, so a constant missing from the loaded enum leaves its slot at 0 instead of
 * failing class initialisation.
 */
package org.jalnefen.inputmethod.payboard.ui.leaderboard;

public abstract class MainFragmentTypeSwitchMap {
    public static final int[] $SwitchMap$org$smc$inputmethod$payboard$ui$leaderboard$LeaderBoardMainFragment$TYPE = new int[LeaderBoardMainFragment.TYPE.values().length];

    static {
        try {
            $SwitchMap$org$smc$inputmethod$payboard$ui$leaderboard$LeaderBoardMainFragment$TYPE[LeaderBoardMainFragment.TYPE.WEEKLY_EARNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$smc$inputmethod$payboard$ui$leaderboard$LeaderBoardMainFragment$TYPE[LeaderBoardMainFragment.TYPE.TOTAL_EARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$smc$inputmethod$payboard$ui$leaderboard$LeaderBoardMainFragment$TYPE[LeaderBoardMainFragment.TYPE.LIVE_EARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
