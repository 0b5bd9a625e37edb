/*
 * Callbacks for an XMPP connection's outcome: an error message or success.
 */
package com.velvovex.listeners;

public interface XmppConnectionListner {

    public void onError(String  err);

    public void onConnected();
}
