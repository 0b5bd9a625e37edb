/*
 * Two-constant enum, BANK and UPI, each built with the no-argument constructor.
 */
package com.elrevik.common.utils;

public enum AppConstants$UserAccountType {
    BANK(), UPI()
}
