/*
 * Saves a switch's checked state as the DONT_ALLOW_FOR_METAMASK flag in the pay_board_user_data
 * preferences each time it changes.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.elrevik.common.utils.UserPrefs;

public final class MetamaskCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Context context;

    public MetamaskCheckListener(Context context) {
        this.context = context;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences.Editor edit;
        Context context = this.context;
        // Both branches open the same private preferences file and differ only in the boolean
        // written, so the stored value always equals the new checked state.
        if (z) {
            UserPrefs userPrefs = UserPrefs.getInstance();
            userPrefs.getClass();
            edit = context.getSharedPreferences("pay_board_user_data", 0).edit();
            edit.putBoolean("DONT_ALLOW_FOR_METAMASK", true);
        } else {
            UserPrefs userPrefs2 = UserPrefs.getInstance();
            userPrefs2.getClass();
            edit = context.getSharedPreferences("pay_board_user_data", 0).edit();
            edit.putBoolean("DONT_ALLOW_FOR_METAMASK", false);
        }
        // apply writes to disk asynchronously, but the change is visible in memory at once.
        edit.apply();
    }
}
