/*
 * When the file-chooser dialog is cancelled, answers the pending filePathCallback with an empty
 * Uri array. The page's file request therefore completes with no file selected.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.ValueCallback;

public final class FileChooserCancelListener implements DialogInterface.OnCancelListener {

    public final OneAppWebViewFragment
        fragment;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ValueCallback<Uri[]> valueCallback = this.fragment.filePathCallback;
        if (valueCallback != null) {
            valueCallback.onReceiveValue(new Uri[0]);
        }
    }

    public FileChooserCancelListener(OneAppWebViewFragment fragment) {
        this.fragment = fragment;
    }
}
