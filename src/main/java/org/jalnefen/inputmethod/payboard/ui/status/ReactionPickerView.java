package org.jalnefen.inputmethod.payboard.ui.status;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The reaction row shown over a status when its like icon is tapped: one emoji per status
 * reaction type (UserStatusActivityType except VIEW); a tap sends that reaction on the story on
 * screen (StatusStoriesActivity.sendReaction).
 */
public final class ReactionPickerView extends LinearLayout {

    static final String[] TYPES = {"LIKE", "LOVE", "HAHA", "WOW", "SORRY", "ANGRY"};
    static final String[] EMOJIS = {"\uD83D\uDC4D", "\u2764\uFE0F", "\uD83D\uDE02", "\uD83D\uDE2E", "\uD83D\uDE22", "\uD83D\uDE21"};

    public ReactionPickerView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        for (int i = 0; i < TYPES.length; i++) {
            TextView option = new TextView(context);
            option.setText(EMOJIS[i]);
            option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            option.setPadding(padding, 0, padding, 0);
            final String type = TYPES[i];
            final String label = EMOJIS[i];
            option.setOnClickListener(v -> {
                if (getContext() instanceof StatusStoriesActivity) {
                    ((StatusStoriesActivity) getContext()).sendReaction(type, label);
                }
            });
            addView(option, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
