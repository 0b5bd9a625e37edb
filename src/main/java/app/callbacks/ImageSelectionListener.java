/*
 * Callback for an image pick: a chosen image arrives as a Uri, otherwise onCancel fires.
 */
package app.callbacks;

import android.net.Uri;

public interface ImageSelectionListener {
    void onImageSelected(Uri selectedImageUri);

    void onCancel();
}
