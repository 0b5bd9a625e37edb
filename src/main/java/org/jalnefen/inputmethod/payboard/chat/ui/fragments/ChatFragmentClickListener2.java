/*
 * Serves as the click handler for several controls of the invite-contacts screen; the index given
 * at construction picks the action on each click. Every action works on the wrapped
 * InviteContactsFragment. It syncs or refreshes the contact list, opens system settings, hides a
 * view held in the binding, or shares the text from AppUtils2.getShareMessage.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.binding.AudioRecordingBinding;

import com.fasterxml.jackson.databind.node.b_2;

import permissions.PermissionUtils;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;

public final class ChatFragmentClickListener2 implements View.OnClickListener {

    /**
     * The index is fixed at construction, so one instance always performs the same action.
     */
    public final int index;
    public final InviteContactsFragment fragment;

    public ChatFragmentClickListener2(InviteContactsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int apply = this.index;
        InviteContactsFragment fragment = this.fragment;
        // Index 0 syncs the phone contacts again (empty list, permission held), 1 reloads the
        // contacts or opens settings, 2 closes the gift banner, 3 retries loading the list, and
        // any other value shares an invite message.
        switch (apply) {
            case 0:
                fragment.syncContacts();
                return;
            case 1: {
                if (PermissionUtils.isPermissionGranted(fragment.getContext())) {
                    fragment.refreshContactList();
                } else {
                    // Without the permission, send the user to the app's system settings page
                    Context activity = fragment.getActivity();
                    // getActivity is null when the fragment is detached, and then nothing is
                    // opened.
                    if (activity != null) {
                        Intent intent = b_2.a("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                }
                return;
            }
            case 2: {
                AudioRecordingBinding binding = fragment.binding;
                if (binding != null) {
                    // The hide happens only when both the binding and this view exist, so a click
                    // after the views are gone does nothing.
                    RelativeLayout overlayLayout = (RelativeLayout) binding.btnPlayPauseAudio;
                    if (overlayLayout != null) {
                        ViewUtils.hideView(overlayLayout);
                    }
                }
                return;
            }
            case 3:
                fragment.refreshContactList();
                return;
            default: {
                // requireContext throws IllegalStateException when the fragment is not attached,
                // unlike the null check used in case 1.
                Context context = fragment.requireContext();
                AppUtils2 companion = AppUtils3.Companion;
                Context requireContext = fragment.requireContext();
                AppUtils.shareText(context, AppUtils2.getShareMessage(requireContext));
                return;
            }
        }
    }
}
