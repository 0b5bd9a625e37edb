package capture;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.data.StickerEditorRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix;

/**
 * The Pix camera's photo steps (GestureHandler mode 4; the editor's state is the Pix screen): kind 1
 * saves the taken bitmap as a JPEG in a new capture file and hands the file on, kind 0 adds the
 * file to the selection on the main thread, or tells that the camera failed when there is none.
 */
public final class PhotoCallback implements Function1 {
    public final StickerEditorRef editor;
    public final int kind;

    public PhotoCallback(StickerEditorRef editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        Pix pix = (Pix) editor.state;
        if (kind == 1) {
            if (value == null) {
                return null;
            }
            File file = pix.captureFile(".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) value).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return file;
        }
        pix.runOnUiThread(() -> {
            if (value != null) {
                pix.addCapture((File) value);
            } else {
                pix.showCameraUnavailable();
            }
        });
        return Unit.INSTANCE;
    }
}
