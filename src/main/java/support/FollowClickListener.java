package support;

import android.view.View;
import android.widget.Toast;

import com.elrevik.common.models.AuthTokenModel;
import com.elrevik.common.models.UserLiteModel;
import com.elrevik.common.rest.PayBoardApi;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.ui.dashboard.LikeListAdapter;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import app.background.StringResolver;
import chat.ui.adapters.ActionResponseCallback;
import network.RetrofitProvider;

/**
 * The follow button of a row in the list of users who liked a post (kind 2): sends the follow
 * request for that user; on success the row is marked as followed and redrawn (its button hides).
 */
public final class FollowClickListener implements View.OnClickListener {
    public final LikeListAdapter adapter;
    public final UserLiteModel user;
    public final int position;
    public final int kind;

    public FollowClickListener(LikeListAdapter adapter, UserLiteModel user, int position, int kind) {
        this.adapter = adapter;
        this.user = user;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (!AppUtils.isNetworkAvailable(adapter.context)) {
            StringResolver.showToast(R.string.no_internet_message, adapter.context, adapter.context, Toast.LENGTH_SHORT);
            return;
        }
        AuthTokenModel request = new AuthTokenModel();
        request.setConnectionXAuthId(user.getXmppUserId());
        RetrofitProvider.getInstance(adapter.context).create(PayBoardApi.class)
                .followUser(request)
                .enqueue(new ActionResponseCallback(adapter, position, 3));
    }
}
