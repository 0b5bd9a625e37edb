package com.elrevik.common.models;

/**
 * The kinds of rows in the home drawer.
 */
public enum HomeDrawerViewType {
    DRAWER_HEADER_VIEW,
    DRAWER_SINGLE_VIEW,
    DRAWER_COMMUNITY,
    DRAWER_GAP,
    DRAWER_VERSION_VIEW,
    DRAWER_LOADER
}
