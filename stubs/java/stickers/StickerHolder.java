// Stand-in for a Firebase data-transport internal (not served under this name): the shared JSON
// encoder events are written with (a StickerEditorRef over the encoder settings).
package stickers;

import app.data.StickerEditorRef;

import json.JsonEncoderConfig;

public final class StickerHolder {
    public static final StickerEditorRef editor = new StickerEditorRef(new JsonEncoderConfig());

    private StickerHolder() {
    }
}
