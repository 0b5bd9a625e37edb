/*
 * Declares no methods, so implementing it only adds this shared type to a class.
 */
package org.jalnefen.inputmethod.payboard.adda91;

public interface AddaCallbackMarker {
}
