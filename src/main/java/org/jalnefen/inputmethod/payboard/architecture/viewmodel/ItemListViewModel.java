/*
 * A ViewModel holding one final, untyped ArrayList of items that starts empty and is never
 * replaced.
 */
package org.jalnefen.inputmethod.payboard.architecture.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class ItemListViewModel extends ViewModel {
    public final ArrayList items;

    public ItemListViewModel() {
        this.items = new ArrayList();
    }
}
