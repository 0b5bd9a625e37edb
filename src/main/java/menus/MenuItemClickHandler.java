package menus;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.elrevik.common.models.chat.model.ChatGroupMembers;
import com.elrevik.common.rest.PayBoardApi;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.firebasechat.MemberListAdapter;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import app.background.StringResolver;
import app.profile.UserProfileDialogFragment;
import network.RetrofitProvider;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The long-press menu on a group member (kind 3): each item's id is its string resource. Show
 * profile opens the member's profile; remove, make admin, block and unblock are sent for the
 * group and, once the server accepts them, the row is updated.
 */
public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    public final MemberListAdapter adapter;
    public final ChatGroupMembers member;
    public final int position;
    public final int kind;

    public MenuItemClickHandler(MemberListAdapter adapter, ChatGroupMembers member, int position, int kind) {
        this.adapter = adapter;
        this.member = member;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.string.Show_profile) {
            UserProfileDialogFragment profile = new UserProfileDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("XMPP_ID", member.getHashId());
            profile.setArguments(bundle);
            if (adapter.getContext() instanceof AppCompatActivity) {
                profile.show(((AppCompatActivity) adapter.getContext()).getSupportFragmentManager(), "openProfileDialog");
            }
            return true;
        }
        if (!AppUtils.isNetworkAvailable(adapter.getContext())) {
            StringResolver.showToast(R.string.no_internet_message, adapter.getContext(), adapter.getContext(), Toast.LENGTH_SHORT);
            return true;
        }
        PayBoardApi api = RetrofitProvider.getInstance(adapter.getContext()).create(PayBoardApi.class);
        Call<ResponseBody> call;
        if (id == R.string.remove) {
            call = api.removeMemberFromGroup(adapter.groupId, member.getHashId());
        } else if (id == R.string.Make_admin) {
            call = api.makeMemberGroupAdmin(adapter.groupId, member.getHashId());
        } else if (id == R.string.block_user) {
            call = api.blockGroupMember(adapter.groupId, member.getHashId());
        } else if (id == R.string.unblock_user) {
            call = api.unBlockGroupMember(adapter.groupId, member.getHashId());
        } else {
            return false;
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() == null) {
                    AppUtils.handleErrorResponse(adapter.getContext(), response);
                    return;
                }
                int index = adapter.items.indexOf(member);
                if (id == R.string.remove) {
                    if (index >= 0) {
                        adapter.items.remove(index);
                        adapter.notifyItemRemoved(index);
                    }
                    return;
                }
                if (id == R.string.Make_admin) {
                    member.setAdmin(true);
                } else {
                    member.setBlocked(id == R.string.block_user);
                }
                adapter.notifyItemChanged(index >= 0 ? index : position);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtils.handleApiCallFailure(adapter.getContext(), t);
            }
        });
        return true;
    }
}
