/*
 * Serializable pair of text and background colour strings for a chat message; values are stored as
 * given, with no parsing or checking here.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class FBChatMsgCustomDesign implements Serializable  {
    String textColor;
    String textBGColor;

    public String getTextBGColor() {
        return textBGColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextBGColor(String textBGColor) {
        this.textBGColor = textBGColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
