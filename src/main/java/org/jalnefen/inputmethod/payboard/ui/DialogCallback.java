/*
 * Reacts to a dialog's two buttons, with the type set by the constructor that built it. Type 0
 * serves an EditProfileFragment and type 1 serves a status feed shown on StatusStoriesActivity.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

public final class DialogCallback implements StatusListener {

    public final int type;

    public final Object payload;

    public final Context context;

    /**
     * Used as the try-again handler of the edit profile error dialog. onActive reloads the profile
     * and onInactive finishes the host activity.
     */
    public DialogCallback(EditProfileFragment fragment, FragmentActivity activity) {
        type = 0;
        this.payload = fragment;
        this.context = activity;
    }

    public DialogCallback(StatusStoriesActivity activity, StatusFeedAdapter feedAdapter) {
        type = 1;
        this.context = activity;
        this.payload = feedAdapter;
    }

    @Override
    public final void onActive() {
        final int type = this.type;
        final Object payload = this.payload;
        switch (type) {

            case 0: {
                ((EditProfileFragment) payload).fetchUserProfile();
                return;
            }

            // Type 1 has the activity mark the adapter's statuses inactive, passing 0L and a
            // DeleteAllCallback bound to the same adapter.
            default: {
                StatusStoriesActivity activity = (StatusStoriesActivity) this.context;
                StatusFeedAdapter feedAdapter = (StatusFeedAdapter) payload;
                activity.markStatusInactive(feedAdapter.context, 0L, new DeleteAllCallback(feedAdapter));
                return;
            }
        }
    }

    @Override
    public final void onInactive() {
        switch (type) {
            case 0:
                ((Activity) this.context).finish();
                return;
            // Type 1 ignores the negative choice.
            default:
                return;
        }
    }
}
