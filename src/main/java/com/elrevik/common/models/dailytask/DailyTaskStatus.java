package com.elrevik.common.models.dailytask;

/**
 * The state of a daily task for the user; the server sends the constant's name.
 */
public enum DailyTaskStatus {
    PENDING,
    COMPLETED
}
