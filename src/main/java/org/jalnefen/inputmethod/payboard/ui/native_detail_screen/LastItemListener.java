/*
 * Callback fired when an adapter binds the last row of its current data.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

public interface LastItemListener {
    void onLastItemBound();
}
