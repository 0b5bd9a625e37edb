package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.content.Context;
import android.widget.CompoundButton;

/**
 * Switches of the chat settings screens; kind 1 is "conversation tones" on the chat notification
 * settings: the choice is stored under CHAT_NOTIFICATION_TONES in the user prefs (read when the
 * screen opens, on by default).
 */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Context context;
    public final int kind;

    public SwitchChangeListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("CHAT_NOTIFICATION_TONES", isChecked).apply();
    }
}
