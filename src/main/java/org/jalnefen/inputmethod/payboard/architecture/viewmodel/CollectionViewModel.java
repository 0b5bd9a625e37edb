/*
 * A ViewModel with no fields; its constructor keeps no state.
 */
package org.jalnefen.inputmethod.payboard.architecture.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class CollectionViewModel extends ViewModel {
    public CollectionViewModel() {
        new ArrayList();
    }
}
