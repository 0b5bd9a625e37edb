/*
 * Callback that delivers a loaded raw ArrayList, or reports failure without detail.
 */
package org.jalnefen.inputmethod.payboard.utils;

import java.util.ArrayList;

public interface ListLoadCallback {
    void onResult(ArrayList result);

    void onFailure();
}
