/*
 * Callback pair for a dialog's positive and negative buttons.
 */
package org.jalnefen.inputmethod.payboard.chat.listners;

public interface DialogListener {

    public void positiveButtonClicked();
    public void negatvieButtonClicked();
}
