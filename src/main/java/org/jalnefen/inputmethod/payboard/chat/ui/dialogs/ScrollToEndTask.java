/*
 * Scrolls the binding's btnPlayPauseAudio RecyclerView smoothly to the last position of the
 * dialog's selectedMembers list. Both modes do exactly the same thing. SelectionChangeListener
 * posts this task 200 ms after a selection change that left at least one member selected.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;


public final class ScrollToEndTask implements Runnable {
    /**
     * The only values used are 0 from onItemChecked and 1 from onItemClicked, and both reach
     * identical code.
     */
    public final int mode;
    public final SelectContactGroupDialog dialog;

    public ScrollToEndTask(SelectContactGroupDialog groupDialog, int i) {
        this.mode = i;
        this.dialog = groupDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        SelectContactGroupDialog this$0 = this.dialog;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SelectContactGroupBinding audioRecordingBinding = this$0.binding;
                if (audioRecordingBinding != null) {
                    RecyclerView recyclerView = audioRecordingBinding.btnPlayPauseAudio;
                    if (recyclerView != null) {
                        // The index is read when the task runs, not when it was posted. With 3
                        // selected members it scrolls to position 2.
                        recyclerView.smoothScrollToPosition(this$0.selectedMembers.size() - 1);
                        return;
                    }
                    return;
                }
                // A binding that was never assigned throws UninitializedPropertyAccessException,
                // while a null RecyclerView inside it is simply skipped.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SelectContactGroupBinding audioRecordingBinding2 = this$0.binding;
                if (audioRecordingBinding2 != null) {
                    RecyclerView recyclerView = audioRecordingBinding2.btnPlayPauseAudio;
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(this$0.selectedMembers.size() - 1);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
