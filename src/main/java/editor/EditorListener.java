package editor;

/**
 * Told about the text typed on the photo editor's text overlay and when that editing ends.
 */
public interface EditorListener {

    void onTextChanged(String text);

    void onEditingFinished();
}
