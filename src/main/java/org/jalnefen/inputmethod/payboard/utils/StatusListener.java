/*
 * Two no-argument notifications, one for becoming active and one for becoming inactive.
 */
package org.jalnefen.inputmethod.payboard.utils;

public interface StatusListener {
    void onActive();

    void onInactive();
}
