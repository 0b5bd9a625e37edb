/*
 * A long press on a group member's row opens a popup menu anchored to the row's profile image. Its
 * items depend on the adapter's canEdit flag, the current user's hash id, and the member's admin
 * and blocked state. The chosen item goes to a MenuItemClickHandler, which holds the adapter, the
 * member and the row position read at the press.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;

import com.money91.R;
import com.elrevik.common.models.chat.model.ChatGroupMembers;

import menus.MenuItemClickHandler;
import resources.ResourceUtils;

public final class MemberLongClickListener implements View.OnLongClickListener {
    public final MemberListAdapter adapter;
    public final GroupViewHolder holder;
    public final ChatGroupMembers member;

    public MemberLongClickListener(MemberListAdapter adapter, GroupViewHolder holder, ChatGroupMembers member) {
        this.adapter = adapter;
        this.holder = holder;
        this.member = member;
    }

    @Override
    public final boolean onLongClick(View view) {
        MemberListAdapter adapter = this.adapter;

        GroupViewHolder holder = this.holder;

        final ChatGroupMembers member = this.member;

        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(member, "$member");

        ImageView profileImage = holder.profileImage;

        // The menu needs an anchor, so a missing profile image throws here.
        Intrinsics.checkNotNull(profileImage);

        // Read at the press. It may be RecyclerView.NO_POSITION while the row is being laid out,
        // and it is passed on unchanged.
        final int position = holder.getAdapterPosition();

        // An editor may remove anyone but themselves, and may make admin or block any member who
        // is not an admin. Pressing another admin shows Show profile and remove; pressing a plain
        // member shows Show profile, remove, Make admin, and block or unblock.
        final boolean showRemove = adapter.canEdit && !Intrinsics.areEqual(member.getHashId(), adapter.currentUserHashId);
        boolean showAdminOptions = adapter.canEdit && !member.isAdmin();

        PopupMenu menu = new PopupMenu(adapter.getContext(), profileImage);

        // Item ids are the string resource ids. Show profile is the only item every user gets.
        menu.getMenu().add(0, R.string.Show_profile, 0, ResourceUtils.getString(R.string.Show_profile, adapter.getContext()));

        if (showRemove) {
            menu.getMenu().add(0, R.string.remove, 0, ResourceUtils.getString(R.string.remove, adapter.getContext()));
        }
        if (showAdminOptions) {
            menu.getMenu().add(0, R.string.Make_admin, 0, ResourceUtils.getString(R.string.Make_admin, adapter.getContext()));

            Boolean blocked = member.isBlocked();
            // A null blocked flag throws here instead of being read as false.
            Intrinsics.checkNotNullExpressionValue(blocked, "member.isBlocked");

            if (blocked) {
                menu.getMenu().add(0, R.string.unblock_user, 0, ResourceUtils.getString(R.string.unblock_user, adapter.getContext()));
            } else {
                menu.getMenu().add(0, R.string.block_user, 0, ResourceUtils.getString(R.string.block_user, adapter.getContext()));
            }
        }

        menu.setOnMenuItemClickListener(new MenuItemClickHandler(adapter, member, position, 3));

        menu.show();
        // Returning true consumes the long press.
        return true;
    }
}
