// Stand-in for ExoPlayer's DASH module (exoplayer-dash is not served): the manifest went stale.
package com.google.android.exoplayer2.source.dash;

import java.io.IOException;

public final class DashManifestStaleException extends IOException {
}
