package capture;

import android.os.Handler;

import app.data.StickerEditorRef;

import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix;

/**
 * Watches a Pix video from a second after it starts (GestureHandler mode 4; the editor's state is
 * the Pix screen): kind 0 fades the capture overlay back in once the button no longer records, and
 * looks again a second later while it does.
 */
public final class DelayedRecordAction implements Runnable {
    public final StickerEditorRef editor;
    public final int kind;

    public DelayedRecordAction(StickerEditorRef editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void run() {
        Pix pix = (Pix) editor.state;
        if (pix.captureButton.recording) {
            new Handler().postDelayed(this, 1000L);
        } else {
            pix.captureOverlay.animate().alpha(1.0f).setDuration(300L);
        }
    }
}
