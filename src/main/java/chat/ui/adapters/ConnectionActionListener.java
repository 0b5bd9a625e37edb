/*
 * Handles clicks on a pending-connection row, with the action fixed at construction. Action 0
 * opens the user's profile, 1 accepts the request, 2 declines it, 3 sends an invitation to the
 * contact's number, and any other value acts on the row's current connection status. Each branch
 * reads the row's ConnectionData from the adapter's connections list at the holder's current
 * adapter position, so the click works on the entry now shown in that row. Requests are handed an
 * ActionResponseCallback, or, through the adapter's sendConnectionRequest, a
 * PendingStatusCallback; each gets the adapter and a small kind number.
 */
package chat.ui.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.money91.R;
import com.elrevik.common.models.InviteFrndRequestModel;
import com.elrevik.common.models.PhoneContactModelForApi;
import com.elrevik.common.models.chat.model.ChatConnectionRequest;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.videodetail.ChatConnectionStatus;
import com.elrevik.common.rest.PayBoardApi;

import network.RetrofitProvider;
import resources.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import app.profile.UserProfileDialogFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.PendingConnectionListActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import app.background.StringResolver;

public final class ConnectionActionListener
        implements View.OnClickListener {
    public final ConnectionRequestAdapter adapter;
    /**
     * Selects the switch branch in onClick; any value above 3 falls into the status branch.
     */
    public final int action;
    public final ConnectionRequestViewHolder viewHolder;

    public ConnectionActionListener(ConnectionRequestAdapter adapter, ConnectionRequestViewHolder viewHolder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                final ConnectionRequestAdapter adapter =
                        this.adapter;
                final ConnectionRequestViewHolder holder =
                        this.viewHolder;
                // The adapter-wide profileOpened flag stops repeated clicks from stacking more
                // profile dialogs. The dialog is only shown when the adapter's context is a
                // PendingConnectionListActivity, yet the flag is set either way.
                if (!adapter.profileOpened) {
                    UserProfileDialogFragment profileDialog = new UserProfileDialogFragment();
                    Bundle bundle = new Bundle();
                    // The dialog learns which user to show only through the XMPP_ID argument.
                    bundle.putString("XMPP_ID", ((ConnectionData) adapter.connections.get(holder.getAdapterPosition())).getXmppUserId());
                    profileDialog.setArguments(bundle);
                    if (adapter.context instanceof PendingConnectionListActivity) {
                        Context context = adapter.context;
                        profileDialog.show(((PendingConnectionListActivity) context).getSupportFragmentManager(), "openProfileDialog");
                    }
                    adapter.profileOpened = true;
                }
                // A DispatchRunnable of kind 2 is posted 2000 ms later on every click, whether or
                // not a dialog was opened just now. It runs on the looper of the thread that
                // handled the click.
                Handler handler = new Handler();
                Runnable r = new DispatchRunnable(adapter, 2);
                handler.postDelayed(r, 2000L);
                break;
            }
            case 1: {
                final ConnectionRequestAdapter adapter = this.adapter;
                // The position is read at click time rather than bind time, because rows may have
                // shifted since binding; the same position is also handed to the callback.
                int adapterPosition = this.viewHolder.getAdapterPosition();
                Context context = adapter.context;
                // Without a network the click is ignored silently here, unlike the invite branch,
                // which shows a dialog.
                if (AppUtils.isNetworkAvailable(context)) {
                    // The progress view is shown before the request, and nothing in this listener
                    // hides it again.
                    adapter.progressView.setVisibility(View.VISIBLE);
                    // Accept and decline build their client with a timeout argument of 30; invite
                    // uses the plain client instead.
                    PayBoardApi api = RetrofitProvider.getClientWithTimeout(context, 30L)
                            .create(PayBoardApi.class);
                    ChatConnectionRequest request = new ChatConnectionRequest();
                    request.setConnectionXAuthId(((ConnectionData) adapter.connections.get(adapterPosition)).getXmppUserId());
                    // The callback gets kind 1 for accept; decline passes 0 and invite passes 2 to
                    // the same callback class.
                    api.acceptChatConnection(request).enqueue(new ActionResponseCallback(adapter, adapterPosition, 1));
                }
                break;
            }
            case 2: {
                final ConnectionRequestAdapter adapter = this.adapter;
                int adapterPosition = this.viewHolder.getAdapterPosition();
                Context context = adapter.context;
                if (AppUtils.isNetworkAvailable(context)) {
                    adapter.progressView.setVisibility(View.VISIBLE);
                    PayBoardApi api = RetrofitProvider.getClientWithTimeout(context, 30L)
                            .create(PayBoardApi.class);
                    ChatConnectionRequest request = new ChatConnectionRequest();
                    request.setConnectionXAuthId(((ConnectionData) adapter.connections.get(adapterPosition)).getXmppUserId());
                    api.declineChatConnection(request).enqueue(new ActionResponseCallback(adapter, adapterPosition, 0));
                }
                break;
            }
            case 3: {
                final ConnectionRequestAdapter adapter = this.adapter;
                int adapterPosition = this.viewHolder.getAdapterPosition();
                Context context = adapter.context;
                if (AppUtils.isNetworkAvailable(context)) {
                    // The invite request wraps the single contact number in a one-element list,
                    // and no progress view is shown for it.
                    ArrayList<PhoneContactModelForApi> list = new ArrayList<>();
                    PhoneContactModelForApi contact = new PhoneContactModelForApi();
                    contact.setContactNo(((ConnectionData) adapter.connections.get(adapterPosition)).getContactNo());
                    list.add(contact);
                    InviteFrndRequestModel model = new InviteFrndRequestModel();
                    model.setInvitations(list);
                    RetrofitProvider.getClient(context).create(PayBoardApi.class).inviteFriend(model)
                            .enqueue(new ActionResponseCallback(adapter, adapterPosition, 2));
                } else {
                    DialogUtils.getInstance();
                    DialogUtils.showNoInternetDialog(context);
                }
                break;
            }
            default: {
                List connections =
                        this.adapter.connections;
                // The status is compared case-insensitively with the enum's toString. PENDING only
                // shows an alert, DECLINED and NOT_PAIRED show an alert and then send a new
                // connection request, and any other non-null status does nothing.
                String status = ((ConnectionData) connections.get(this.viewHolder.getAdapterPosition())).getChatConnectionStatus();
                Context context = this.adapter.context;
                View progress = this.adapter.progressView;
                if (status != null) {
                    status = ((ConnectionData) connections.get(this.viewHolder.getAdapterPosition())).getChatConnectionStatus();
                    if (status.equalsIgnoreCase(ChatConnectionStatus.PENDING.toString())) {
                        DialogUtils.showAlertDialog(
                                context,
                                ResourceUtils.getString(R.string.alert_message, context),
                                ResourceUtils.getString(R.string.pending_message, context));
                    } else {

                        status = ((ConnectionData) connections.get(this.viewHolder.getAdapterPosition())).getChatConnectionStatus();
                        if (status.equalsIgnoreCase(ChatConnectionStatus.DECLINED.toString())) {
                            DialogUtils.showAlertDialog(
                                    context,
                                    StringResolver.getString(R.string.alert_message, context),
                                    StringResolver.getString(R.string.pending_message, context));
                            progress.setVisibility(View.VISIBLE);
                            String str = ((ConnectionData) connections.get(this.viewHolder.getAdapterPosition())).getXmppUserId();
                            // The callback is built with kind 0 here, 1 for NOT_PAIRED and 2 for a
                            // null status, so one class serves all three request paths.
                            PendingStatusCallback pc = new PendingStatusCallback(
                                    this.adapter, this.viewHolder, 0);
                            this.adapter.sendConnectionRequest(context, str, pc);
                        } else {
                            String nextStatus = ((ConnectionData) connections.get(this.viewHolder.getAdapterPosition())).getChatConnectionStatus();
                            if (nextStatus.equalsIgnoreCase(ChatConnectionStatus.NOT_PAIRED.toString())) {
                                DialogUtils.showAlertDialog(
                                        context,
                                        StringResolver.getString(R.string.alert_message, context),
                                        StringResolver.getString(R.string.pending_message, context));
                                progress.setVisibility(View.VISIBLE);
                                String xmppUserId = ((ConnectionData) connections.get(this.viewHolder.getAdapterPosition())).getXmppUserId();
                                PendingStatusCallback statusCallback = new PendingStatusCallback(
                                        this.adapter, this.viewHolder, 1);
                                this.adapter.sendConnectionRequest(context, xmppUserId, statusCallback);
                            }
                        }
                    }
                } else {
                    // A null status goes straight to a new request, with the progress view shown
                    // and no alert.
                    progress.setVisibility(View.VISIBLE);
                    String xmppUserId = ((ConnectionData) connections.get(this.viewHolder.getAdapterPosition())).getXmppUserId();
                    PendingStatusCallback callback = new PendingStatusCallback(this.adapter, this.viewHolder, 2);
                    this.adapter.sendConnectionRequest(context, xmppUserId, callback);
                }
                break;
            }
        }
    }
}
