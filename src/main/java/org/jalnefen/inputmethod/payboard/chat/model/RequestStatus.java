/*
 * Two-valued outcome of a request: SUCCESS or FAIL.
 */
package org.jalnefen.inputmethod.payboard.chat.model;

public enum RequestStatus {

    SUCCESS,
    FAIL

}
