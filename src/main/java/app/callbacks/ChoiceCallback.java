/*
 * Receives the answer of a two-button choice dialog: onConfirm or onCancel.
 */
package app.callbacks;

public interface ChoiceCallback {
    void onConfirm();
    void onCancel();
}
