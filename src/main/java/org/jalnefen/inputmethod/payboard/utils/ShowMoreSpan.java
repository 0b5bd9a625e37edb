/*
 * Clickable span for a ShowMoreTextView whose mode picks the click action. Mode 0 lifts the line
 * limit, restores mainText, clears isTrimmed and calls onExpanded. Any other mode reapplies
 * showingLine, or no limit when isCharEnable is set, and registers a ShowMoreLayoutListener. In
 * every mode the span is drawn without an underline.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ShowMoreSpan extends ClickableSpan {
    public final int mode;
    public final ShowMoreTextView textView;

    public ShowMoreSpan(ShowMoreTextView textView, int i) {
        this.mode = i;
        this.textView = textView;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        switch (this.mode) {
            case 0:
            default:
                textPaint.setUnderlineText(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.textView.setMaxLines(Integer.MAX_VALUE);
                this.textView.setText(this.textView.mainText);
                this.textView.isTrimmed = false;
                this.textView.onExpanded();
                return;
            default:
                this.textView.setMaxLines(this.textView.isCharEnable ? Integer.MAX_VALUE : this.textView.showingLine);
                try {
                    // Added after setMaxLines, so the listener is registered once the new limit is
                    // in place; any exception while adding it is ignored.
                    this.textView.getViewTreeObserver().addOnGlobalLayoutListener(new ShowMoreLayoutListener(textView));
                } catch (Exception ignore) {

                }
        }
    }
}
