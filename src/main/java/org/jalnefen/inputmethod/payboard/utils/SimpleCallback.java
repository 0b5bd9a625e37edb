/*
 * Single callback with no argument and no result; each implementer decides its meaning.
 */
package org.jalnefen.inputmethod.payboard.utils;

public interface SimpleCallback {
    void execute();
}
