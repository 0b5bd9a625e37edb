package com.syrinia.emoticongifkeyboard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.money91.R;

import com.syrinia.emoticongifkeyboard.emoticons.EmoticonUtils;

import com.syrinia.emoticongifkeyboard.emoticons.EmoticonProvider;

/**
 * Custom {@link EditText} to support emoticons.
 */
public class EmoticonEditText extends AppCompatEditText {

    /**
     * Null disables emoticon replacement in append, setText and setEmoticonProvider.
     */
    public EmoticonProvider emoticonProvider;      //Emoticon provider
    /**
     * Size in pixels handed to the replacement; it defaults to the text size when the styled
     * attribute is absent.
     */
    public int emoticonSize;

    /**
     * Constructor.
     *
     * @param context Context
     * @param attrs   Attribute set
     */
    public EmoticonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EmoticonEditText);
        emoticonSize = (int) ta.getDimension(R.styleable.EmoticonEditText_emoticonSize, getTextSize());
        // The TypedArray must be recycled after reading; it is not used after this line.
        ta.recycle();

        // Passes the current text back through setText so that it goes through the override below.
        setText(getText());
    }

    /**
     * Set new {@link EmoticonProvider} (Emogi/Emoji) data provider.
     *
     * @param emoticonProvider {@link EmoticonProvider} data provider.
     */
    @CallSuper
    public void setEmoticonProvider(@Nullable EmoticonProvider emoticonProvider) {
        this.emoticonProvider = emoticonProvider;
        // Replacement runs on a copy of the text; the copy is then put back into the field.
        SpannableStringBuilder spannableText = new SpannableStringBuilder(getText());

        if (emoticonProvider != null) {
            EmoticonUtils.replaceWithImages(getContext(), spannableText, emoticonProvider, emoticonSize);
            super.setText(spannableText);
        }
    }

    @CallSuper
    public void setEmoticonSize(int emoticonSize) {
        this.emoticonSize = emoticonSize;

        // Re-sets the current text so the override below runs again with the new size.
        setText(getText());
    }

    @Override
    public final void append(CharSequence text, int start, int lengthAfter) {
        // append changes the editable buffer in place before the copy is taken; the slice of text
        // from start to lengthAfter goes in at the end.
        SpannableStringBuilder spannableText = new SpannableStringBuilder(getText().append(text, start, lengthAfter));

        if (emoticonProvider != null) {
            EmoticonUtils.replaceWithImages(getContext(), spannableText, emoticonProvider, emoticonSize);
        }

        super.setText(spannableText);
        // Moves the cursor to the end after every append, whatever the insertion position was.
        setSelection(this.length());
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        // Null becomes an empty string so the SpannableStringBuilder constructor gets a non-null
        // value.
        if (text == null) text = "";
        SpannableStringBuilder mSpannableText = new SpannableStringBuilder(text);

        if (emoticonProvider != null) {
            EmoticonUtils.replaceWithImages(getContext(), mSpannableText, emoticonProvider, emoticonSize);
        }

        // mSpannableText is passed to super, so replacements made on the copy are shown.
        super.setText(mSpannableText, type);
    }
}
