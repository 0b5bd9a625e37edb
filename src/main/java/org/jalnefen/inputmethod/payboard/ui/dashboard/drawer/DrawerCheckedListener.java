/*
 * One checked-change listener class serves two uses, chosen by type. Type 0 handles a contact-sync
 * switch: it stores the new state in the pay_board_user_data preferences, then either starts a
 * contact sync or asks for confirmation before sync is turned off. Any other type treats first as
 * an ActionCallback and second as a Dialog, and fires the callback and closes the dialog once the
 * button is checked.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.drawer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.money91.R;
import com.elrevik.common.utils.UserPrefs;

import resources.ResourceUtils;

import org.jalnefen.inputmethod.payboard.utils.ActionCallback;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import permissions.PermissionUtils;

public final class DrawerCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The type fixes what first and second must be. For 0 they are a DrawerAdapter and a
     * DrawerViewHolder; for any other value they are an ActionCallback and a Dialog. Otherwise the
     * casts in onCheckedChanged throw ClassCastException.
     */
    public final int type;
    public final Object first;
    public final Object second;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (type) {
            case 0: {
                DrawerAdapter adapter = (DrawerAdapter) first;
                DrawerViewHolder holder = (DrawerViewHolder) second;
                UserPrefs.getInstance();
                Context context = adapter.context;
                // The preference is written before any other check, so the stored value follows
                // the switch even for guests and even when the permission is missing.
                SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
                editor.putBoolean("CONTACTS_SYNC_ON_OFF", z);
                editor.apply();
                if (z) {
                    UserPrefs.getInstance();
                    // Guests get no sync. With the contacts permission granted, the sync runs at
                    // once with false as its flag. Without it, an Activity context asks for the
                    // permission with request code 113, and any other context asks for nothing.
                    if (!UserPrefs.isGuestLogin(context)) {
                        if (PermissionUtils.hasContactsPermission(context)) {
                            AppUtils.syncContacts(context, Boolean.FALSE);
                        } else if (context instanceof Activity) {
                            PermissionUtils.requestContactsPermission((Activity) context, null, 113, null);
                        }
                    }
                } else {
                    // Ask before turning contact sync off; declining switches it back on
                    DialogUtils.getInstance();
                    Context dialogContext = adapter.context;
                    String title = ResourceUtils.getString(R.string.alert, dialogContext);
                    String message = ResourceUtils.getString(R.string.Your_contacts_alart, context);
                    String yes = ResourceUtils.getString(R.string.yes, context);
                    String no = ResourceUtils.getString(R.string.no, context);
                    ContactsSyncDialogCallback callback = new ContactsSyncDialogCallback(holder);
                    DialogUtils.showConfirmDialog(dialogContext, title, message, yes, no, callback, false);
                }
                return;
            }
            default: {
                ActionCallback callback = (ActionCallback) first;
                Dialog dialog = (Dialog) second;
                // Unchecking does nothing in this branch. Only turning the button on calls onShown
                // and then dismisses the dialog.
                if (z) {
                    callback.onShown();
                    dialog.dismiss();
                }
                return;
            }
        }
    }

    public DrawerCheckedListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }
}
