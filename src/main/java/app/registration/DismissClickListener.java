/*
 * Click listener that closes the city fragment's cityDialog; that dialog must already be set when
 * the click arrives, since it is used without a null check.
 */
package app.registration;

import android.view.View;

import org.jalnefen.inputmethod.payboard.ui.registration.EnterCityFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final EnterCityFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.cityDialog.dismiss();
    }

    public DismissClickListener(EnterCityFragment enterCityFragment) {
        this.fragment = enterCityFragment;
    }
}
