/*
 * Callbacks for an operation's lifecycle: before it runs, then success or failure.
 */
package org.jalnefen.inputmethod.payboard.chat.listners;

public interface SuccesFailListener {

    public void onSuccess();

    public void onPreExecute();

    public void onFailed();

}
