// Stand-in for ExoPlayer's DashMediaSource (exoplayer-dash is not served): its manifest loader Q,
// which throws the error that stopped the last load, and the manifest's fatal error X.
package com.google.android.exoplayer2.source.dash;

import java.io.IOException;

public class DashMediaSource {
    public final ManifestLoader Q = new ManifestLoader();
    public DashManifestStaleException X;

    public static final class ManifestLoader {
        public IOException fatalError;

        public void a() throws IOException {
            if (fatalError != null) {
                throw fatalError;
            }
        }
    }
}
