/*
 * Trims a ShowMoreTextView to a preview after layout, appends the view's dotdot and showMore
 * strings, and styles that suffix with ShowMoreSpan and the show-more color. Character mode keeps
 * the first showingChar characters. Line mode keeps the first showingLine laid-out lines,
 * shortened to leave room for the suffix. The full text is saved in mainText on the first pass,
 * and the listener removes itself when done so that its own setText does not trigger another trim.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.Objects;

public final class ShowMoreLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ShowMoreTextView textView;

    public final void onGlobalLayout() {

        String originalText = textView.getText().toString();
        // Only the first run records mainText, so text that has already been trimmed is never
        // stored as the full text.
        if (!textView.isAlreadySet) {
            textView.mainText = textView.getText().toString();
            textView.isAlreadySet = true;
        }



        if (textView.isCharEnable) {
            // A count that is too large is only logged here; Math.min then keeps the whole text,
            // and the suffix is still appended.
            if (textView.showingChar >= originalText.length()) {
                try {
                    throw new Exception("Character count cannot be exceed total line count");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String trimmedText = new StringBuilder()
                    .append(originalText.substring(0, Math.min(textView.showingChar, originalText.length())))
                    .append(textView.dotdot)
                    .append(textView.showMore)
                    .toString();
            textView.isTrimmed = true;
            textView.setText(trimmedText);
        } else {
            // Line mode gives up instead: it logs, unregisters and leaves the text untrimmed.
            if (textView.showingLine >= textView.getLineCount()) {
                try {
                    throw new Exception("Line Number cannot be exceed total line count");
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                    ViewTreeObserver vto = textView.getViewTreeObserver();
                    vto.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
                    return;
                }
            }

            int lineStart = 0;
            String visibleText = "";

            // collect the text of the first lines that should stay visible
            for (int line = 0; line < textView.showingLine; ++line) {
                // getLineEnd returns the offset just past each line, so joining the
                // lineStart..lineEnd slices rebuilds the first showingLine lines exactly.
                int lineEnd = textView.getLayout().getLineEnd(line);
                visibleText = new StringBuilder()
                        .append(visibleText)
                        .append(originalText.substring(lineStart, lineEnd))
                        .toString();
                lineStart = lineEnd;
            }

            // Drops enough characters for the suffix and extraSpace to fit in the same lines. For
            // example, 40 visible characters with a 3-character dotdot, 9-character showMore and
            // extraSpace 2 keep 26 characters and end at 38. Math.max guards text shorter than the
            // suffix.
            int keepLength = visibleText.length() - (
                    textView.dotdot.length() +
                            textView.showMore.length() +
                            textView.extraSpace);
            String trimmedText = new StringBuilder()
                    .append(visibleText.substring(0, Math.max(keepLength, 0)))
                    .append(textView.dotdot)
                    .append(textView.showMore)
                    .toString();
            textView.isTrimmed = true;
            textView.setText(trimmedText);
        }

        SpannableString spannableString = new SpannableString(textView.getText());
        Objects.toString(textView.getText());

        ShowMoreSpan showMoreSpan = new ShowMoreSpan(textView, 0);

        // Both spans cover exactly the trailing dotdot and showMore characters of the trimmed
        // text.
        spannableString.setSpan(showMoreSpan,
                textView.getText().length() - (textView.dotdot.length() +
                        textView.showMore.length()),
                textView.getText().length(),
                0);

        ForegroundColorSpan linkColor = new ForegroundColorSpan(textView.showMoreTextColor);
        spannableString.setSpan(linkColor, textView.getText().length() - (textView.dotdot.length() +
                        textView.showMore.length()),
                textView.getText().length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets taps reach clickable spans in the text.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
    }

    public ShowMoreLayoutListener(ShowMoreTextView textView) {
        super();
        this.textView = textView;
    }
}
