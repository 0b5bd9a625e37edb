/*
 * Writes the encoded bytes behind a Glide GifDrawable to a file named filename in dir and returns
 * that file. It returns null when any read, write or close throws IOException.
 */
package org.jalnefen.inputmethod.payboard.gif.utils;

import android.content.Context;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class Utility {
    public static File getFileForGif(@NonNull Context context, GifDrawable resource,
                                     @NonNull File dir, @NonNull String filename) {
        File file = new File(dir, filename);
        InputStream is = null;
        final byte[] buffer = new byte[4096];
        int read;
        try {
            try {
                byte[] bytes;
                ByteBuffer bufferr=resource.getBuffer();
                bytes = new byte[bufferr.remaining()];
                bufferr.get(bytes, 0, bytes.length);
                // rewind and copy the whole backing buffer
                bufferr.clear();
                // clear sets the position to 0 and the limit to capacity, so the array takes every
                // byte up to capacity. For example, it takes all 1,500 bytes even if only 1,000
                // remained after the earlier read.
                byte[] array = new byte[bufferr.capacity()];
                bufferr.get(array, 0, array.length);
                is = new ByteArrayInputStream(array);
                OutputStream os = null;
                try {
                    os = new FileOutputStream(file);
                    // read returns -1 at the end of the stream, which ends this 4 KB copy loop.
                    while ((read = is.read(buffer)) > 0) {
                        os.write(buffer, 0, read);
                    }
                } finally {
                    // Flushing and closing in finally releases the file handle even when a write
                    // fails, and the IOException still reaches the outer catch.
                    if (os != null) {
                        os.flush();
                        os.close();
                    }
                }
            } finally {
                if (is != null) is.close();
            }
            return file;
        } catch (IOException ignore) {
            return null;
        }
    }
}
