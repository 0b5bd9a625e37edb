/*
 * Holds the views of one row in a group member list, looking up only the views that belong to the
 * layout for the given type.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public ImageView profileImage;
    public TextView userName;
    public ConstraintLayout parentLayout;
    public TextView adminLabel;
    public TextView blockedLabel;
    public TextView exitGroupButton;
    public TextView deleteGroupButton;
    public TextView addMemberButton;

    /**
     * Type 0 is a member row and fills the profile, name, admin, blocked and parent layout views.
     * Type 1 fills the exit, delete and add-member buttons. Fields of the other type stay null,
     * and any other type leaves every field null, so callers must read only the fields for the
     * type they created.
     */
    public GroupViewHolder(int viewHolderType, View itemView) {
        super(itemView);
        if (viewHolderType == 0) {
            this.profileImage = (ImageView) itemView.findViewById(R.id.profile_image);
            this.userName = (TextView) itemView.findViewById(R.id.user_name);
            this.adminLabel = (TextView) itemView.findViewById(R.id.adminText);
            this.blockedLabel = (TextView) itemView.findViewById(R.id.blocked);
            this.parentLayout = (ConstraintLayout) itemView.findViewById(R.id.parent_layout);
        } else if (viewHolderType == 1) {
            this.exitGroupButton = (TextView) itemView.findViewById(R.id.exitGroup);
            this.deleteGroupButton = (TextView) itemView.findViewById(R.id.deleteGroup);
            this.addMemberButton = (TextView) itemView.findViewById(R.id.addMemberButton);
        }
    }
}
