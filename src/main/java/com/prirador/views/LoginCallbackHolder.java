/*
 * Holds a raw HashMap of callbacks and one ResponseCallback that starts as null.
 */
package com.prirador.views;

import java.util.HashMap;

public final class LoginCallbackHolder {
    public final HashMap callbacks = new HashMap();
    public ResponseCallback listener = null;
}
