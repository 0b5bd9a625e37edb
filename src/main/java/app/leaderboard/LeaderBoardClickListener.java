/*
 * Debounced click listener that forwards clicks to a LeaderBoardMainFragment. ButterKnife's
 * DebouncingOnClickListener calls doClick only for clicks that pass its debounce.
 */
package app.leaderboard;

import android.view.View;

import org.jalnefen.inputmethod.payboard.ui.leaderboard.LeaderBoardMainFragment;

import butterknife.internal.DebouncingOnClickListener;
public final class LeaderBoardClickListener
    extends DebouncingOnClickListener
{
    public final int mode;
    public final LeaderBoardMainFragment fragment;

    public LeaderBoardClickListener(LeaderBoardMainFragment fragment, int mode)
    {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        int mode = this.mode;
        LeaderBoardMainFragment fragment = this.fragment;

        // The mode fixed at construction selects a branch, but every branch, including default,
        // makes the same fragment.onClick(view) call.
        switch (mode) {
            case 0:
                fragment.onClick(view);
                return;
            case 1:
                fragment.onClick(view);
                return;
            default:
                fragment.onClick(view);
        }
    }
}
