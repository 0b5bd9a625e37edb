/*
 * Text view that trims its text to a set number of characters or lines with a "read more" tail,
 * and once expanded shows the full text followed by an "...less" tail. setShowingChar and
 * setShowingLine record the limit in both sets of fields. When waitForLayout is true, as it is by
 * default, they then register a ShowMoreLayoutListener that trims after the next layout; otherwise
 * they lift the line limit and apply the "...less" tail at once. A limit of 0 is refused: a stack
 * trace is printed and no state changes.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.money91.R;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import resources.ResourceUtils;

/**
 * View that allows for a read-more feature in any textboxes.
 */
public class ShowMoreTextView extends AppCompatTextView {

    /**
     * Captured in onFinishInflate, so it holds the text that was present when inflation finished.
     */
    public String originalText;
    public final String ellipsis = "...";
    /**
     * Both labels are resolved from the application instance when the view is constructed.
     */
    public final String readMoreText = ResourceUtils.getString(R.string.read_more, PayBoardIndicApplication.getInstance());
    public final String lessText = ResourceUtils.getString(R.string.less, PayBoardIndicApplication.getInstance());

    public boolean isCharMode;
    public boolean isExpanded;
    public int showingChars;
    public int showingLines = 1;
    public final int defaultMaxLines = 5;
    public static final int DEFAULT_VALUE = 0;
    public int showMoreColor = Color.BLUE;
    public int showLessTextColor = Color.BLUE;
    /**
     * Chooses between trimming after layout through ShowMoreLayoutListener and applying the
     * "...less" tail immediately.
     */
    public boolean waitForLayout = true;

    // State read by ShowMoreLayoutListener / ShowMoreSpan (the read-more library's own names); the
    // setters below keep them in step with the fields above.
    /** The untrimmed text, captured on the first trimming pass. */
    public String mainText;
    public boolean isAlreadySet;
    public boolean isCharEnable;
    public int showingChar;
    public int showingLine = 1;
    public boolean isTrimmed;
    public final String dotdot = ellipsis;
    public final String showMore = readMoreText;
    /** Characters left free on the last visible line besides the "..." and "read more" tail. */
    public final int extraSpace = 5;
    public int showMoreTextColor = Color.BLUE;

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        originalText = getText().toString();
    }

    public void setShowingChar(int chars) {
        // DEFAULT_VALUE (0) is the only rejected value, so negative counts pass this check.
        if (chars != DEFAULT_VALUE) {
            isCharMode = true;
            showingChars = chars;
            isCharEnable = true;
            showingChar = chars;
            if (waitForLayout) {
                try {
                    getViewTreeObserver().addOnGlobalLayoutListener(new ShowMoreLayoutListener(ShowMoreTextView.this));
                } catch (Exception ignored) {
                }
            } else {
                // Without waiting for layout, the full text is shown with no line limit and the
                // "...less" tail is added straight away.
                this.setMaxLines(Integer.MAX_VALUE);
                ShowMoreTextView.this.applyShowMoreSpan();
            }
        } else {
            try {
                // The exception is thrown and caught here only to print a stack trace, so callers
                // see no error and the previous settings stay.
                throw new Exception("Character length cannot be 0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setShowingLine(int line) {
        if (line != DEFAULT_VALUE) {
            isCharMode = false;
            this.showingLines = line;
            isCharEnable = false;
            showingLine = line;
            // The line limit is set before the listener is added, so the layout it waits for is
            // already capped at this many lines.
            ShowMoreTextView.this.setMaxLines(line);
            if (waitForLayout) {
                try {
                    getViewTreeObserver().addOnGlobalLayoutListener(new ShowMoreLayoutListener(ShowMoreTextView.this));
                } catch (Exception ignored) {
                }
            } else {
                this.setMaxLines(Integer.MAX_VALUE);
                ShowMoreTextView.this.applyShowMoreSpan();
            }
        } else {
            try {
                throw new Exception("Line Number cannot be 0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void applyShowMoreSpan() {
        // Reads whatever text is on screen now and appends the tail to it, so the full text must
        // be back in place before this runs.
        String originalText1 = String.valueOf(getText());
        String showMoreText = ellipsis + lessText;
        SpannableString spannableString = new SpannableString(originalText1 + showMoreText);
        ShowMoreSpan showMoreSpan = new ShowMoreSpan(ShowMoreTextView.this, 1);

        // The span covers just the tail. With the text "Hello" and a lessText of "less", the
        // combined string has 12 characters, so the span runs from 12 - (3 + 4) = 5 to 12, over
        // "...less".
        spannableString.setSpan(showMoreSpan, (originalText1 + showMoreText).length() - (ellipsis.length() + lessText.length()), (originalText1 + showMoreText).length(),
                0);
        ForegroundColorSpan foregroundColorSpan;

        //Set "show less" text color
        foregroundColorSpan = new ForegroundColorSpan(showLessTextColor);
        spannableString.setSpan(foregroundColorSpan, (originalText1 + showMoreText).length() - (ellipsis.length() + lessText.length()), (originalText1 + showMoreText).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // LinkMovementMethod passes touches on the text to its clickable spans.
        ShowMoreTextView.this.setMovementMethod(LinkMovementMethod.getInstance());
        ShowMoreTextView.this.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Also updates showMoreTextColor, the field that the read-more library code reads.
     */
    public void setShowMoreColor(int showMoreColor) {
        this.showMoreColor = showMoreColor;
        this.showMoreTextColor = showMoreColor;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only the superclass state is saved and restored, so isExpanded and the limits are not
        // kept.
        super.onRestoreInstanceState(state);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    public void setShowLessTextColor(int showLessTextColor) {
        this.showLessTextColor = showLessTextColor;
    }

    /** The full text is back on screen: it gets the "...less" tail that collapses it again. */
    public void onExpanded() {
        isExpanded = true;
        applyShowMoreSpan();
    }

}
