/*
 * Callback that delivers a ready Uri, or reports failure without detail.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.net.Uri;

public interface UriCallback {
    void onUriReady(Uri uri);
    void onFailure();
}
