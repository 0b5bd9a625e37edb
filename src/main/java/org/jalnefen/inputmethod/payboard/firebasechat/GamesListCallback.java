package org.jalnefen.inputmethod.payboard.firebasechat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrevik.common.models.tournaments.BattleData;
import com.money91.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The games the other user can be challenged to (ChatActivity's games strip); a tap sends the challenge. */
public final class GamesListCallback implements Callback<List<BattleData>> {
    public final ChatActivity activity;

    public GamesListCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<BattleData>> call, Response<List<BattleData>> response) {
        List<BattleData> games = response.body();
        if (!response.isSuccessful() || games == null || activity.isFinishing()) {
            return;
        }
        RecyclerView gamesList = activity.findViewById(R.id.gamesList);
        gamesList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_game, parent, false);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                BattleData game = games.get(position);
                ((TextView) holder.itemView.findViewById(R.id.gameRowName)).setText(game.getGameName());
                Glide.with(activity).load(game.getGameIconUrl()).placeholder(R.drawable.placeholder_img)
                        .into((ImageView) holder.itemView.findViewById(R.id.gameRowIcon));
                holder.itemView.setOnClickListener(v -> activity.requestForGame(game));
            }

            @Override
            public int getItemCount() {
                return games.size();
            }
        });
    }

    @Override
    public void onFailure(Call<List<BattleData>> call, Throwable t) {
    }
}
