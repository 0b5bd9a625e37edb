/*
 * Callbacks for showing, hiding and updating a customer ID interface.
 */
package app.payment2;

public interface CustIdUiCallbacks {
    void hideActionUI();

    void loginTriggered();

    void onCustIDValueChange(String value);

    void showCustIdUI(String value);
}
