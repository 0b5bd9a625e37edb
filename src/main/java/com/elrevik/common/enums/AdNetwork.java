/*
 * Lists the ad networks the code can refer to by a fixed constant.
 */
package com.elrevik.common.enums;

public enum AdNetwork {
    ADMOB,
    INMOBI,
    GARROLIX,
    M91_NATIVE,
    UNITY,
    APPNEXT,
    PERSONA
}
