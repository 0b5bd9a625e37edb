package org.jalnefen.inputmethod.payboard.utils;

import java.util.ArrayList;

/**
 * Callback that receives a loaded list of strings.
 */
public interface ListResultCallback {
    /**
     * Delivers the loaded list.
     *
     * @param list loaded list.
     */
    void onListResult(ArrayList list);
}
