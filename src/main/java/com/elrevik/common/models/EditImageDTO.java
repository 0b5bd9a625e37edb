package com.elrevik.common.models;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Editing state of one page of the image editor: the loaded original bitmap, the size the page is
 * shown at (fitted to the screen) and, once text was placed, the text overlay that can be put
 * back onto the editor's views.
 */
public class EditImageDTO {

    /** A text overlay saved for a page, able to restore itself onto the editor's views. */
    public interface TextOverlay {
        void setText(RelativeLayout parentLayout, EditText textInput, ImageView stickerImage,
                     boolean isEditingText, RelativeLayout deleteLayout, View moreOptions,
                     boolean isEditingImage);
    }

    private Bitmap original;
    private int width;
    private int height;
    private TextOverlay textViews;

    public Bitmap getOriginal() {
        return original;
    }

    public void setOriginal(Bitmap original) {
        this.original = original;
    }

    /** The page size in pixels the image is shown at. */
    public void setLayoutParams(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public TextOverlay getTextViews() {
        return textViews;
    }

    public void setTextViews(TextOverlay textViews) {
        this.textViews = textViews;
    }
}
