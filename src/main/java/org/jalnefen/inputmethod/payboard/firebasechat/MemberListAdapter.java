/*
 * Backs a RecyclerView that lists a chat group's members, followed by one extra row holding the
 * exit, delete and add-member buttons. Each member row shows the name, or the "You" string for the
 * current user, plus the profile image and the admin and blocked labels. It also gets a long-click
 * listener on the row and a click listener on the image. The last row's buttons get
 * GroupMemberClickListener instances on this adapter, and delete and add-member appear only when
 * canEdit is true. GroupMemberAction holds the callbacks the group screens implement, all with
 * default bodies, so an implementer overrides only what it uses.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import com.elrevik.common.models.chat.model.UserGroupData;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.money91.R;
import com.elrevik.common.models.chat.model.ChatGroupMembers;
import com.google.android.material.snackbar.a_2;

import java.util.List;

import resources.ResourceUtils;
import fonts.FontManager;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity;

public final class MemberListAdapter extends RecyclerView.Adapter {

    /**
     * What the screen showing a group's members is told: the group's details loaded, members
     * added, and the exit / delete buttons of the list's last row.
     */
    public interface GroupMemberAction {
        /** The group's details (members included) were loaded for the group with this id. */
        default void onGroupLoaded(UserGroupData group, String groupId) {
        }

        /** Members were added to the group; the list holds the group's members now. */
        default void updateMembers(List<ChatGroupMembers> members) {
        }

        /** "Exit group" was tapped. */
        default void onExitGroup() {
        }

        /** "Delete group" was tapped (admins). */
        default void onDeleteGroup() {
        }

        // What a member's menu and the group pieces (GroupChatMemberActions) hand on.
        default void addMemberMembers(List<ChatGroupMembers> items) {
        }

        /**
         * Does nothing by default. makeAdmin forwards here, so overriding this one method covers
         * calls made under either name.
         */
        default void makeAdminMember(ChatGroupMembers member, int position) {
        }

        default void leaveGroup() {
        }

        default void editGroup(UserGroupData groupNewData, String editType) {
        }

        default void removeMember(ChatGroupMembers member, int position) {
        }

        // The names the member menu calls (app/scheduler/MenuClickListener).
        default void makeAdmin(ChatGroupMembers member, int position) {
            makeAdminMember(member, position);
        }

        default void blockUser(ChatGroupMembers member, int position) {
            // Forwards to onBlockMember, so blocks from the member menu and from the chat screen
            // reach the same override.
            onBlockMember(member, position);
        }

        /**
         * Unlike blockUser, this has no forwarding target; it does nothing unless overridden.
         */
        default void unblockUser(ChatGroupMembers member, int position) {
        }

        // The chat screen's forms of them (ChatFragmentShowCloseGroupDetails1).
        default void onMemberSelected(ChatGroupMembers item, int position) {
        }

        default void onMemberLongPressed(ChatGroupMembers item, int position) {
        }

        default void onEditGroup(UserGroupData newData, String actionType) {
        }

        default void onRefreshDetails() {
        }

        default void onBlockMember(ChatGroupMembers item, int position) {
        }

        default void onRemoveMember(ChatGroupMembers item, int position) {
        }

        default void onMembersPicked(List<org.json.JSONObject> users) {
        }

        // What the group dialog's member calls report (GroupMemberActionCallback).
        default void onMemberBlocked(ChatGroupMembers member, int position) {
        }

        default void onMemberRemoved(ChatGroupMembers member, int position) {
        }

        // The group dialog's confirmations (GroupInfoCallback).
        default void onExitConfirmed() {
        }

        default void onActionConfirmed() {
        }
    }

    /**
     * View type of a member row. The button row uses 1, as getItemViewType returns.
     */
    public static final int VIEW_TYPE_MEMBER = 0;
    /**
     * Compared with each member's hash id to show the "You" string. It is an empty string after
     * the no-arg constructor and is replaced by the full constructor.
     */
    public String currentUserHashId;
    public GroupMemberAction action;
    /**
     * Read on each bind of the button row, so a change takes effect once that row is rebound.
     */
    public boolean canEdit;
    public Context context;
    /**
     * The list given to the constructor, held by reference and read on each count and bind. If it
     * is unset, counting, typing and member binds throw.
     */
    public List items;
    public long groupId;

    public MemberListAdapter() {
        currentUserHashId = "";
    }

    /**
     * Shows a ZoomImageDialogFragment with the image, phone number and name on the host activity's
     * fragment manager. Only DashBoardActivity and LockScreenActivity hosts are handled; any other
     * context shows nothing.
     */
    public final void showDetailsDialog(String name, String phoneNumber, String imageUrl) {
        if (getContext() instanceof DashBoardActivity) {
            new ZoomImageDialogFragment();
            ZoomImageDialogFragment newInstance = ZoomImageDialogFragment.newInstance(imageUrl, phoneNumber, name);
            newInstance.show(((DashBoardActivity) getContext()).getSupportFragmentManager(), "dialog details");
        }

        if (getContext() instanceof LockScreenActivity) {
            new ZoomImageDialogFragment();
            ZoomImageDialogFragment newInstance = ZoomImageDialogFragment.newInstance(imageUrl, phoneNumber, name);
            newInstance.show(((LockScreenActivity) getContext()).getSupportFragmentManager(), "dialog details");
        }
    }

    @Override
    public final int getItemCount() {
        List<ChatGroupMembers> arrayList = this.items;
        if (arrayList == null) {
            // Items are unset only when the no-arg constructor was used alone, and the call then
            // throws instead of returning a count.
            Intrinsics.throwUninitializedPropertyAccessException("items");
            throw null;
        }
        // one extra row at the end for the group action buttons
        return arrayList.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        List list = this.items;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("items");
            throw null;
        }
        // The position equal to the list size is the extra row. With 3 members, positions 0–2 are
        // type 0 and position 3 is type 1.
        return position == list.size() ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder holder2 = (GroupViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        // The type is recomputed from the position, matching the values onCreateViewHolder used to
        // choose the layout.
        int iViewType = getItemViewType(position);
        if (iViewType == 0) {
            List<ChatGroupMembers> arrayList = this.items;
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("items");
                throw null;
            }
            // Type 0 positions are below items.size(), since the only position equal to the size
            // is the button row, so this lookup stays in range.
            ChatGroupMembers member = arrayList.get(position);
            TextView tvGroupName = holder2.userName;
            if (tvGroupName != null) {
                FontManager companion = FontManager.getInstance();
                Context context = getContext();
                companion.getClass();
                // Member rows use the medium typeface for the name and both labels, while the
                // button row uses the bold one.
                tvGroupName.setTypeface(FontManager.getMediumTypeface(context));
            }
            TextView lblAdmin = holder2.adminLabel;
            if (lblAdmin != null) {
                FontManager companion2 = FontManager.getInstance();
                Context context2 = getContext();
                companion2.getClass();
                lblAdmin.setTypeface(FontManager.getMediumTypeface(context2));
            }
            TextView lblBlocked = holder2.blockedLabel;
            if (lblBlocked != null) {
                FontManager companion3 = FontManager.getInstance();
                Context context3 = getContext();
                companion3.getClass();
                lblBlocked.setTypeface(FontManager.getMediumTypeface(context3));
            }
            ImageView ivGroupImage = holder2.profileImage;
            if (ivGroupImage != null) {
                String imageUrl = member.getImageUrl();
                // Loads the member's image URL into the view, with a circular placeholder drawable
                // as the fallback image.
                ViewUtils.loadImage(ivGroupImage, imageUrl, getContext(), R.drawable.placeholder_circle_image);
            }
            // An empty name skips setText, so the row keeps whatever text the recycled view
            // already holds.
            if (!TextUtils.isEmpty(member.getName()) && tvGroupName != null) {
                tvGroupName.setText(member.getName());
            }
            // Runs after the name is set, so the current user's row shows the "You" string instead
            // of their name.
            if (Intrinsics.areEqual(member.getHashId(), this.currentUserHashId) && tvGroupName != null) {
                tvGroupName.setText(ResourceUtils.getString(R.string.You, getContext()));
            }
            // Both branches set visibility, because a recycled holder may still show a label from
            // the member bound before.
            if (member.isAdmin()) {
                if (lblAdmin != null) {
                    lblAdmin.setVisibility(View.VISIBLE);
                }
            } else if (lblAdmin != null) {
                lblAdmin.setVisibility(View.GONE);
            }
            Boolean isBlocked = member.isBlocked();
            // isBlocked returns a Boolean object, and a null value throws here instead of being
            // read as false.
            Intrinsics.checkNotNullExpressionValue(isBlocked, "member.isBlocked");
            if (isBlocked.booleanValue()) {
                if (lblBlocked != null) {
                    lblBlocked.setVisibility(View.VISIBLE);
                }
            } else if (lblBlocked != null) {
                lblBlocked.setVisibility(View.GONE);
            }
            View vParentLayout = holder2.parentLayout;
            if (vParentLayout != null) {
                // A new listener on each bind captures this member, so a recycled row never acts
                // on the member it showed earlier.
                vParentLayout.setOnLongClickListener(new MemberLongClickListener(this, holder2, member));
            }
            if (ivGroupImage != null) {
                int i = 24;
                ivGroupImage.setOnClickListener(new a_2(i, member, this));
            }
        } else if (iViewType == 1) {
            TextView btnExitGroup = holder2.exitGroupButton;
            if (btnExitGroup != null) {
                FontManager companion4 = FontManager.getInstance();
                Context context4 = getContext();
                companion4.getClass();
                btnExitGroup.setTypeface(FontManager.getBoldTypeface(context4));
            }
            TextView btnDeleteGroup = holder2.deleteGroupButton;
            if (btnDeleteGroup != null) {
                FontManager companion5 = FontManager.getInstance();
                Context context5 = getContext();
                companion5.getClass();
                btnDeleteGroup.setTypeface(FontManager.getBoldTypeface(context5));
            }
            TextView btnAddMember = holder2.addMemberButton;
            if (btnAddMember != null) {
                FontManager companion6 = FontManager.getInstance();
                Context context6 = getContext();
                companion6.getClass();
                btnAddMember.setTypeface(FontManager.getBoldTypeface(context6));
            }
            if (btnExitGroup != null) {
                // Each button gets its own GroupMemberClickListener on this adapter, told apart by
                // the number passed with it (0, 1 or 2).
                btnExitGroup.setOnClickListener(new GroupMemberClickListener(this, 0));
            }
            // Without edit rights, the delete button is hidden. Its click listener is set only
            // when the button is shown.
            if (this.canEdit) {
                if (btnDeleteGroup != null) btnDeleteGroup.setVisibility(View.VISIBLE);
                if (btnDeleteGroup != null) {
                    btnDeleteGroup.setOnClickListener(new GroupMemberClickListener(this, 1));
                }
            } else {
                if (btnDeleteGroup != null) btnDeleteGroup.setVisibility(View.GONE);
            }
            // The add-member button follows the same canEdit rule as the delete button.
            if (this.canEdit) {
                if (btnAddMember != null) btnAddMember.setVisibility(View.VISIBLE);
                if (btnAddMember != null) {
                    btnAddMember.setOnClickListener(new GroupMemberClickListener(this, 2));
                }
            } else {
                if (btnAddMember != null) btnAddMember.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GroupViewHolder holder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Both layouts are inflated on each call, and only the one matching viewType is kept. Type
        // 0 gets the member layout, and every other type gets the button layout.
        View viewMember = LayoutInflater.from(getContext()).inflate(R.layout.chat_group_member_item, parent, false);
        View viewCommon = LayoutInflater.from(getContext()).inflate(R.layout.layout_button, parent, false);
        if (viewType == 0) {
            Intrinsics.checkNotNullExpressionValue(viewMember, "viewMember");
            holder = new GroupViewHolder(viewType, viewMember);
        } else {
            Intrinsics.checkNotNullExpressionValue(viewCommon, "viewCommon");
            holder = new GroupViewHolder(viewType, viewCommon);
        }
        return holder;
    }

    /**
     * Runs the no-arg constructor first, then sets every field. The activity becomes the context
     * used for inflation, fonts, strings and image loading.
     */
    public MemberListAdapter(FragmentActivity activity, List<ChatGroupMembers> list, String str, GroupMemberAction groupMemberAction, long j, boolean z) {
        this();
        this.currentUserHashId = str;
        this.items = list;
        this.context = activity;
        this.action = groupMemberAction;
        this.canEdit = z;
        this.groupId = j;
    }

    /**
     * Returns the stored context, or throws if it was never set, which happens after the no-arg
     * constructor alone.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
