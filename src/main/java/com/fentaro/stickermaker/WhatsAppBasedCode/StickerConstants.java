package com.fentaro.stickermaker.WhatsAppBasedCode;

/**
 * Constants of the sticker maker: where the picture for a new sticker comes from.
 */
public interface StickerConstants {

    /** Image source picked in the create-sticker chooser (camera capture or gallery file). */
    enum IMAGE_FROM {
        CAMERA,
        GALLERY
    }
}
