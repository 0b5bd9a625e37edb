/*
 * Handles the outcome of a group join for a ChatFragment. Success reloads the group when the view
 * model holds a non-zero chat id. Failure shows a localized toast and can back out of the screen.
 * The toast text is resolved through the activity passed in, while backing out uses the fragment's
 * own activity.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import kotlin.text.StringsKt;

import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.money91.R;

import com.elrevik.common.utils.ScrollStateAware;
import join.JoinListener;
import resources.ResourceLookup;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import app.background.StringResolver;

/**
 * Result of joining a group: success reloads the group info, failure shows the
 * not-joined message and can leave the screen.
 */
public final class JoinResultCallback implements JoinListener {

    public final ChatFragment fragment;
    public final FragmentActivity activity;
    /**
     * When true, a failed join also calls onBackPressed on the fragment's activity.
     */
    public final boolean finishOnFailure;

    public JoinResultCallback(ChatFragment fragment, FragmentActivity activity, boolean finishOnFailure) {
        this.fragment = fragment;
        this.activity = activity;
        this.finishOnFailure = finishOnFailure;
    }

    /**
     * Reloads the group info when a non-zero group id is set.
     */
    @Override
    public void onSuccess() {
        int i = ChatFragment.INITIAL_VALUE;
        ChatFragment ref = fragment;
        // A chatId of 0 skips the reload; any other value is passed to loadGroupInfo.
        if (ref.getViewModel().chatId != 0L) {
            ref.loadGroupInfo(ref.getViewModel().chatId);
        }
    }

    /**
     * Shows the localized not-joined message and goes back when {@code finishOnFailure} is set.
     */
    @Override
    public void onFailure() {
        String resName;

        FragmentActivity ref = activity;
        // The message is resolved only when the activity exists and its application context
        // implements ScrollStateAware; otherwise the toast shows an empty string.
        if (ref != null && ref.getApplicationContext() != null && ref.getApplicationContext() instanceof ScrollStateAware && ref != null && ref != null) {
            int resId = R.string.Not_Join_message;
            PayBoardIndicApplication application = (PayBoardIndicApplication) (ScrollStateAware) ref.getApplicationContext();
            // Text comes first from the application's languageStrings via StringResolver and falls
            // back to the packaged Not_Join_message resource when that returns null; literal
            // backslash-n pairs then become line breaks.
            resName = StringResolver.resolve(ref.getApplicationContext(), resId, application.languageStrings);
            if (resName == null) {
                resName = ResourceLookup.getString(ref, R.string.Not_Join_message, "context.resources.getString(resName)");
            }
            resName = StringsKt.replace(resName, "\\n", "\n", false);
        } else {
            resName = "";
        }

        Toast.makeText(ref, resName, Toast.LENGTH_SHORT).show();
        // Backing out uses the fragment's activity, not the stored activity field, and is skipped
        // when the fragment is detached.
        if (finishOnFailure) {
            ComponentActivity controller = fragment.getActivity();
            if (controller != null) {
                controller.onBackPressed();
            }
        }

    }
}
