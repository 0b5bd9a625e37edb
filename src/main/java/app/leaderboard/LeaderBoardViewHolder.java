/*
 * RecyclerView row holder that looks up the rank, name, amount and reward TextViews once, so
 * binding code can set them directly.
 */
package app.leaderboard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class LeaderBoardViewHolder
    extends RecyclerView.ViewHolder
{
    /**
     * Field initializers run after super(ctx), so itemView is already set here.
     */
    public final TextView tvIndexRank = (TextView)itemView.findViewById(R.id.tv_index_rank);
    public final TextView tvName = (TextView)itemView.findViewById(R.id.tv_name);
    public final TextView tvAmount = (TextView)itemView.findViewById(R.id.tv_amount);
    public final TextView tvReward = (TextView)itemView.findViewById(R.id.tv_reward);

    public LeaderBoardViewHolder(View ctx)
    {
        super(ctx);
    }
}
