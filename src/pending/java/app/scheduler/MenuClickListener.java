package app.scheduler;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.exoplayer2.f2_2;
import com.google.android.exoplayer2.g2_2;
import com.google.android.exoplayer2.q0_2;
import com.money91.R;
import com.elrevik.common.models.chat.model.ChatGroupMembers;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.firebasechat.GroupMemberAdapter$GroupMemberAction;
import org.jalnefen.inputmethod.payboard.firebasechat.MemberListAdapter;

import kotlin.jvm.internal.Intrinsics;
import app.crypto.ResultConsumer;
import transport.TransportEvent;
import sync.Task2;

/**
 * One object serving three callback roles. The meaning of first, second and position depends on
 * which interface method is called. kind only selects the branch inside invoke.
 */
public final class MenuClickListener implements Task2, ResultConsumer, PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final int position;

    public final Object first;

    public final Object second;

    public MenuClickListener(Object obj, Object obj2, int position, int tag) {
        this.kind = tag;
        this.first = obj;
        this.second = obj2;
        this.position = position;
    }

    /**
     * kind is 1, and position holds the discontinuity reason.
     */
    public MenuClickListener(g2_2 oldPosition, g2_2 newPosition, int reason) {
        this.kind = 1;
        this.position = reason;
        this.first = oldPosition;
        this.second = newPosition;
    }

    /**
     * Expects first to be an EventStore and second a TransportEvent. Schedules attempt position+1.
     */
    @Override // sync.Task2
    public final Object execute() {
        EventStore eventStore = (EventStore) this.first;
        TransportEvent transportEvent = (TransportEvent) this.second;
        int nextAttempt = this.position + 1;
        ((Scheduler) eventStore.taskScheduler).schedule(transportEvent, nextAttempt, false);
        return null;
    }

    @Override // app.crypto.ResultConsumer
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                g2_2 oldPosition = (g2_2) this.first;
                g2_2 newPosition = (g2_2) this.second;
                f2_2 listener = (f2_2) obj;
                int playerConstant = q0_2.w0;
                int reason = this.position;
                // The one-argument overload is notified before the overload that takes both
                // positions.
                listener.onPositionDiscontinuity(reason);
                listener.onPositionDiscontinuity(oldPosition, newPosition, reason);
                return;
            default:
                com.fasterxml.jackson.databind.node.b_2.v(obj);
                throw null;
        }
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MemberListAdapter memberListAdapter = (MemberListAdapter) this.first;
        ChatGroupMembers chatGroupMembers = (ChatGroupMembers) this.second;
        int viewType = MemberListAdapter.VIEW_TYPE_MEMBER;
        Intrinsics.checkNotNullParameter(memberListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(chatGroupMembers, "$member");
        int itemId = menuItem.getItemId();
        int memberPosition = this.position;
        GroupMemberAdapter$GroupMemberAction memberAction = memberListAdapter.action;
        // Item ids are compared with string resource ids, so menu items must be added with those
        // ids. With no action set, the member actions do nothing.
        if (itemId == R.string.remove) {
            if (memberAction != null) {
                memberAction.removeMember(chatGroupMembers, memberPosition);
            }
        } else if (menuItem.getItemId() == R.string.Make_admin) {
            if (memberAction != null) {
                memberAction.makeAdmin(chatGroupMembers, memberPosition);
            }
        } else if (menuItem.getItemId() == R.string.block_user) {
            if (memberAction != null) {
                memberAction.blockUser(chatGroupMembers, memberPosition);
            }
        } else if (menuItem.getItemId() == R.string.unblock_user) {
            if (memberAction != null) {
                memberAction.unblockUser(chatGroupMembers, memberPosition);
            }
        } else if (menuItem.getItemId() == R.string.Show_profile) {
            PayBoardIndicApplication.logFirebaseEvent("Group_chat_close_details_show_profile");
            // Null name and phone are replaced with "" on the member object itself before the
            // checks. imageUrl gets no such default.
            if (chatGroupMembers.getPhoneNumber() == null) {
                chatGroupMembers.setPhoneNumber("");
            }
            if (chatGroupMembers.getName() == null) {
                chatGroupMembers.setName("");
            }
            String name = chatGroupMembers.getName();
            Intrinsics.checkNotNullExpressionValue(name, "member.name");
            String phoneNumber = chatGroupMembers.getPhoneNumber();
            Intrinsics.checkNotNullExpressionValue(phoneNumber, "member.phoneNumber");
            String imageUrl = chatGroupMembers.getImageUrl();
            Intrinsics.checkNotNullExpressionValue(imageUrl, "member.imageUrl");
            memberListAdapter.showDetailsDialog(name, phoneNumber, imageUrl);
        }
        // Always reports the click as handled, even for an unknown item id.
        return true;
    }
}
