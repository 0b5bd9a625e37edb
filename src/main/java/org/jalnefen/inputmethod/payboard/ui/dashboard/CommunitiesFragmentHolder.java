/*
 * Holds a single final reference to a CommunitiesFragment, which is set once through the
 * constructor.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

public final class CommunitiesFragmentHolder {
    public final CommunitiesFragment fragment;

    public CommunitiesFragmentHolder(CommunitiesFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
