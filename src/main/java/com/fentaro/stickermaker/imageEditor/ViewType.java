/*
 * Enumerates four kinds of view: brush drawing, text, image and emoji.
 */
package com.fentaro.stickermaker.imageEditor;

public enum ViewType {
    BRUSH_DRAWING, TEXT, IMAGE, EMOJI
}
