/*
 * Handles view clicks by switching on an integer type fixed at construction, and casts target to
 * the class that type expects.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.view.View;

import permissions.PermissionUtils;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class ClickHandler implements View.OnClickListener {

    public final int type;

    public final Object target;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        final int type = this.type;
        final Object target = this.target;
        switch (type) {

            // Any type other than 0 lands here, wherever it sits in the switch; target must then
            // be a GenericActivityForFragment.
            default: {
                final GenericActivityForFragment activity = (GenericActivityForFragment) target;
                boolean permissionGranted = PermissionUtils.hasContactsPermission(activity);
                // With contacts permission, the progress bar appears, contacts are fetched
                // asynchronously, and the sync icon stops taking clicks. Without the permission,
                // only the request is made and no sync starts.
                if (permissionGranted) {
                    activity.syncProgressbar.setVisibility(View.VISIBLE);
                    AppUtils.fetchContactsAsync(activity, false);
                    activity.ivSync.setClickable(false);
                } else {
                    // Ask for the permission with request code 113
                    PermissionUtils.requestPermissions(activity, null, 113, null);
                }
                break;
            }

            // Type 0 only closes the EditProfileFragment's open dialog.
            case 0: {
                ((EditProfileFragment) target).currentDialog.dismiss();
                break;
            }

        }
    }
}
