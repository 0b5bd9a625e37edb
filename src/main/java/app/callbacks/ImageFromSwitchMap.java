/*
 * Maps each IMAGE_FROM constant's ordinal to a case number, CAMERA to 1 and GALLERY to 2, for
 * switch statements on that enum. Any other ordinal reads 0, and a missing constant is skipped
 * instead of failing class loading.
 */
package app.callbacks;

import com.fentaro.stickermaker.WhatsAppBasedCode.StickerConstants;

public abstract class ImageFromSwitchMap {
    public static final int[] $SwitchMap$com$fentaro$stickermaker$WhatsAppBasedCode$StickerConstants$IMAGE_FROM = new int[StickerConstants.IMAGE_FROM.values().length];

    static {
        try {
            $SwitchMap$com$fentaro$stickermaker$WhatsAppBasedCode$StickerConstants$IMAGE_FROM[StickerConstants.IMAGE_FROM.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$fentaro$stickermaker$WhatsAppBasedCode$StickerConstants$IMAGE_FROM[StickerConstants.IMAGE_FROM.GALLERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
