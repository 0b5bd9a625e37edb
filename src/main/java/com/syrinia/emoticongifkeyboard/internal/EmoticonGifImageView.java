/*
 * Image view for the emoticon and GIF keyboard that tints itself with one of two colours, chosen
 * by its selected state.
 */
package com.syrinia.emoticongifkeyboard.internal;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public final class EmoticonGifImageView extends AppCompatImageView {
    /**
     * Public, so callers can change either colour, but the tint only updates on the next
     * setSelected call.
     */
    public int unselectedColor = -6641745;
    public int selectedColor = -11906216;

    public EmoticonGifImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Applies the unselected tint at construction, because setSelected has not run yet.
        setColorFilter(unselectedColor, android.graphics.PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // SRC_ATOP keeps the image's alpha and replaces its colour, so only the drawn shape is
        // tinted.
        setColorFilter(selected ? selectedColor : unselectedColor, android.graphics.PorterDuff.Mode.SRC_ATOP);
    }
}
