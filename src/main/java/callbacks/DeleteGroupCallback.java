package callbacks;

import com.elrevik.common.appdb.database.AppDB;

import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The deletion of the open chat's group (ChatFragmentShowCloseGroupDetails1): on success the group leaves the chat list and the chat closes. */
public class DeleteGroupCallback implements Callback<ResponseBody> {
    private final ChatFragment fragment;
    private final long groupId;

    public DeleteGroupCallback(ChatFragment fragment, long groupId) {
        this.fragment = fragment;
        this.groupId = groupId;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful() || response.body() == null) {
            AppUtils.handleErrorResponse(fragment.getContext(), response);
            return;
        }
        AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().deleteGroupById(groupId);
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
