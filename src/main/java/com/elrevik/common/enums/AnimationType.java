/*
 * Names animation kinds; a shake is the only one defined.
 */
package com.elrevik.common.enums;

public enum AnimationType {
    SHAKE
}
