/*
 * Restyles SelectContactGroupDialog's bar when its search field gains or loses focus. Colours are
 * resolved from the activity given at construction. Gaining focus switches btnDeleteAudio to the
 * black back arrow and paints the recordingTimeLabel background and both text labels white. Losing
 * focus collapses the SearchView to its icon, restores the white arrow, sets a gray_24 background,
 * keeps recordedTimeLabel white and turns recordedTime gray_A3. Every binding access is checked
 * separately, so a binding that was never set throws UninitializedPropertyAccessException at the
 * first read.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.money91.R;

import kotlin.jvm.internal.Intrinsics;


public final class SearchFocusListener implements View.OnFocusChangeListener {
    /**
     * Used only as the Context for ContextCompat.getColor, so colours follow this activity's
     * resources and theme.
     */
    public final FragmentActivity activity;
    public final SelectContactGroupDialog dialog;

    public SearchFocusListener(SelectContactGroupDialog groupDialog, FragmentActivity fragmentActivity) {
        this.dialog = groupDialog;
        this.activity = fragmentActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = SelectContactGroupDialog.NO_SELECTION;
        SelectContactGroupDialog this$0 = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentActivity it = this.activity;
        Intrinsics.checkNotNullParameter(it, "$it");
        // The focused branch returns at its end, so everything below it runs only when focus is
        // lost.
        if (z) {
            SelectContactGroupBinding audioRecordingBinding = this$0.binding;
            if (audioRecordingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            audioRecordingBinding.btnDeleteAudio.setImageResource(R.drawable.back_arrow_black);
            SelectContactGroupBinding audioRecordingBinding2 = this$0.binding;
            if (audioRecordingBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            audioRecordingBinding2.recordingTimeLabel.setBackgroundColor(ContextCompat.getColor(it, R.color.white));
            SelectContactGroupBinding audioRecordingBinding3 = this$0.binding;
            if (audioRecordingBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            audioRecordingBinding3.recordedTimeLabel.setTextColor(ContextCompat.getColor(it, R.color.white));
            SelectContactGroupBinding audioRecordingBinding4 = this$0.binding;
            if (audioRecordingBinding4 != null) {
                audioRecordingBinding4.recordedTime.setTextColor(ContextCompat.getColor(it, R.color.white));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        SelectContactGroupBinding audioRecordingBinding5 = this$0.binding;
        if (audioRecordingBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Collapsing the SearchView happens only on focus loss. It runs before the colours are
        // changed, so the colours below apply to the collapsed state.
        audioRecordingBinding5.replyLayout.setIconified(true);
        SelectContactGroupBinding audioRecordingBinding6 = this$0.binding;
        if (audioRecordingBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        audioRecordingBinding6.btnDeleteAudio.setImageResource(R.drawable.back_arrow_white);
        SelectContactGroupBinding audioRecordingBinding7 = this$0.binding;
        if (audioRecordingBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The focused and unfocused states differ in three places: the arrow image, this
        // background (gray_24 versus white) and recordedTime (gray_A3 versus white).
        // recordedTimeLabel stays white in both states.
        audioRecordingBinding7.recordingTimeLabel.setBackgroundColor(ContextCompat.getColor(it, R.color.gray_24));
        SelectContactGroupBinding audioRecordingBinding8 = this$0.binding;
        if (audioRecordingBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        audioRecordingBinding8.recordedTimeLabel.setTextColor(ContextCompat.getColor(it, R.color.white));
        SelectContactGroupBinding audioRecordingBinding9 = this$0.binding;
        if (audioRecordingBinding9 != null) {
            audioRecordingBinding9.recordedTime.setTextColor(ContextCompat.getColor(it, R.color.gray_A3));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
