/*
 * Binds a list of connection requests and contacts, choosing each row's controls from two flags.
 * Non-local entries show accept and reject buttons. Local contacts who are not app users get an
 * invite text, and local app users get an icon that depends on their chat connection status.
 * Clicks go to ConnectionActionListener with action codes 0 to 4 (profile, accept, reject, invite
 * text, status icon) and to two other listeners. sendConnectionRequest posts a connection request
 * through the Retrofit API and hands the response to a DispatchingCallback that wraps this adapter
 * and the caller's PendingStatusCallback.
 */
package chat.ui.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.TaskDispatcher;
import ads.events.DispatchingCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.money91.R;
import com.elrevik.common.models.chat.model.ChatConnectionRequest;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.videodetail.ChatConnectionStatus;
import com.elrevik.common.rest.PayBoardApi;

import network.RetrofitProvider;

import resources.ResourceUtils;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class ConnectionRequestAdapter extends RecyclerView.Adapter {

    public TaskDispatcher taskDispatcher;
    /**
     * A guard flag like the one in ConnectionAdapter2; the shown code only sets its initial value.
     */
    public boolean profileOpened = false;
    public final Context context;
    /**
     * Raw list whose entries are cast to ConnectionData on every access.
     */
    public final ArrayList connections;
    /**
     * View passed in as the third constructor argument and kept for use outside this class.
     */
    public final RelativeLayout progressView;

    public ConnectionRequestAdapter(Context context, ArrayList requests, RelativeLayout container) {
        this.context = context;
        this.connections = requests;
        this.progressView = container;
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConnectionRequestViewHolder(LayoutInflater.from(context).inflate(R.layout.pending_connection_user_item, parent, false));
    }

    public final int getItemCount() {
        // The list must not be null, because its size is read directly.
        return connections.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConnectionRequestViewHolder viewHolder = (ConnectionRequestViewHolder) holder;

        // Set user name
        viewHolder.nameText.setText(((ConnectionData) connections.get(position)).getName());

        // Get color for this position
        int colorIndex = AppUtils.getColorByIndex(position, context);

        // Handle profile image and color
        if (((ConnectionData) connections.get(position)).getImage() != null) {
            // Any non-null image, including an empty string, takes the Glide path here;
            // ConnectionAdapter2 also checks for empty.
            viewHolder.userImageLayout.setVisibility(View.INVISIBLE);
            viewHolder.circleLayout.setVisibility(View.VISIBLE);
            Glide.with(context).load(((ConnectionData) connections.get(position)).getImage() != null ?
                            ((ConnectionData) connections.get(position)).getImage() : R.drawable.placeholder_img)
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_img))
                    .into(viewHolder.userCircleImage);
        } else {
            // Null image: the tinted person icon is shown and the circle is hidden, and the icon's
            // background gets the white-blended colour.
            viewHolder.userImageLayout.setVisibility(View.VISIBLE);
            viewHolder.circleLayout.setVisibility(View.INVISIBLE);
            ((GradientDrawable) viewHolder.userImageLayout.getBackground()).setColor(AppUtils.blendWithWhite(colorIndex));
            viewHolder.userImage.setColorFilter(colorIndex, PorterDuff.Mode.SRC_IN);
        }

        // Click listeners for images
        viewHolder.userCircleImage.setOnClickListener(new ConnectionActionListener(this, viewHolder, 0));
        // The tinted icon container gets a different listener from the circular image, which uses
        // action 0.
        viewHolder.userImageLayout.setOnClickListener(new androidx.navigation.b_2(viewHolder, 16));


        // User city and location display
        if (!TextUtils.isEmpty(((ConnectionData) connections.get(position)).getCity())) {
            // The city fills the localized location template and gets a location icon; an empty or
            // null city hides the view with GONE.
            viewHolder.locationText.setText(String.format(ResourceUtils.getString(R.string.location_se, context), ((ConnectionData) connections.get(position)).getCity()));
            viewHolder.locationText.setVisibility(View.VISIBLE);
            viewHolder.locationText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_24dp, 0, 0, 0);
        } else {
            viewHolder.locationText.setText("");
            viewHolder.locationText.setVisibility(View.GONE);
        }


        // Button click listeners
        viewHolder.acceptButton.setOnClickListener(new ConnectionActionListener(this, viewHolder, 1));
        // Reject uses action 2 and the invite text uses action 3; accept, set just above, uses
        // action 1.
        viewHolder.rejectButton.setOnClickListener(new ConnectionActionListener(this, viewHolder, 2));
        viewHolder.inviteText.setOnClickListener(new ConnectionActionListener(this, viewHolder, 3));
        // Default listener for the invite icon; for local contacts who are app users it is
        // replaced below by the action-4 listener.
        viewHolder.inviteImage.setOnClickListener(new ActionClickListener(1));

        // Non-local entries show accept and reject buttons with no invite text. Local non-users
        // show the invite text, and local users show the status icon.
        boolean isLocal = ((ConnectionData) connections.get(position)).getIsLocalContact();
        boolean isUser = ((ConnectionData) connections.get(position)).isMoney91User();

        if (isLocal) {
            viewHolder.acceptRejectLayout.setVisibility(View.GONE);

            if (isUser) {
                viewHolder.inviteText.setVisibility(View.INVISIBLE);
                viewHolder.inviteImage.setVisibility(View.VISIBLE);

                if (((ConnectionData) connections.get(position)).getChatConnectionStatus() != null) {
                    String status = ((ConnectionData) connections.get(position)).getChatConnectionStatus();

                    // PENDING and CONNECTED each get their own icon, while DECLINED and NOT_PAIRED
                    // share the blue icon. A status matching none of them leaves whatever image
                    // the recycled view already had.
                    if (status.equalsIgnoreCase(ChatConnectionStatus.PENDING.toString())) {
                        viewHolder.inviteImage.setImageResource(R.drawable.ic_friend_status);
                    } else if (status.equalsIgnoreCase(ChatConnectionStatus.CONNECTED.toString())) {
                        viewHolder.inviteImage.setImageResource(R.drawable.ic_comments);
                    } else if (status.equalsIgnoreCase(ChatConnectionStatus.DECLINED.toString())) {
                        viewHolder.inviteImage.setImageResource(R.drawable.ic_friend_status_blue_color);
                    } else if (status.equalsIgnoreCase(ChatConnectionStatus.NOT_PAIRED.toString())) {
                        viewHolder.inviteImage.setImageResource(R.drawable.ic_friend_status_blue_color);
                    }
                } else {
                    // With no status, both invite controls are hidden, but the action-4 listener
                    // below is still set.
                    viewHolder.inviteText.setVisibility(View.INVISIBLE);
                    viewHolder.inviteImage.setVisibility(View.INVISIBLE);
                }

                viewHolder.inviteImage.setOnClickListener(new ConnectionActionListener(this, viewHolder, 4));
            } else {
                viewHolder.inviteText.setVisibility(View.VISIBLE);
                viewHolder.inviteText.setText(ResourceUtils.getLocalizedString(R.string.get_free_rovi, context));
                viewHolder.inviteImage.setVisibility(View.INVISIBLE);
            }
        } else {
            viewHolder.acceptRejectLayout.setVisibility(View.VISIBLE);
            viewHolder.inviteText.setVisibility(View.GONE);
        }
    }

    public final void sendConnectionRequest(Context context, String id, PendingStatusCallback pendingStatusCallback) {
        // A new API proxy is created on every call from the Retrofit instance for this context.
        PayBoardApi api = RetrofitProvider.getRetrofit(context).create(PayBoardApi.class);
        ChatConnectionRequest request = new ChatConnectionRequest();
        request.setConnectionXAuthId(id);
        // The request runs asynchronously; its outcome reaches pendingStatusCallback through
        // DispatchingCallback, built with kind 1 and this adapter.
        api.requestChatConnection(request).enqueue(new DispatchingCallback(1, this, pendingStatusCallback));
    }
}
