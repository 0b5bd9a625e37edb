package org.jalnefen.inputmethod.payboard.ui.one_app;

/**
 * One of the web-view fragment's image pickers, handed to the source sheet's
 * ImageSourceClickListener: kind 2 is the page's custom image picker
 * (OneAppJsBridge.showCustomImagePicker), whose picked image goes to the page's imagePickerJs.
 */
public final class ImagePickerAction {
    public final OneAppWebViewFragment fragment;
    public final int kind;

    public ImagePickerAction(OneAppWebViewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
