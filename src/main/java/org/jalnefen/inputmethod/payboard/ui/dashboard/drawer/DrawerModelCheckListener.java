/*
 * Listens to a drawer row's switch and acts only when that row's DrawerModel has the
 * NAVIGATION_VOICE_ASSISTANT action type. Turning it on calls ViewUtils.performNavigationAction
 * with the model's event name plus _GUEST and a VoiceAiEnableCallback that finishes enabling.
 * Turning it off reports the action straight to the adapter's listener.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.drawer;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.elrevik.common.models.app_home.DrawerModel;
import com.elrevik.common.models.app_home.HomeDataActionType;
import com.elrevik.common.utils.UserPrefs;


public final class DrawerModelCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DrawerModel drawerModel;
    public final DrawerAdapter adapter;
    public final DrawerViewHolder holder;

    public DrawerModelCheckListener(DrawerModel drawerModel, DrawerAdapter drawerAdapter, DrawerViewHolder drawerViewHolder) {
        this.drawerModel = drawerModel;
        this.adapter = drawerAdapter;
        this.holder = drawerViewHolder;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        HomeDataActionType actionType = drawerModel.getActionType();
        if (actionType == HomeDataActionType.NAVIGATION_VOICE_ASSISTANT) {
            if (z) {
                UserPrefs.getInstance();
                Context context = adapter.context;
                // For a guest the switch is set back to unchecked at once, and the navigation
                // action then still runs with the same event name and callback.
                if (UserPrefs.isGuestLogin(context)) {
                    SwitchCompat aiSwitch = holder.aiSwitch;
                    if (aiSwitch != null) {
                        aiSwitch.setChecked(false);
                    }
                }
                ViewUtils.performNavigationAction(context, drawerModel.getEventName() + "_GUEST", new VoiceAiEnableCallback(holder, adapter, z));
            } else {
                DrawerActionListener listener = adapter.listener;
                if (listener != null) {
                    listener.onAction(HomeDataActionType.NAVIGATION_VOICE_ASSISTANT);
                }
            }
        }
    }
}
