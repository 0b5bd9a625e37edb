/*
 * One listener class serves three callbacks, and each reads the same first, second and position
 * fields in its own way. As a synchronization critical section it reschedules a transport upload.
 * As a player listener event built with kind 1, it reports a position discontinuity. As a popup
 * menu listener it applies the chosen action to a group chat member at a list position. The
 * constructor used must match the callback the object is handed to, since each method casts first
 * and second to the types it expects.
 */
package app.scheduler;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.money91.R;
import com.elrevik.common.models.chat.model.ChatGroupMembers;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.firebasechat.MemberListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements SynchronizationGuard.CriticalSection<Object>, ListenerSet.Event<Object>, PopupMenu.OnMenuItemClickListener {
    /**
     * Selects the branch in invoke; the player constructor sets it to 1.
     */
    public final int kind;
    /**
     * Holds an attempt number, a discontinuity reason or a member's list position, depending on
     * the callback.
     */
    public final int position;

    public final Object first;

    public final Object second;

    public MenuClickListener(Object obj, Object obj2, int position, int tag) {
        this.kind = tag;
        this.first = obj;
        this.second = obj2;
        this.position = position;
    }

    public MenuClickListener(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.kind = 1;
        this.position = reason;
        this.first = oldPosition;
        this.second = newPosition;
    }

    /**
     * Expects first to be the uploader's WorkScheduler and second a TransportContext. Schedules
     * attempt position+1.
     */
    @Override // SynchronizationGuard.CriticalSection
    public final Object execute() {
        WorkScheduler workScheduler = (WorkScheduler) this.first;
        TransportContext transportEvent = (TransportContext) this.second;
        // For example, a task built with position 2 schedules attempt 3, with the final flag
        // false.
        int nextAttempt = this.position + 1;
        workScheduler.schedule(transportEvent, nextAttempt, false);
        return null;
    }

    @Override // ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                Player.PositionInfo oldPosition = (Player.PositionInfo) this.first;
                Player.PositionInfo newPosition = (Player.PositionInfo) this.second;
                Player.EventListener listener = (Player.EventListener) obj;
                int reason = this.position;
                // Both the one-argument and the three-argument onPositionDiscontinuity are called,
                // so a listener that overrides either form receives the event.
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
        // Menu item ids are compared with string resource ids, so the menu's items must be added
        // with those ids for any branch to match.
        int itemId = menuItem.getItemId();
        int memberPosition = this.position;
        MemberListAdapter.GroupMemberAction memberAction = memberListAdapter.action;
        if (itemId == R.string.remove) {
            // Each member action is skipped when the adapter has no action listener set.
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
            // checks. imageUrl is only defaulted to "" locally.
            if (chatGroupMembers.getPhoneNumber() == null) {
                chatGroupMembers.setPhoneNumber("");
            }
            if (chatGroupMembers.getName() == null) {
                chatGroupMembers.setName("");
            }
            String name = chatGroupMembers.getName();
            // These checks pass because of the defaulting above, so showDetailsDialog never
            // receives null strings.
            Intrinsics.checkNotNullExpressionValue(name, "member.name");
            String phoneNumber = chatGroupMembers.getPhoneNumber();
            Intrinsics.checkNotNullExpressionValue(phoneNumber, "member.phoneNumber");
            String imageUrl = chatGroupMembers.getImageUrl();
            if (imageUrl == null) {
                imageUrl = "";
            }
            Intrinsics.checkNotNullExpressionValue(imageUrl, "member.imageUrl");
            memberListAdapter.showDetailsDialog(name, phoneNumber, imageUrl);
        }
        // True is returned for every item, including ids that match no branch and do nothing, so
        // the click always counts as handled.
        return true;
    }
}
