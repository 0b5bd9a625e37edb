/*
 * Lists the three states a journey step can take; reordering changes ordinal().
 */
package com.elrevik.common.models.app_home;

public enum UserActionOnJourney {
    COMPLETED,
    ACTIVE,
    LOCKED
}
