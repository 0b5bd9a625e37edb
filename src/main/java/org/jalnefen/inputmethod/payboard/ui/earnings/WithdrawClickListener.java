/*
 * Forwards debounced clicks to WithdrawFragment.onClick. Every kind value makes the same call, so
 * kind has no effect on behaviour. The DebouncingOnClickListener base class filters rapid repeat
 * clicks before doClick runs.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
public final class WithdrawClickListener extends DebouncingOnClickListener {
    public final WithdrawFragment fragment;
    public final int kind;

    public WithdrawClickListener(WithdrawFragment withdrawFragment, int i) {
        this.kind = i;
        this.fragment = withdrawFragment;
    }

    @Override
    public final void doClick(View view) {
        int i = this.kind;
        if (i == 0) {
            this.fragment.onClick(view);
        } else if (i == 1) {
            this.fragment.onClick(view);
        } else {
            this.fragment.onClick(view);
        }
    }
}
