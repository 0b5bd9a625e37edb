/*
 * Callbacks for an operation's start, success and failure outcomes.
 */
package com.garrolix.base.listeners;

public interface IaSuccesFailListener {
    void onSuccess();
    void onFailed();
    void onPreExecute();
}
