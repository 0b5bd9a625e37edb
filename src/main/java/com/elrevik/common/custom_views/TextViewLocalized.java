/*
 * Gives a text view the same override from the language map as the localized switch. Each text or
 * hint that references a string resource is looked up by its entry name in the application's
 * language strings. When the name is present, the mapped string replaces the value inflated from
 * XML. The two branches stop differently: text skips only itself, while hint can end the whole
 * scan.
 */
package com.elrevik.common.custom_views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.elrevik.common.utils.ScrollStateAware;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public class TextViewLocalized extends AppCompatTextView {
    private static final String ATTRIBUTE_TEXT = "text";
    private static final String ATTRIBUTE_HINT = "hint";

    /**
     * No attribute set is available, so nothing is looked up.
     */
    public TextViewLocalized(Context context) {
        super(context);
    }

    public TextViewLocalized(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Called after super so a found translation overwrites the text already applied from XML.
        setStringFor(attrs);
    }

    public TextViewLocalized(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStringFor(attrs);
    }

    private void setStringFor(@Nullable AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        // Order matters here: because the hint branch can return, a text attribute that comes
        // after a non-reference hint in the set keeps its XML value.
        int attributeCount = attrs.getAttributeCount();
        for (int index = 0; index < attributeCount; index++) {
            String attrName = attrs.getAttributeName(index);

            switch (attrName) {
                case ATTRIBUTE_TEXT:
                    int value = attrs.getAttributeResourceValue(index, 0);
                    // A literal text value has no resource entry, so it is skipped and the scan
                    // continues with the remaining attributes.
                    if (value <= 0) {
                        break;
                    }

                    // Maps a resource id to its bare entry name. For example, a reference
                    // @string/welcome_title yields welcome_title, which is the key used in the
                    // language map.
                    String strKey = getContext().getResources().getResourceEntryName(value);
                    if (TextUtils.isEmpty(strKey)) {
                        // Leaves this attribute alone and moves on to the next one, like the
                        // non-reference case above.
                        break;
                    }
                    // A missing map or an absent key leaves the inflated text as it is; only a map
                    // hit changes the view.
                    if (getContext()!=null && getContext().getApplicationContext() instanceof ScrollStateAware &&
                            ((PayBoardIndicApplication)getContext().getApplicationContext()).languageStrings!=null &&
                            ((PayBoardIndicApplication)getContext().getApplicationContext()).languageStrings.containsKey(strKey)) {

                        // The mapped value is parsed as HTML, so markup in a translation is
                        // rendered rather than shown literally.
                        setText(Html.fromHtml(
                                ((PayBoardIndicApplication)getContext().getApplicationContext()).languageStrings.get(strKey)));


                    }
                    break;
                case ATTRIBUTE_HINT:
                    int hintValue = attrs.getAttributeResourceValue(index, 0);
                    // Unlike text, a hint without a resource reference returns and ends processing
                    // of every remaining attribute.
                    if (hintValue <= 0) {
                        return;
                    }
                    String strKeyHint = getContext().getResources().getResourceEntryName(hintValue);
                    if (TextUtils.isEmpty(strKeyHint)) {
                        // An empty entry name also ends the whole scan, not just the hint.
                        return;
                    }
                    if (getContext()!=null && getContext().getApplicationContext() instanceof ScrollStateAware &&
                            ((PayBoardIndicApplication)getContext().getApplicationContext()).languageStrings!=null &&
                            ((PayBoardIndicApplication)getContext().getApplicationContext()).languageStrings.containsKey(strKeyHint)) {
                        // Sets the hint shown while the text is empty, using the mapped string
                        // after HTML parsing.
                        setHint(Html.fromHtml(
                                ((PayBoardIndicApplication)getContext().getApplicationContext()).languageStrings.get(strKeyHint)));


                    }
                    break;
            }
        }
    }

}
