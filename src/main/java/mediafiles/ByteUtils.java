package mediafiles;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Makes a downloaded file known to the device's media store, so galleries and share targets can
 * find it.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    public static void registerFile(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    public static void scanFile(Context context, File file) {
        registerFile(context, file);
    }
}
