package org.jalnefen.inputmethod.payboard.utils;

public interface ActionCallback2 {
    /**
     * This function is called when action is complete
     */
    void onComplete();
}
