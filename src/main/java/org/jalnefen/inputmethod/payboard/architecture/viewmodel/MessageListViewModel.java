/*
 * A ViewModel holding one final, untyped ArrayList of messages that starts empty.
 */
package org.jalnefen.inputmethod.payboard.architecture.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class MessageListViewModel extends ViewModel {
    public final ArrayList messages = new ArrayList();
}
