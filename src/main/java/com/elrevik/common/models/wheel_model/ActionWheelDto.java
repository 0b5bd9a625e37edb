/*
 * Holds the display data for one wheel entry as plain strings: two colour codes, a message, an
 * icon URL, a type, a request status and a stop angle. No method checks or converts any value, and
 * every field stays null until it is set.
 */
package com.elrevik.common.models.wheel_model;

public class ActionWheelDto {

    private String borderColorCode;

    private String cardColorCode;

    private String displayMessage;

    private String iconUrl;

    private String requestStatus;

    /**
     * The stop angle is kept as a String, so a caller must parse it before any numeric use, and an
     * unset value is null.
     */
    private String stopAngle;

    private String type;

    public String getBorderColorCode() {
        return borderColorCode;
    }

    public String getCardColorCode() {
        return cardColorCode;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public String getStopAngle() {
        return stopAngle;
    }

    public String getType() {
        return type;
    }

    public void setBorderColorCode(String borderColorCode) {
        this.borderColorCode = borderColorCode;
    }

    public void setCardColorCode(String cardColorCode) {
        this.cardColorCode = cardColorCode;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setStopAngle(String stopAngle) {
        this.stopAngle = stopAngle;
    }

    public void setType(String type) {
        this.type = type;
    }
}
