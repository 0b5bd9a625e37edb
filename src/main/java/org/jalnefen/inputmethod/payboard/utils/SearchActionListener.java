/*
 * Handles the keyboard's Done action in the image editor's text box. Non-empty text is added to
 * the overlay in the current pen colour, the text panel and the overlay icon are hidden, the
 * colour picker is shown, and the keyboard is closed.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Service;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final ImageEditActivity activity;

    public SearchActionListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int Id, KeyEvent e) {
        if (Id == EditorInfo.IME_ACTION_DONE) {
            ImageEditActivity imageEditActivity = this.activity;
            if (imageEditActivity.addTextEditText.getText().length() > 0) {
                imageEditActivity.textLayout.setVisibility(View.GONE);
                imageEditActivity.overlayHelper.addText(imageEditActivity.penColor, imageEditActivity.addTextEditText.getText().toString());
                ImageView iconView = (ImageView) imageEditActivity.overlayHelper.iconView;
                if (iconView != null) {
                    iconView.setVisibility(View.GONE);
                }
                imageEditActivity.colorPicker.setVisibility(View.VISIBLE);
                ((InputMethodManager) imageEditActivity.getSystemService(Service.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(imageEditActivity.addTextEditText.getWindowToken(), 0);
            }
            // Done is always consumed, even when the text is empty, so the default action does not
            // run. Any other action returns false and is left to the default handling.
            return true;
        }
        return false;
    }
}
