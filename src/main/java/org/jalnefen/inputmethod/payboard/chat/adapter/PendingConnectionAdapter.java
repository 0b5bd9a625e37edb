package org.jalnefen.inputmethod.payboard.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.velvovex.entity.ConnectionData;

import java.util.List;

import chat.ui.adapters.ConnectionRequestViewHolder;
import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.payboard.chat.model.ChatConnectionRequest;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The chat connection requests of PendingConnectionListFragment: each row shows who asked, and
 * accepts or declines the request on the server; an answered row leaves the list.
 */
public class PendingConnectionAdapter extends RecyclerView.Adapter<ConnectionRequestViewHolder> {
    private final Context context;
    private final List<ConnectionData> connections;

    public PendingConnectionAdapter(Context context, List<ConnectionData> connections) {
        this.context = context;
        this.connections = connections;
    }

    @Override
    public ConnectionRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConnectionRequestViewHolder(LayoutInflater.from(context).inflate(R.layout.pending_connection_user_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ConnectionRequestViewHolder holder, int position) {
        final ConnectionData connection = connections.get(position);
        holder.nameText.setText(connection.getName());
        if (holder.userCircleImage != null) {
            Glide.with(context).load(connection.getImage()).placeholder(R.drawable.placeholder_img).into(holder.userCircleImage);
        }
        holder.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answer(connection, true);
            }
        });
        holder.rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answer(connection, false);
            }
        });
    }

    private void answer(final ConnectionData connection, boolean accept) {
        ChatConnectionRequest request = new ChatConnectionRequest();
        request.setConnectionXAuthId(connection.getXmppUserId());
        ApiService apiService = ApiClient.getClientForChat(context).create(ApiService.class);
        Call<ResponseBody> call = accept ? apiService.acceptPendingChatConnections(request)
                : apiService.declinePendingChatConnections(request);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    int index = connections.indexOf(connection);
                    if (index >= 0) {
                        connections.remove(index);
                        notifyItemRemoved(index);
                    }
                } else {
                    Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return connections.size();
    }
}
