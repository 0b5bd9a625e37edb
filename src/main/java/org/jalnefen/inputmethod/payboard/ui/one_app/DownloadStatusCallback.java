/*
 * Reports a download's progress to the fragment's UI. A short toast appears when the download
 * starts. On either outcome the fragment's downloadDialog is closed, and a failure toast is added
 * only on failure.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.app.Dialog;
import android.widget.Toast;

import com.money91.R;

import download.DownloadCallback;

import app.background.StringResolver;

public final class DownloadStatusCallback implements DownloadCallback {

    public final OneAppWebViewFragment
        fragment;

    public DownloadStatusCallback(OneAppWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        OneAppWebViewFragment fragment = this.fragment;
        // Each callback checks the activity first, because the toast text is resolved against it.
        if (fragment.getActivity() == null) {
            return;
        }
        Toast.makeText(fragment.context, StringResolver.getString(R.string.downloading_your_file, fragment.getActivity()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure() {
        OneAppWebViewFragment fragment = this.fragment;
        if (fragment.getActivity() == null) {
            return;
        }
        Dialog dialog = fragment.downloadDialog;
        // downloadDialog may be null when no dialog was shown, so dismissal is guarded in both
        // outcome callbacks.
        if (dialog != null) {
            dialog.dismiss();
        }
        Toast.makeText(fragment.context, StringResolver.getString(R.string.downloading_failed_try_again, fragment.getActivity()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess() {
        OneAppWebViewFragment fragment = this.fragment;
        if (fragment.getActivity() == null) {
            return;
        }
        Dialog dialog = fragment.downloadDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
