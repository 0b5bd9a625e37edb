/*
 * Connects the image editor's color picker, and its save or close completions, to
 * ImageEditActivity. getColor stores an opaque pen color and applies it to whichever editing mode
 * the activity's static flags mark as active. onSuccess then finishes or crops, according to the
 * step given at construction.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.graphics.Color;
import android.widget.TextView;

import com.garrolix.base.custom_view.ColorPickerLine;

import callbacks.SuccessCallback;

public final class ColorPickerCallback implements ColorPickerLine.ColorPickerListener, SuccessCallback {
    public final int step;
    public final ImageEditActivity activity;

    public ColorPickerCallback(ImageEditActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void getColor(int red, int green, int blue) {
        ImageEditActivity activity = this.activity;
        // Alpha is fixed at 255, so every picked color is fully opaque; for example (255, 0, 0)
        // becomes 0xFFFF0000.
        activity.penColor = Color.argb(255, red, green, blue);
        if (ImageEditActivity.isEditingText) {
            activity.penBackground.setColor(activity.penColor);
            activity.fingerDrawView.setActive(ImageEditActivity.isEditingText, activity.penColor);
        } else if (ImageEditActivity.isEditingImage) {
            TextView selectedText = activity.overlayHelper.selectedTextView;
            // No overlay text may be selected yet, so that recolor is skipped while the background
            // and the entry field still take the color.
            if (selectedText != null) {
                selectedText.setTextColor(activity.penColor);
            }
            activity.textBackground.setColor(activity.penColor);
            activity.addTextEditText.setTextColor(activity.penColor);
        }

    }

    @Override
    public final void onSuccess(Object o) {
        ImageEditActivity activity = this.activity;
        // ImageEditActionListener passes steps 1 and 2 from its done action and steps 3 and 4 from
        // its crop action. The editor is saved or closed first, and then the screen finishes or
        // crops; any unlisted step also crops.
        switch (step) {
            case 1:
                activity.finishWithResult();
                return;
            case 2:
                activity.finishWithResult();
                return;
            case 3:
                activity.cropImage();
                return;
            default:
                activity.cropImage();
        }
    }
}
