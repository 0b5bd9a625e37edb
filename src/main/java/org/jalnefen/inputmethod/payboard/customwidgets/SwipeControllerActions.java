/*
 * One-method callback interface taking an int position; implementers decide what showReplyUI does
 * with it.
 */
package org.jalnefen.inputmethod.payboard.customwidgets;

public interface SwipeControllerActions {
    public void showReplyUI(int position);
}
