/*
 * A ViewModel exposing one mutable, untyped List of entries, null until assigned.
 */
package org.jalnefen.inputmethod.payboard.architecture.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.List;

public final class EntryListViewModel extends ViewModel {

    public List entries;
}
