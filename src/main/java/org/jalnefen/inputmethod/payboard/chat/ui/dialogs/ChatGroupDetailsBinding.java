package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.custom_views.TextViewLocalized;
import com.money91.R;

/**
 * The views of layout_group_details (ChatGroupDetailsDialog): close button, group picture with
 * its change-picture button, name, description, "created by" line, the admin's edit hint, the
 * member list and the progress overlay shown while an update is sent.
 */
public final class ChatGroupDetailsBinding {

    public final View root;
    /** Close (back) button. */
    public final ImageView rootLayout;
    /** Group picture. */
    public final ImageView actionView;
    /** Change-picture button (admins). */
    public final View footerLayout;
    /** Group name (tap to edit, admins). */
    public final TextView headerLayout;
    /** Group description (tap to edit, admins). */
    public final TextViewLocalized panelLayout;
    /** "Created by ..." line. */
    public final TextView titleView;
    /** "Tap the name or the description to edit" hint (admins). */
    public final View bodyLayout;
    /** Members, then the exit / delete / add-member row. */
    public final RecyclerView extraLayout;
    /** Progress overlay. */
    public final RelativeLayout captionView;

    private ChatGroupDetailsBinding(View root) {
        this.root = root;
        this.rootLayout = root.findViewById(R.id.ivBackGroupDetails);
        this.actionView = root.findViewById(R.id.ivGroupDetailImage);
        this.footerLayout = root.findViewById(R.id.ivChangeGroupImage);
        this.headerLayout = root.findViewById(R.id.tvGroupDetailName);
        this.panelLayout = root.findViewById(R.id.tvGroupDetailDescription);
        this.titleView = root.findViewById(R.id.tvGroupCreatedBy);
        this.bodyLayout = root.findViewById(R.id.tvEditGroupHint);
        this.extraLayout = root.findViewById(R.id.rvGroupMembers);
        this.captionView = root.findViewById(R.id.rlGroupDetailsProgress);
    }

    public static ChatGroupDetailsBinding bind(View root) {
        return new ChatGroupDetailsBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
