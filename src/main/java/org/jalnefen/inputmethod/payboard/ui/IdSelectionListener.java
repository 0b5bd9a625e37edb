/*
 * Callback pair that reports an id being selected or deselected.
 */
package org.jalnefen.inputmethod.payboard.ui;

public interface IdSelectionListener {
    void onIdDeselected(Long id);

    void onIdSelected(Long id);
}
