package com.syrinia.emoticongifkeyboard.emoticons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

/**
 * Puts the provider's emoticon images over the emoji characters of a text.
 */
public final class EmoticonUtils {

    private EmoticonUtils() {
    }

    /**
     * Replaces every emoji (one code point) the provider has an image for with that image, drawn
     * size by size pixels. Earlier image spans of the text are removed first.
     */
    public static void replaceWithImages(Context context, Spannable text, EmoticonProvider provider, int size) {
        for (ImageSpan old : text.getSpans(0, text.length(), ImageSpan.class)) {
            text.removeSpan(old);
        }
        int index = 0;
        while (index < text.length()) {
            int codePoint = Character.codePointAt(text, index);
            int length = Character.charCount(codePoint);
            String unicode = new String(Character.toChars(codePoint));
            if (provider.hasEmoticonIcon(unicode)) {
                Drawable drawable = ContextCompat.getDrawable(context, provider.getIcon(unicode));
                if (drawable != null) {
                    drawable.setBounds(0, 0, size, size);
                    text.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), index, index + length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            index += length;
        }
    }
}
