package app;

/**
 * Receives the text typed for a sticker caption: CreateStickerActivity goes back to text-entry
 * mode when the text becomes empty.
 */
public interface ApplicationRef {
    void onTextChanged(String text);
}
