/*
 * Declares a single-method callback whose perform() runs one caller-chosen action.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

public interface ActionListener {
    void perform();
}
