package com.elrevik.common.appdb.entities.session;

/**
 * Session categories; SessionBean stores one per row via SessionTypeConverter.
 */
public enum SessionType {
    KB,
    MINI_APP,

    CHAT,
    DEFAULT,
    SOCIAL,
    HOME,
    MALL91,
    BROWSER, SHOP, LOCAL91
}
