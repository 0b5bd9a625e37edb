/*
 * Holds one shared constant: the root URL of a REST API.
 */
package org.jalnefen.inputmethod.payboard.chat.utils;

public interface Constants {
    String BASE_URL = "https://api.tenor.com/";

}
