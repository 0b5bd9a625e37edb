/*
 * Callback that receives either a prepared bitmap or prepared text.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.graphics.Bitmap;

public interface ImageTextListener {

    public void onBitmapReady(Bitmap bitmap);

    public void onTextReady(String text);
}
