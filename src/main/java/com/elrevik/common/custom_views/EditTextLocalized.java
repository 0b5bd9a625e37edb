/*
 * Localizes an edit text's hint and text at construction. Each attribute that names a resource is
 * reduced to the resource's entry name, which keys into the application's languageStrings map; a
 * match is parsed as HTML and applied with setHint or setText. Unlike CheckBoxLocalized, a literal
 * or unresolved value only skips that attribute, so hint and text are handled independently, in
 * any order.
 */
package com.elrevik.common.custom_views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.elrevik.common.utils.ScrollStateAware;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public class EditTextLocalized extends AppCompatEditText {

    private static final String ATTRIBUTE_HINT = "hint";
    private static final String ATTRIBUTE_TEXT = "text";

    public EditTextLocalized(Context context) {
        super(context);
    }

    public EditTextLocalized(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setStringFor(attrs);
    }

    public EditTextLocalized(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
                case ATTRIBUTE_HINT:
                    // 0 means the attribute holds no resource reference, for example
                    // android:hint="Name" rather than @string/name.
                    if(attrs.getAttributeResourceValue(i, 0) <= 0){
                        break;
                    }
                    // For @string/enter_name the lookup key is "enter_name".
                    String defaultHint = getContext().getResources().getResourceEntryName(attrs.getAttributeResourceValue(i, 0));
                    if(TextUtils.isEmpty(defaultHint)){
                        break;
                    }

                    // Needs an application that implements ScrollStateAware, read as
                    // PayBoardIndicApplication. A null map or an absent key keeps the inflated
                    // hint.
                    if (getContext() != null && getContext().getApplicationContext() instanceof ScrollStateAware){
                        if(((PayBoardIndicApplication)((ScrollStateAware) getContext().getApplicationContext())).languageStrings != null &&
                                ((PayBoardIndicApplication)((ScrollStateAware) getContext().getApplicationContext())).languageStrings.containsKey(defaultHint)) {
                            setHint(Html.fromHtml( ((PayBoardIndicApplication)((ScrollStateAware) getContext().getApplicationContext())).languageStrings.get(defaultHint)));
                        }
                    }
                    break;
                case ATTRIBUTE_TEXT:
                    if(attrs.getAttributeResourceValue(i, 0) <= 0){
                        break;
                    }
                    // Text follows the same rule. A translation set here replaces the field's
                    // initial content, not just its placeholder.
                    String defaultText = getContext().getResources().getResourceEntryName(attrs.getAttributeResourceValue(i, 0));
                    if(TextUtils.isEmpty(defaultText)){
                        break;
                    }
                    if (getContext() != null && getContext().getApplicationContext() instanceof ScrollStateAware){
                        if(((PayBoardIndicApplication)((ScrollStateAware) getContext().getApplicationContext())).languageStrings != null &&
                                ((PayBoardIndicApplication)((ScrollStateAware) getContext().getApplicationContext())).languageStrings.containsKey(defaultText)) {
                            setText(Html.fromHtml(((PayBoardIndicApplication)((ScrollStateAware) getContext().getApplicationContext())).languageStrings.get(defaultText)));
                        }
                    }

                    break;
            }
        }
    }
}
