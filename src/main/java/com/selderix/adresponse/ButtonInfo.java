/*
 * Serializable holder for one button label string, read and written through a plain getter and
 * setter.
 */
package com.selderix.adresponse;

import java.io.Serializable;

public class ButtonInfo implements Serializable {

    private String buttonLevel;

    public String getButtonLevel() {
        return buttonLevel;
    }

    public void setButtonLevel(String buttonLevel) {
        this.buttonLevel = buttonLevel;
    }
}
