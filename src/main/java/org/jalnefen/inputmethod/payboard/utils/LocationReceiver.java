/*
 * Callback interface that receives a single Location once one is available.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.location.Location;

public interface LocationReceiver {
    void onLocationReceived(Location location);
}
