/*
 * Runnable that hides the soft keyboard using the root view of a CreateCryptoWalletFragment, and
 * both action values lead to exactly the same behaviour.
 */
package org.jalnefen.inputmethod.payboard.ui.cryptowallet;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

public final class FragmentViewHideRunnable implements Runnable {
    public final int action;
    public final CreateCryptoWalletFragment fragment;

    public FragmentViewHideRunnable(CreateCryptoWalletFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        View view;
        // Case 0 and the default branch are identical: the fragment reference is null-checked,
        // which throws a NullPointerException if it is null, and the keyboard is hidden only while
        // the fragment still has a view, so a run after the view is destroyed does nothing.
        switch (this.action) {
            case 0:
                int i = CreateCryptoWalletFragment.CONSTANT_ZERO;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                view = this.fragment.getView();
                if (view != null) {
                    ViewUtils.hideKeyboard(view);
                    return;
                }
                return;
            default:
                i = CreateCryptoWalletFragment.CONSTANT_ZERO;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                view = this.fragment.getView();
                if (view != null) {
                    ViewUtils.hideKeyboard(view);
                    return;
                }
                return;
        }
    }
}
