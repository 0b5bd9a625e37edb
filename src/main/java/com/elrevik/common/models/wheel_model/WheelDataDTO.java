/*
 * Serializable holder for one wheel segment's colours, message, icon URL and type, all strings
 * with no validation. It has the same display fields as ActionWheelDto, without requestStatus and
 * stopAngle.
 */
package com.elrevik.common.models.wheel_model;

import java.io.Serializable;

public class WheelDataDTO implements Serializable {

    /**
     * Colour codes are kept as raw strings; the class neither parses them nor checks their format.
     */
    private String borderColorCode;

    private String cardColorCode;

    private String displayMessage;

    private String iconUrl;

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

    public void setType(String type) {
        this.type = type;
    }
}
