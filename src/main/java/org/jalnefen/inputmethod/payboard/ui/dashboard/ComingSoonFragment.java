/*
 * A screen fragment that gives its base class the coming-soon layout and contributes no options
 * menu items.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.ui.BaseScreenFragment;

@StabilityInferred(parameters = 0)
public final class ComingSoonFragment extends BaseScreenFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comingsoon;
    }
}
