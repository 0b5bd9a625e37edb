/*
 * Error codes whose text value equals each constant's own name, with a lookup from text back to
 * the constant.
 */
package com.elrevik.common.models.chat.model;

public enum  ErrorCodes {

    SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG"),
    UNAUTHORIZED("UNAUTHORIZED"),
    INTERNAL_SERVICE_ERROR("INTERNAL_SERVICE_ERROR"),


    INVALID_REQUEST("INVALID_REQUEST"),
    INVALID_USER_ID("INVALID_USER_ID"),
    INVALID_PAGEINDEX("INVALID_PAGEINDEX"),

    INVALID_GAME("INVALID_GAME"),
    INVALID_GAME_LEVELS("INVALID_GAME_LEVELS"),
    GAME_INTERRUPTED("GAME_INTERRUPTED"),
    PLAY_LIMIT_REACHED("PLAY_LIMIT_REACHED"),

    USER_BATTLE_SEARCHING("USER_BATTLE_SEARCHING"),
    USER_BATTLE_CONNECTED("USER_BATTLE_CONNECTED"),
    USER_BATTLE_PLAYING("USER_BATTLE_PLAYING"),
    BATTLE_IS_OVER("BATTLE_IS_OVER"),
    INVALID_BATTLE_USER("INVALID_BATTLE_USER"),
    BATTLE_NOT_FOUND("BATTLE_NOT_FOUND"),
    INVALID_BATTLE("INVALID_BATTLE");

    private String value;

    ErrorCodes(String errorMessage) {
        this.value = errorMessage;
    }

    /**
     * Scans constants in declaration order and returns the first whose value matches ignoring
     * case, so "unauthorized" yields UNAUTHORIZED; unknown text or null matches nothing and throws
     * IllegalArgumentException instead of returning null.
     */
    public static ErrorCodes getErrorCodeByName(String errorMessage) {
        for(ErrorCodes e : values()) {
            if(e.value.equalsIgnoreCase(errorMessage)) return e;
        }
        throw new IllegalArgumentException("Invalid message passed.");
    }
}
