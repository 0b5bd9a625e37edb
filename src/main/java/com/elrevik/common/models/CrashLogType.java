/*
 * Lists the kinds of crash log. LOGOUT is the only one, and Gson writes it as the string "LOGOUT".
 */
package com.elrevik.common.models;

public enum CrashLogType {
    LOGOUT
}
