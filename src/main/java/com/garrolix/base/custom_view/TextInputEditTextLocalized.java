package com.garrolix.base.custom_view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.elrevik.common.utils.ScrollStateAware;
import com.google.android.material.textfield.TextInputEditText;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import java.util.Map;

/**
 * TextInputEditText whose XML hint and text are replaced by the app-language strings of the same
 * resource entry name, like EditTextLocalized.
 */
public class TextInputEditTextLocalized extends TextInputEditText {

    public TextInputEditTextLocalized(Context context) {
        super(context);
    }

    public TextInputEditTextLocalized(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        localize(attrs);
    }

    public TextInputEditTextLocalized(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        localize(attrs);
    }

    private void localize(@Nullable AttributeSet attrs) {
        if (attrs == null || !(getContext().getApplicationContext() instanceof ScrollStateAware)) {
            return;
        }
        Map<String, String> strings = ((PayBoardIndicApplication) getContext().getApplicationContext()).languageStrings;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attributeName = attrs.getAttributeName(i);
            if (!"hint".equals(attributeName) && !"text".equals(attributeName)) {
                continue;
            }
            int resId = attrs.getAttributeResourceValue(i, 0);
            if (resId <= 0) {
                continue;
            }
            String entryName = getResources().getResourceEntryName(resId);
            String value = TextUtils.isEmpty(entryName) ? null : strings.get(entryName);
            if (value == null) {
                continue;
            }
            if ("hint".equals(attributeName)) {
                setHint(Html.fromHtml(value));
            } else {
                setText(Html.fromHtml(value));
            }
        }
    }
}
