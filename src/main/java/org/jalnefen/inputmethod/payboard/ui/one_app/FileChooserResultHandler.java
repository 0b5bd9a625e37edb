/*
 * Serves two roles for the fragment's file chooser. As an activity-result callback, it turns the
 * picker's result into the Uri array handed to the pending filePathCallback. On success it then
 * clears that callback so it answers only once. As an ActionCallback, cancelling records the
 * permission as not granted, and onShown opens this app's system settings page.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Objects;

import org.jalnefen.inputmethod.payboard.utils.ActionCallback;

public final class FileChooserResultHandler implements ActionCallback, ActivityResultCallback {

    public final OneAppWebViewFragment
    fragment;

    public FileChooserResultHandler(OneAppWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancelled() {
        this.fragment.updatePermissionState(false);
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onShown() {
        // Opens the app-details settings screen for this package. NEW_TASK lets the start work
        // when fragment.context is not an activity.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        OneAppWebViewFragment fragment = this.fragment;
        intent.setData(Uri.fromParts("package", fragment.context.getPackageName(), null));
        fragment.context.startActivity(intent);
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        OneAppWebViewFragment fragment = this.fragment;
        // Any result other than RESULT_OK, such as the user backing out, answers the page with an
        // empty array and returns without clearing filePathCallback.
        if (activityResult.getResultCode() != Activity.RESULT_OK) {
            ValueCallback<Uri[]> valueCallback = fragment.filePathCallback;
            if (valueCallback != null) {
                valueCallback.onReceiveValue(new Uri[0]);
                return;
            }
            return;
        }
        Objects.toString(fragment.cameraImageUri);
        int resultCode = activityResult.getResultCode();
        Intent data = activityResult.getData();
        Uri[] uris = null;
        if (activityResult.getResultCode() == -1) {
            if (fragment.filePathCallback == null) {
                return;
            }
            // A result without a data Uri is treated as a camera capture and answered with the
            // single cameraImageUri. Otherwise parseResult reads the chosen Uris from the returned
            // intent.
            if (data == null || data.getData() == null) {
                uris = new Uri[]{fragment.cameraImageUri};
            } else {
                uris = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            }
        }
        fragment.filePathCallback.onReceiveValue(uris);
        fragment.filePathCallback = null;
    }
}
