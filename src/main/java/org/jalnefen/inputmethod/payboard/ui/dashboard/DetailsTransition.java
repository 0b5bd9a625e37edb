/*
 * Transition set with a single ChangeBounds child that animates changes to a view's position and
 * size, with ordering set to together.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionSet;

public class DetailsTransition extends TransitionSet {

    public DetailsTransition() {
        setOrdering(ORDERING_TOGETHER);
        addTransition(new ChangeBounds());
    }

}
