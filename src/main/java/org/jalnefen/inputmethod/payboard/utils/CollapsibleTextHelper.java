/*
 * Truncates a TextView's text to a limit and appends ellipsisText. Mode 2 counts characters; any
 * other mode counts laid-out lines. Only maxLength, mode and ellipsisText take part.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.widget.TextView;

public final class CollapsibleTextHelper {
    public final int maxLength;
    public final int mode;
    public final int maxLines;
    public final int minLines;
    public final boolean collapsed;
    public final boolean expanded;
    public final String ellipsisText;
    public final String expandText;

    public CollapsibleTextHelper(ReadMoreOptions readMoreOpt) {
        Context context = readMoreOpt.context;
        maxLength = readMoreOpt.trimLength;
        mode = readMoreOpt.trimMode;
        ellipsisText = readMoreOpt.readMoreText;
        expandText = readMoreOpt.readLessText;
        maxLines = readMoreOpt.readMoreColor;
        minLines = readMoreOpt.readLessColor;
        collapsed = readMoreOpt.underlineText;
        expanded = readMoreOpt.expanded;
    }

    public void setTruncatedText(TextView textView, CharSequence description) {
        // mode 2 trims by character count
        if(mode == 2){
            // Short text is shown whole with nothing appended. Longer text is not set here, only
            // inside the posted task.
            if(description.length() <= maxLength){
                textView.setText(description);
                return;
            }
        }else{
            // In line mode the full text is set first so the layout can count its lines.
            textView.setText(description);
        }
        try {
            // Posting defers the work until the view has laid out, when getLayout can return a
            // layout.
            textView.post(() -> {
                // Cut the text at the limit and append the "read more" text
                int end;
                if (mode == 2) {
                    end = maxLength;
                } else {
                    if (maxLength <= 0 || textView.getLayout() == null || textView.getLineCount() <= maxLength) {
                        return;
                    }
                    // Example: with a limit of 3 and a 5-line layout, the cut falls at the end
                    // offset of line index 2, keeping three lines before the appended text.
                    end = textView.getLayout().getLineEnd(maxLength - 1);
                }
                textView.setText(description.subSequence(0, Math.min(end, description.length())));
                if (ellipsisText != null) {
                    textView.append(ellipsisText);
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
