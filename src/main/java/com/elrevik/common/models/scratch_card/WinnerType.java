package com.elrevik.common.models.scratch_card;

/**
 * The lucky-winner draws.
 */
public enum WinnerType {
    DAILY,
    WEEKLY,
    MONTHLY
}
