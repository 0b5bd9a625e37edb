package org.jalnefen.inputmethod.payboard.ui.leaderboard;

/**
 * Holds its own array with the same mapping of LeaderBoardMainFragment.TYPE ordinals:
 * WEEKLY_EARNING to 1, TOTAL_EARNING to 2, LIVE_EARNING to 3, and others to 0. Code reading either
 * array sees the same values, and a constant missing from the enum leaves its slot at 0.
 */
public abstract class MainFragmentTypeSwitchMapCopy {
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
