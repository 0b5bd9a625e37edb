package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.custom_views.TextViewLocalized;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

/**
 * The views of dialog_select_contact_group (SelectContactGroupDialog: pick contacts for a new
 * group or to add to a group). The field names are the ones the dialog's listeners use.
 */
public final class SelectContactGroupBinding {

    public final ConstraintLayout rootContainer;
    /** Loading spinner inside {@link #rootLayout}. */
    public final CircleProgressBar progressBar;
    /** All contacts (circleProgressBar's list: contactRV). */
    public final RecyclerView barVisualizerRecording;
    /** The picked contacts, shown as a horizontal strip (contactSelectedRV). */
    public final RecyclerView btnPlayPauseAudio;
    /** Confirms the selection (createButton). */
    public final FloatingActionButton btnSendAudio;
    /** "n of m selected" line under the title (descriptiontext). */
    public final TextView recordedTime;
    /** Divider under the picked strip. */
    public final View seekBar;
    /** Back arrow (img_back). */
    public final ImageView btnDeleteAudio;
    /** Empty-list message (messageText). */
    public final TextViewLocalized messageText;
    /** Title "New group" / "Add members" (newGrouptext). */
    public final TextViewLocalized recordedTimeLabel;
    /** Progress overlay (rl_progress_bar). */
    public final RelativeLayout rootLayout;
    /** Contact search (searchView). */
    public final SearchView replyLayout;
    /** Toolbar (toolBar); its colour flips while searching. */
    public final RelativeLayout recordingTimeLabel;

    public SelectContactGroupBinding(ConstraintLayout rootContainer, CircleProgressBar progressBar,
                                     RecyclerView contacts, RecyclerView selected, FloatingActionButton createButton,
                                     TextView description, View divider, ImageView back, TextViewLocalized messageText,
                                     TextViewLocalized title, RelativeLayout progressLayout, SearchView searchView,
                                     RelativeLayout toolbar) {
        this.rootContainer = rootContainer;
        this.progressBar = progressBar;
        this.barVisualizerRecording = contacts;
        this.btnPlayPauseAudio = selected;
        this.btnSendAudio = createButton;
        this.recordedTime = description;
        this.seekBar = divider;
        this.btnDeleteAudio = back;
        this.messageText = messageText;
        this.recordedTimeLabel = title;
        this.rootLayout = progressLayout;
        this.replyLayout = searchView;
        this.recordingTimeLabel = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootContainer;
    }
}
