/*
 * Wraps a single HomeParentFragment reference in a final field so it can be passed around or
 * captured as one object.
 */
package app.tools;

import org.jalnefen.inputmethod.payboard.ui.dashboard.home.HomeParentFragment;

public final class HomeFragmentHolder {
    public final HomeParentFragment fragment;

    public HomeFragmentHolder(HomeParentFragment fragment){
        this.fragment=fragment;
    }
}
