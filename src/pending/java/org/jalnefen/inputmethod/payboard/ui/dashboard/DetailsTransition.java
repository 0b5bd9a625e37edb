package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.support.transition.ChangeBounds;
import android.support.transition.TransitionSet;

public class DetailsTransition extends TransitionSet {

    public DetailsTransition() {
        setOrdering(ORDERING_TOGETHER);
        addTransition(new ChangeBounds());
    }

}
