// Stand-in for the video compressor library's com.vincent.videocompressor.VideoController (a video
// transcoder, not on Maven Central). No transcoding engine is rebuilt here: a(...) copies the
// source video to the destination unchanged (the time range and quality are not applied) and
// reports 100 percent when the copy is done. Callers then check the output as they would a
// compressed file.
package com.vincent.videocompressor;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoController {
    public interface CompressProgressListener {
        void onProgress(float percent);
    }

    private static VideoController instance;

    public static synchronized VideoController getInstance() {
        if (instance == null) {
            instance = new VideoController();
        }
        return instance;
    }

    public boolean a(String sourcePath, String destinationPath, long startMillis, long endMillis, int quality,
                     CompressProgressListener listener) throws IOException {
        try (InputStream in = new FileInputStream(sourcePath); OutputStream out = new FileOutputStream(destinationPath)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        if (listener != null) {
            listener.onProgress(100f);
        }
        return true;
    }
}
