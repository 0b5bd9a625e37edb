/*
 * Shows group members as mention rows, each with the member's picture and name, and hands out a
 * filter over them. There are two list fields: allMembers is the source that updateContactNames
 * rewrites, while binding and the item count read filteredMembers. The constructor points both at
 * the same list, so edits to allMembers show in the rows until filteredMembers is reassigned.
 * Within this class, the context and lists are set only by the three-argument constructor. After
 * the no-argument one, each method that reads them throws UninitializedPropertyAccessException.
 */
package chat.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.money91.R;
import com.elrevik.common.models.chat.model.ChatGroupMembers;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import android.view.LayoutInflater;
import kotlin.jvm.internal.Intrinsics;

public final class GroupMembersAdapter
        extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public List<ChatGroupMembers> filteredMembers;
    public List<ChatGroupMembers> allMembers;
    /**
     * Maps a phone number to the contact name to show; updateContactNames replaces it wholesale.
     */
    public HashMap nameMap = new HashMap<String, String>();
    public GroupMembersListener listener;

    public GroupMembersAdapter() {}

    public GroupMembersAdapter(Context context, ArrayList chatItems, GroupMembersListener listener) {
        Intrinsics.checkNotNullParameter((Object) context, "context");
        Intrinsics.checkNotNullParameter((Object) chatItems, "chatItems");
        this.context = context;
        this.allMembers = chatItems;
        this.filteredMembers = chatItems;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // A null filtered list is reported as an uninitialized property instead of a plain
        // NullPointerException.
        List<ChatGroupMembers> members =
                this.filteredMembers;
        if (members != null) {
            members = this.filteredMembers;
            assert (members != null);
            return members.size();
        }
        Intrinsics.throwUninitializedPropertyAccessException("chatFilterItems");
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int age) {
        Intrinsics.checkNotNullParameter((Object) holder, "holder");

        // The cast holds because onCreateViewHolder only creates UserMentionViewHolder.
        UserMentionViewHolder userMentionViewHolder = (UserMentionViewHolder) holder;
        // The image is set before the name, and a missing context or filtered list fails the whole
        // bind, not just the picture.
        if (userMentionViewHolder.userImage != null) {
            ImageView imageView = userMentionViewHolder.userImage;
            if (this.context != null) {
                RequestManager requestManager = Glide.with(this.context);
                List<ChatGroupMembers> members =
                        this.filteredMembers;
                if (members != null) {
                    members = this.filteredMembers;
                    assert (members != null);
                    String imageUrl = members.get(age).getImageUrl();
                    // The Glide request for the member's image URL is passed on together with the
                    // one-on-one placeholder drawable and the row's image view.
                    com.fasterxml.jackson.databind.node.b_2.r(
                            R.drawable.ic_chat_placeholder_one_on_one,
                            requestManager.load(imageUrl),
                            imageView);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("chatFilterItems");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
        }
        List<ChatGroupMembers> members =
                this.filteredMembers;
        if (members != null) {
            members = this.filteredMembers;
            assert (members != null);
            String text = members.get(age).getName();
            userMentionViewHolder.userNameText.setText((CharSequence) text);
            // The listener receives the bind-time position, which indexes filteredMembers as it
            // was when the row was bound.
            androidx.navigation.c_2 clickListener = new androidx.navigation.c_2(this, age, 3);
            userMentionViewHolder.mentionLayout.setOnClickListener(clickListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("chatFilterItems");
            throw null;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter((Object) viewGroup, "parent");
        Context context = this.context;
        if (context != null) {
            return new UserMentionViewHolder(LayoutInflater.from(context).inflate(R.layout.single_row_user_mention, viewGroup, false));
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    @Override
    public final Filter getFilter() {
        // A new filter object is made on each call, built with the constant 3 and this adapter.
        return new ChatListFilter(3, this);
    }

    public final void updateContactNames(HashMap hashMap) {
        Intrinsics.checkNotNullParameter((Object) hashMap, "mConList");
        // The map is stored before the member list is checked, so it is kept even if the method
        // then throws.
        this.nameMap = hashMap;
        List<ChatGroupMembers> members =
                this.allMembers;
        if (members != null) {
            members = this.allMembers;
            assert (members != null);
            int size = members.size();
            // i and size are adjusted together on removal. With members A, B, C where B is the
            // signed-in user, B is removed at i = 1 and C slides to index 1. i then drops to 0 and
            // size to 2, so the next pass reads C instead of skipping it.
            for (int i = 0; i < size; i++) {
                List<ChatGroupMembers> members2 =
                        this.allMembers;
                if (members2 != null) {
                    String userNumber = members2.get(i).getPhoneNumber();
                    // Naming rule: an empty or missing phone number leaves the name alone. A
                    // number found in the map with a non-empty name takes that name; otherwise the
                    // number itself becomes the displayed name.
                    if (!TextUtils.isEmpty((CharSequence) userNumber)) {
                        String str = (String) this.nameMap.get(userNumber);
                        if (!TextUtils.isEmpty((CharSequence) str)) {
                            assert (str != null);
                            this.allMembers.get(i).setName(str);
                        } else {
                            List<ChatGroupMembers> members3 =
                                    this.allMembers;
                            members3.get(i).setName(userNumber);
                        }
                    }
                    Context context = this.context;
                    if (context != null) {
                        UserPrefs companion = UserPrefs.getInstance();
                        // Renaming happens before this check, so the signed-in user's entry is
                        // renamed and then dropped.
                        String xmppUserId = this.allMembers.get(i).getHashId();
                        companion.getClass();
                        // The signed-in user is not offered as a mention
                        if (Intrinsics.areEqual((Object) xmppUserId, (Object) UserPrefs.getXmppId(context))) {
                            List<ChatGroupMembers> members4 =
                                    this.allMembers;
                            members4.remove(i);
                            i--;
                            size--;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }

                    continue;
                }
                Intrinsics.throwUninitializedPropertyAccessException("data");
                throw null;
            }
            // One full refresh follows the loop, since renames and removals can touch any
            // position.
            this.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
    }
}
