/*
 * Replaces a button's XML text with a translation looked up at construction. When the text
 * attribute refers to a resource, the resource's entry name keys into the application's
 * languageStrings map. A match is parsed as HTML and set as the text; a miss leaves the text
 * inflated from resources. Only the constructors given an AttributeSet do this.
 */
package com.elrevik.common.custom_views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.elrevik.common.utils.ScrollStateAware;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public class ButtonLocalized extends AppCompatButton {

    private static final String ATTRIBUTE_TEXT = "text";

    public ButtonLocalized(Context context) {
        super(context);
    }

    public ButtonLocalized(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setStringFor(attrs);
    }

    public ButtonLocalized(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStringFor(attrs);
    }

    private void setStringFor(@Nullable AttributeSet attrs){
        if(attrs == null){
            return;
        }
        for(int i = 0 ; i < attrs.getAttributeCount(); i++){
            String attributeName = attrs.getAttributeName(i);
            switch (attributeName){
                case ATTRIBUTE_TEXT:
                    // A literal string or a missing resource gives 0 here, and the whole scan
                    // stops, so no later attribute is examined.
                    if(attrs.getAttributeResourceValue(i, 0) <= 0){
                        return;
                    }
                    // The key is the resource's entry name; for example, @string/btn_continue
                    // gives "btn_continue".
                    String defaultText = getContext().getResources().getResourceEntryName(attrs.getAttributeResourceValue(i, 0));
                    if(TextUtils.isEmpty(defaultText)){
                        return;
                    }

                    // The lookup needs an application object that implements ScrollStateAware,
                    // which is then read as PayBoardIndicApplication. A null map or a missing key
                    // keeps the original text.
                    if (getContext() != null && getContext().getApplicationContext() instanceof ScrollStateAware) {
                        if(((PayBoardIndicApplication)((ScrollStateAware) getContext().getApplicationContext())).languageStrings != null &&
                                ((PayBoardIndicApplication)((ScrollStateAware) getContext().getApplicationContext())).languageStrings.containsKey(defaultText)) {
                            setText(Html.fromHtml(
                                    ((PayBoardIndicApplication)((ScrollStateAware) getContext().getApplicationContext())).languageStrings.get(defaultText))
                            );
                        }
                    }
                    break;
            }
        }
    }
}
