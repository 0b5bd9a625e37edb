package org.jalnefen.inputmethod.payboard.firebasechat;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrevik.common.models.chat.model.ShoppingGroupMembers;
import com.money91.R;

import java.util.List;

/**
 * The members of a shopping group (ShoppingGroupDetailsDialog): each row shows a member's picture
 * and name; the current user's row offers to leave the group, and the last row asks for the next page.
 */
public class ShoppingMemberAdapter extends RecyclerView.Adapter<ShoppingMemberAdapter.MemberHolder> {

    public interface ShoppingMemberAction {
        void onLoadMore();

        void onLeaveGroup();
    }

    private final Activity activity;
    private final List<ShoppingGroupMembers> members;
    private final String currentUserId;
    private final ShoppingMemberAction action;

    public ShoppingMemberAdapter(Activity activity, List<ShoppingGroupMembers> members, String currentUserId, ShoppingMemberAction action) {
        this.activity = activity;
        this.members = members;
        this.currentUserId = currentUserId;
        this.action = action;
    }

    @NonNull
    @Override
    public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberHolder(LayoutInflater.from(activity).inflate(R.layout.chat_group_member_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MemberHolder holder, int position) {
        ShoppingGroupMembers member = members.get(position);
        holder.name.setText(member.getUserName());
        Glide.with(activity).load(member.getUserProfileImage()).placeholder(R.drawable.placeholder_img).into(holder.image);
        boolean self = member.getHashId() != null && member.getHashId().equals(currentUserId);
        holder.leave.setVisibility(self ? View.VISIBLE : View.GONE);
        holder.leave.setText(R.string.leave_group);
        holder.leave.setOnClickListener(self ? v -> action.onLeaveGroup() : null);
        if (position == members.size() - 1) {
            action.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    static class MemberHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView leave;

        MemberHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.profile_image);
            name = itemView.findViewById(R.id.user_name);
            leave = itemView.findViewById(R.id.adminText);
        }
    }
}
