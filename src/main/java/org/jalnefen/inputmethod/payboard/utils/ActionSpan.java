/*
 * A clickable span whose behaviour depends on an integer kind. Kind 0 passes the click to an
 * OnClickListener held as the payload. Any other kind lifts the line limit of a TextView, appends
 * a label and makes that label clickable. The payload must have the type its kind expects, because
 * onClick and updateDrawState both cast it without checking. For kind 1, drawing underlines the
 * span according to the helper's collapsed flag.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public final class ActionSpan extends ClickableSpan {
    public final int kind;
    public final Object payload;

    public ActionSpan(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 treats the payload as a listener, and a null listener makes the click do nothing.
        switch (kind) {
            case 0:
                View.OnClickListener listener = (View.OnClickListener) payload;
                if (listener == null) {
                    return;
                }
                listener.onClick(view);
                return;
            default:
                android.support.v4.media.h_2 holder = (android.support.v4.media.h_2) payload;
                CollapsibleTextHelper expandable = (CollapsibleTextHelper) holder.d;
                TextView textView = (TextView) holder.b;
                CharSequence original = (CharSequence) holder.c;
                // Setting no line limit shows the whole original text before the label is added
                // after it.
                textView.setMaxLines(Integer.MAX_VALUE);
                SpannableStringBuilder ssb = new SpannableStringBuilder(original);
                String text = expandable.expandText;
                ssb.append(text);
                SpannableString spannable = SpannableString.valueOf(ssb);
                // The range starts at the appended text's length from the end. For example, an
                // original of 100 chars plus a 9-char label gives 100..109.
                spannable.setSpan(new ActionSpan2(expandable, textView, original, 0), spannable.length() - text.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannable);
                // LinkMovementMethod lets the new span receive touches; without it the appended
                // label would show but not respond to clicks.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        int color;
        switch (kind) {
            // Only kind 1 restyles the paint; every other kind keeps ClickableSpan's default link
            // styling from super.
            case 1:
                super.updateDrawState(textPaint);
                CollapsibleTextHelper expandable = (CollapsibleTextHelper) ((android.support.v4.media.h_2) this.payload).d;
                textPaint.setUnderlineText(expandable.collapsed);
                color = expandable.maxLines;
                textPaint.setColor(color);
                return;
            default:
                super.updateDrawState(textPaint);
                return;
        }
    }
}
