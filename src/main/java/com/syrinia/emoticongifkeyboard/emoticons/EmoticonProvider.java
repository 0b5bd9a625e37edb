package com.syrinia.emoticongifkeyboard.emoticons;

import androidx.annotation.DrawableRes;

/**
 * Source of emoticon images: tells whether it has an image for an emoji's unicode text and
 * which drawable that is.
 */
public interface EmoticonProvider {

    boolean hasEmoticonIcon(String unicode);

    @DrawableRes
    int getIcon(String unicode);
}
