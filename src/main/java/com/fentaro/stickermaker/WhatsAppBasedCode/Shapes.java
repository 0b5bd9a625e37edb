package com.fentaro.stickermaker.WhatsAppBasedCode;

/**
 * One crop shape offered by the sticker maker: its name and the drawable shown for it.
 */
public class Shapes {
    private String label;
    private Integer icon;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }
}
