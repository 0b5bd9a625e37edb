/*
 * Replaces a switch's text and hint declared in layout XML with strings from the application's
 * language map, keyed by the string resource's entry name. Each constructor that receives an
 * attribute set calls the private lookup after the superclass has applied the XML values. A map
 * hit overrides the packaged string, and a miss leaves it in place.
 */
package com.elrevik.common.custom_views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Switch;

import androidx.annotation.Nullable;

import com.elrevik.common.utils.ScrollStateAware;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public class SwitchLocalized extends Switch {

    /**
     * Compared with the name of each attribute in the inflated set; the hint constant is used the
     * same way.
     */
    private static final String ATTRIBUTE_TEXT = "text";
    private static final String ATTRIBUTE_HINT = "hint";

    public SwitchLocalized(Context context) {
        // Built without attributes, so no lookup runs and the switch keeps whatever text is set
        // later in code.
        super(context);
    }

    public SwitchLocalized(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Runs after super so the text already applied from XML by the superclass can be
        // overwritten.
        setStringFor(attrs);
    }


    public SwitchLocalized(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStringFor(attrs);
    }

    private void setStringFor(@Nullable AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        // Every attribute is scanned. Text and hint are handled independently, and any other name
        // falls through the switch untouched.
        int attributeCount = attrs.getAttributeCount();
        for (int index = 0; index < attributeCount; index++) {

            String attrName = attrs.getAttributeName(index);

            switch (attrName) {
                case ATTRIBUTE_TEXT:
                    // Returns the resource id when the value is a reference such as @string/...,
                    // and the default 0 for a literal string, which the positive check then skips.
                    int value = attrs.getAttributeResourceValue(index, 0);
                    if (value > 0) {
                        // For a reference to a string resource named enable_sound, the key is
                        // enable_sound, the same key looked up in the language map.
                        String strKey = getContext().getResources().getResourceEntryName(value);

                        if (!TextUtils.isEmpty(strKey)) {
                            if (getContext()!=null && getContext().getApplicationContext() instanceof ScrollStateAware &&
                                    ((PayBoardIndicApplication)getContext().getApplicationContext()).languageStrings!=null &&
                                    ((PayBoardIndicApplication)getContext().getApplicationContext()).languageStrings.containsKey(strKey)) {
                                // Html.fromHtml renders any markup in the mapped string, so tags
                                // such as <b> become styled text rather than literal characters.
                                setText(Html.fromHtml(
                                        ((PayBoardIndicApplication)getContext().getApplicationContext()).languageStrings.get(strKey)));
                            }
                        }
                    }

                    break;
                // Same lookup as for text, but the mapped string becomes the hint.
                case ATTRIBUTE_HINT:

                    int hintValue = attrs.getAttributeResourceValue(index, 0);
                    if (hintValue > 0) {
                        String strKey = getContext().getResources().getResourceEntryName(hintValue);
                        if (!TextUtils.isEmpty(strKey)) {
                            if (getContext()!=null && getContext().getApplicationContext() instanceof ScrollStateAware &&
                                    ((PayBoardIndicApplication)getContext().getApplicationContext()).languageStrings!=null &&
                                    ((PayBoardIndicApplication)getContext().getApplicationContext()).languageStrings.containsKey(strKey)) {
                                setHint(Html.fromHtml(
                                        ((PayBoardIndicApplication)getContext().getApplicationContext()).languageStrings.get(strKey)));
                            }
                        }
                    }
                    break;

            }
        }
    }

}
