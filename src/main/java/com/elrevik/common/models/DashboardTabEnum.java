package com.elrevik.common.models;

/**
 * The dashboard tabs; a tab is named by its constant's name (TAB_TO_OPEN extras, tab types sent by the server).
 */
public enum DashboardTabEnum {
    FEEDS,
    CHAT,
    MALL,
    SHOP91,
    CASHBACK,
    NATIVE_MINI_APP
}
