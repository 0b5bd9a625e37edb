package app.data;

/**
 * Holds the sticker maker screen for its colour picker: ColorPickerAdapter keeps it as its
 * listener, and a colour tap (com.fentaro.stickermaker.ClickHandler kind 0) reads the
 * CreateStickerActivity from state. (Built copy: the other roles of the R8-merged original -
 * ad, crypto, Firebase-database and JSON-encoder internals - stay in the src/pending original.)
 */
public final class StickerEditorRef {
    public Object state;

    public StickerEditorRef(Object obj) {
        this.state = obj;
    }
}
