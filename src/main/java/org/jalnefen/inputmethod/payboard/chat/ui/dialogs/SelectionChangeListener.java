/*
 * Reacts to selection events for SelectContactGroupDialog. Mode 0 refreshes the whole
 * connectionAdapter list, and any other mode refreshes rows of selectedAdapter. After a change in
 * a mode other than 0, the listener syncs the dialog's views with the shared selectedMembers list.
 * seekBar, the btnPlayPauseAudio RecyclerView and btnSendAudio are shown while at least one member
 * is selected and hidden when none is; then a scroll to the last member is posted and the search
 * query is cleared. The recordedTime label shows the member count through the localized selected
 * string. The listener never changes selectedMembers itself; it reads the list as it stands when
 * the callback arrives.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;

import kotlin.text.StringsKt;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.money91.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import app.background.StringResolver;

import chat.ui.adapters.SelectionListener;
import chat.ui.adapters.UserListAdapter;
import com.elrevik.common.utils.ScrollStateAware;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

public final class SelectionChangeListener implements SelectionListener {
    /**
     * 0 selects the connectionAdapter behaviour; every other value selects the selectedAdapter
     * behaviour.
     */
    public final int mode;
    /**
     * Every adapter, view and the selectedMembers list touched here belong to this dialog, so the
     * dialog must have its binding and adapters set before any event arrives.
     */
    public final SelectContactGroupDialog dialog;

    public SelectionChangeListener(SelectContactGroupDialog groupDialog, int i) {
        this.mode = i;
        this.dialog = groupDialog;
    }

    @Override // chat.ui.adapters.SelectionListener
    public final void onItemChecked(int i) {
        int i2 = this.mode;
        SelectContactGroupDialog selectContactGroupDialog = this.dialog;
        switch (i2) {
            case 0:
                UserListAdapter userListAdapter = selectContactGroupDialog.connectionAdapter;
                if (userListAdapter != null) {
                    userListAdapter.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("connectionAdapter");
                    throw null;
                }
            default:
                RecyclerView.Adapter selectedAdapter = selectContactGroupDialog.selectedAdapter;
                if (selectedAdapter != null) {
                    // Only the reported position is redrawn in the selected list. The rest of the
                    // method then reacts to the new size of selectedMembers.
                    selectedAdapter.notifyItemChanged(i);
                    ArrayList arrayList = selectContactGroupDialog.selectedMembers;
                    // Example: going from 0 to 1 selected member shows seekBar, the RecyclerView
                    // and the send button, then posts a scroll to position 0. Going back to 0
                    // members hides them all again.
                    if (arrayList.size() > 0) {
                        SelectContactGroupBinding audioRecordingBinding2 = selectContactGroupDialog.binding;
                        if (audioRecordingBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view = audioRecordingBinding2.seekBar;
                        // Each view is skipped when null. A binding that was never set still
                        // throws before the view is reached.
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                        SelectContactGroupBinding audioRecordingBinding3 = selectContactGroupDialog.binding;
                        if (audioRecordingBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView playPlayerBtn = audioRecordingBinding3.btnPlayPauseAudio;
                        if (playPlayerBtn != null) {
                            playPlayerBtn.setVisibility(View.VISIBLE);
                        }
                        SelectContactGroupBinding audioRecordingBinding4 = selectContactGroupDialog.binding;
                        if (audioRecordingBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        FloatingActionButton sendRecording = audioRecordingBinding4.btnSendAudio;
                        if (sendRecording != null) {
                            // FloatingActionButton.show() animates the button in, and hide() in
                            // the else branch animates it out.
                            sendRecording.show();
                        }
                        // The no-argument Handler binds to the calling thread's Looper, so this
                        // callback has to arrive on a thread that has one, such as the main
                        // thread. The delay is 200 ms.
                        new Handler().postDelayed(new ScrollToEndTask(selectContactGroupDialog, 0), 200L);
                    } else {
                        SelectContactGroupBinding audioRecordingBinding5 = selectContactGroupDialog.binding;
                        if (audioRecordingBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View seekBarView = audioRecordingBinding5.seekBar;
                        if (seekBarView != null) {
                            // INVISIBLE keeps the divider's space, while the strip itself is
                            // fully removed, so the layout height changes only by the strip.
                            seekBarView.setVisibility(View.INVISIBLE);
                        }
                        SelectContactGroupBinding audioRecordingBinding6 = selectContactGroupDialog.binding;
                        if (audioRecordingBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView playPlayerBtn2 = audioRecordingBinding6.btnPlayPauseAudio;
                        if (playPlayerBtn2 != null) {
                            ViewUtils.gone(playPlayerBtn2);
                        }
                        SelectContactGroupBinding audioRecordingBinding7 = selectContactGroupDialog.binding;
                        if (audioRecordingBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        FloatingActionButton sendRecording2 = audioRecordingBinding7.btnSendAudio;
                        if (sendRecording2 != null) {
                            sendRecording2.hide();
                        }
                    }
                    // The counter is updated only while the dialog has a Context. A detached
                    // dialog keeps its previous text.
                    if (selectContactGroupDialog.getContext() != null) {
                        SelectContactGroupBinding audioRecordingBinding8 = selectContactGroupDialog.binding;
                        if (audioRecordingBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView selectedLabel = audioRecordingBinding8.recordedTime;
                        if (selectedLabel != null) {
                            Context context = selectContactGroupDialog.getContext();
                            Intrinsics.checkNotNull(context);
                            Context applicationContext = context.getApplicationContext();
                            String text;
                            // The localized text is looked up only when the application context
                            // implements ScrollStateAware, and that context is then read as
                            // PayBoardIndicApplication. Otherwise text stays empty, and formatting
                            // an empty string yields an empty label.
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                // Prefer the app's localized string, fall back to the resource
                                text = StringResolver.resolve(applicationContext, R.string.selected,
                                        ((PayBoardIndicApplication) applicationContext).languageStrings);
                                if (text == null) {
                                    text = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.selected,
                                            "context.resources.getString(resName)");
                                }
                            } else {
                                text = "";
                            }
                            // Literal backslash-n pairs in the text become real line breaks before
                            // the count fills the single format argument. For example, with 3
                            // members, a text such as %d\nselected shows 3 on one line and
                            // selected on the next.
                            String format = String.format(StringsKt.replace(text, "\\n", "\n", false),
                                    Arrays.copyOf(new Object[]{Integer.valueOf(arrayList.size())}, 1));
                            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                            selectedLabel.setText(format);
                        }
                    }
                    SelectContactGroupBinding audioRecordingBinding9 = selectContactGroupDialog.binding;
                    if (audioRecordingBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SearchView searchView = audioRecordingBinding9.replyLayout;
                    if (searchView != null) {
                        // Passing true submits the empty query as well as clearing it. The
                        // SearchView's listener is notified, so the search is reset after every
                        // change to the selected list.
                        searchView.setQuery("", true);
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("slectedAdapter");
                throw null;
        }
    }

    @Override // chat.ui.adapters.SelectionListener
    public final void onItemClicked(int i) {
        int i2 = this.mode;
        // The empty default is what the counter formats when the application context does not
        // implement ScrollStateAware.
        String text = "";
        SelectContactGroupDialog this$0 = this.dialog;
        switch (i2) {
            case 0:
                UserListAdapter userListAdapter = this$0.connectionAdapter;
                if (userListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("connectionAdapter");
                    throw null;
                }
                userListAdapter.notifyDataSetChanged();
                ArrayList arrayList = this$0.selectedMembers;
                // Only the empty case is handled. With one or more members left, the strip keeps
                // whatever visibility it already had.
                if (arrayList.size() == 0) {
                    SelectContactGroupBinding audioRecordingBinding = this$0.binding;
                    if (audioRecordingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    audioRecordingBinding.seekBar.setVisibility(View.INVISIBLE);
                    SelectContactGroupBinding audioRecordingBinding2 = this$0.binding;
                    if (audioRecordingBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The RecyclerView is set to GONE and so leaves the layout, while seekBar
                    // above stays INVISIBLE and keeps its space.
                    audioRecordingBinding2.btnPlayPauseAudio.setVisibility(View.GONE);
                    SelectContactGroupBinding audioRecordingBinding3 = this$0.binding;
                    if (audioRecordingBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    audioRecordingBinding3.btnSendAudio.hide();
                }
                // The count is the size of selectedMembers after the click, so removing one of 4
                // members shows 3.
                if (this$0.getContext() != null) {
                    SelectContactGroupBinding audioRecordingBinding4 = this$0.binding;
                    if (audioRecordingBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Context context = this$0.getContext();
                    Intrinsics.checkNotNull(context);
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        text = StringResolver.resolve(applicationContext, R.string.selected,
                                ((PayBoardIndicApplication) applicationContext).languageStrings);
                        if (text == null) {
                            text = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.selected,
                                    "context.resources.getString(resName)");
                        }
                    }
                    // Backslash-n pairs become line breaks here too, before the count is inserted.
                    String obj = StringsKt.replace(text, "\\n", "\n", false);
                    String format = androidx.compose.ui.input.pointer.a_2.u(new Object[]{arrayList.size()}, 1, obj,
                            "format(format, *args)");
                    audioRecordingBinding4.recordedTime.setText(format);
                }
                return;
            default:
                RecyclerView.Adapter selectedAdapter = this$0.selectedAdapter;
                if (selectedAdapter != null) {
                    // notifyItemRemoved tells RecyclerView that the row at i is gone and the rows
                    // after it move up by one. So i has to be the index the member had before it
                    // was dropped from selectedMembers.
                    selectedAdapter.notifyItemRemoved(i);
                    ArrayList selectedMembers = this$0.selectedMembers;
                    // A removal that leaves members keeps the strip and send button visible and
                    // scrolls to the new last row. Removing the last member hides them instead.
                    if (selectedMembers.size() > 0) {
                        SelectContactGroupBinding audioRecordingBinding5 = this$0.binding;
                        if (audioRecordingBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view = audioRecordingBinding5.seekBar;
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                        SelectContactGroupBinding audioRecordingBinding6 = this$0.binding;
                        if (audioRecordingBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView playPlayerBtn = audioRecordingBinding6.btnPlayPauseAudio;
                        if (playPlayerBtn != null) {
                            playPlayerBtn.setVisibility(View.VISIBLE);
                        }
                        SelectContactGroupBinding audioRecordingBinding7 = this$0.binding;
                        if (audioRecordingBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        FloatingActionButton sendRecording = audioRecordingBinding7.btnSendAudio;
                        if (sendRecording != null) {
                            sendRecording.show();
                        }
                        // Mode 1 of ScrollToEndTask scrolls the same way as mode 0. With 2 members
                        // left it scrolls to position 1.
                        new Handler().postDelayed(new ScrollToEndTask(this$0, 1), 200L);
                    } else {
                        SelectContactGroupBinding audioRecordingBinding8 = this$0.binding;
                        if (audioRecordingBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View seekBarView = audioRecordingBinding8.seekBar;
                        if (seekBarView != null) {
                            seekBarView.setVisibility(View.INVISIBLE);
                        }
                        SelectContactGroupBinding audioRecordingBinding9 = this$0.binding;
                        if (audioRecordingBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView playPlayerBtn2 = audioRecordingBinding9.btnPlayPauseAudio;
                        if (playPlayerBtn2 != null) {
                            ViewUtils.gone(playPlayerBtn2);
                        }
                        SelectContactGroupBinding audioRecordingBinding10 = this$0.binding;
                        if (audioRecordingBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        FloatingActionButton sendRecording2 = audioRecordingBinding10.btnSendAudio;
                        if (sendRecording2 != null) {
                            sendRecording2.hide();
                        }
                    }
                    // The counter refresh matches onItemChecked. It is skipped when the dialog has
                    // no Context, and it is empty text when the application context does not
                    // implement ScrollStateAware.
                    if (this$0.getContext() != null) {
                        SelectContactGroupBinding audioRecordingBinding11 = this$0.binding;
                        if (audioRecordingBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Context context = this$0.getContext();
                        Intrinsics.checkNotNull(context);
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            text = StringResolver.resolve(applicationContext, R.string.selected,
                                    ((PayBoardIndicApplication) applicationContext).languageStrings);
                            if (text == null) {
                                text = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.selected,
                                        "context.resources.getString(resName)");
                            }
                        }
                        // Example: with 2 members left, a text such as %d\nselected shows 2 above
                        // the word selected.
                        String selectedFormat = StringsKt.replace(text, "\\n", "\n", false);
                        String format = androidx.compose.ui.input.pointer.a_2.u(new Object[]{selectedMembers.size()}, 1, selectedFormat,
                                "format(format, *args)");
                        audioRecordingBinding11.recordedTime.setText(format);
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("slectedAdapter");
                throw null;
        }
    }

    @Override // chat.ui.adapters.SelectionListener
    public final void onLastItemBound() {
        // Neither mode does any work when the last item is bound.
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
