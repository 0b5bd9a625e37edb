/*
 * Lists mute options, each paired with a fixed display string returned by getMuteDurationString;
 * NONE carries an empty string.
 */
package com.elrevik.common.models.chat.model.channel_model;

public enum MuteDuration {
    NONE(""),
    EIGHT_HOURS("8 hours"),
    ONE_WEEK("1 week"),
    ALWAYS("Always"),
    ONE_MINUTE("One Minute");

    private final String muteDurationString;

    MuteDuration(String muteDuration) {
        this.muteDurationString = muteDuration;
    }

    public final String getMuteDurationString() {
        return muteDurationString;
    }
}
