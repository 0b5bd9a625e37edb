/*
 * Finishes turning voice AI on after the navigation step started by DrawerModelCheckListener. If
 * the holder's AI switch is not checked, it is set back to checked and nothing else happens.
 * Otherwise the callback logs voice_ai_on, updates the voice-AI state through UserPrefs, stores
 * TOGGLE_VOICE_AI as true in pay_board_user_data, and reports NAVIGATION_VOICE_ASSISTANT to the
 * adapter's listener.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.drawer;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.elrevik.common.models.app_home.HomeDataActionType;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener;

public final class VoiceAiEnableCallback implements ActionListener {
    public final DrawerViewHolder holder;
    public final DrawerAdapter adapter;

    public VoiceAiEnableCallback(DrawerViewHolder drawerViewHolder, DrawerAdapter drawerAdapter, boolean z) {
        this.holder = drawerViewHolder;
        this.adapter = drawerAdapter;
    }

    @Override // org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener
    public final void perform() {
        // aiSwitch is read here without a null check, so the holder must be a type 0 row, the only
        // type that binds it.
        CompoundButton button = holder.aiSwitch;
        if (!button.isChecked()) {
            SwitchCompat aiSwitch = holder.aiSwitch;
            if (aiSwitch != null) {
                aiSwitch.setChecked(true);
            }
            return;
        }
        PayBoardIndicApplication.logEvent("voice_ai_on");
        UserPrefs.getInstance();
        PayBoardIndicApplication application = PayBoardIndicApplication.getInstance();
        // The voice-AI state update receives the application instance, while the preference write
        // below uses the adapter's context.
        UserPrefs.updateVoiceAiState(application);
        UserPrefs.getInstance();
        Context context = adapter.context;
        SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("TOGGLE_VOICE_AI", true);
        editor.apply();
        DrawerActionListener listener = adapter.listener;
        if (listener != null) {
            listener.onAction(HomeDataActionType.NAVIGATION_VOICE_ASSISTANT);
        }
    }
}
