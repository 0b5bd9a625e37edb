package com.elrevik.common.models.spotlight;

/**
 * What the user chose on a spotlight mini app card.
 */
public enum UserAction {
    ADD_TO_HOME,
    NOT_FOR_ME
}
