/*
 * Localizes a checkbox's hint and text at construction. Each resource-backed attribute is turned
 * into its resource entry name, which is looked up in the application's languageStrings map. A
 * match is parsed as HTML and replaces the hint or text; anything not found keeps the value
 * inflated from resources. A checkbox built with only a Context is never localized.
 */
package com.elrevik.common.custom_views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.elrevik.common.utils.ScrollStateAware;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public class CheckBoxLocalized extends AppCompatCheckBox {

    private static final String ATTRIBUTE_HINT = "hint";
    private static final String ATTRIBUTE_TEXT = "text";

    public CheckBoxLocalized(Context context) {
        super(context);
    }

    public CheckBoxLocalized(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setStringFor(attrs);
    }

    public CheckBoxLocalized(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStringFor(attrs);
    }

    /**
     * A literal or empty hint value ends the loop with return. Any attribute after it, such as text
     * following a hint, is then never localized. EditTextLocalized uses break instead, so there
     * the scan continues.
     */
    private void setStringFor(@Nullable AttributeSet attrs){
        if(attrs == null){
            return;
        }
        for(int i = 0 ; i < attrs.getAttributeCount(); i++){
            String attributeName = attrs.getAttributeName(i);
            switch (attributeName){
                case ATTRIBUTE_HINT:
                    if(attrs.getAttributeResourceValue(i, 0) <= 0){
                        return;
                    }
                    // For @string/accept_terms the key is "accept_terms"; the hint is replaced
                    // only when the map contains that key.
                    String defaultHint = getContext().getResources().getResourceEntryName(attrs.getAttributeResourceValue(i, 0));
                    if(TextUtils.isEmpty(defaultHint)){
                        return;
                    }

                    // The application must implement ScrollStateAware, and its languageStrings are
                    // then read through PayBoardIndicApplication; a null map skips the change.
                    if (getContext() != null && getContext().getApplicationContext() instanceof ScrollStateAware){
                        if(((PayBoardIndicApplication)((ScrollStateAware) getContext().getApplicationContext())).languageStrings != null &&
                                ((PayBoardIndicApplication)((ScrollStateAware) getContext().getApplicationContext())).languageStrings.containsKey(defaultHint)) {
                            setHint(Html.fromHtml(((PayBoardIndicApplication)((ScrollStateAware) getContext().getApplicationContext())).languageStrings.get(defaultHint)));
                        }
                    }
                    break;
                case ATTRIBUTE_TEXT:
                    // Unlike the hint case, a literal or unresolved text only leaves this case,
                    // and the loop goes on to the next attribute.
                    if(attrs.getAttributeResourceValue(i, 0) <= 0){
                        break;
                    }
                    // Same key rule as for the hint: the entry name of the referenced resource.
                    String defaultText = getContext().getResources().getResourceEntryName(attrs.getAttributeResourceValue(i, 0));
                    if(TextUtils.isEmpty(defaultText)){
                        break;
                    }
                    // Html.fromHtml lets translations carry simple markup such as bold. The result
                    // replaces the text that the superclass constructor set during inflation.
                    if (getContext() != null && getContext().getApplicationContext() instanceof ScrollStateAware){
                        if(((PayBoardIndicApplication)((ScrollStateAware) getContext().getApplicationContext())).languageStrings != null &&
                                ((PayBoardIndicApplication)((ScrollStateAware) getContext().getApplicationContext())).languageStrings.containsKey(defaultText)) {
                            setText(Html.fromHtml(   ((PayBoardIndicApplication)((ScrollStateAware) getContext().getApplicationContext())).languageStrings.get(defaultText))
                            );
                        }
                    }
                    break;
            }
        }
    }
}
