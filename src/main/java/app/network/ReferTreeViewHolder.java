/*
 * Looks up the text views of one referral tree row once, so the adapter can bind them without
 * repeated findViewById calls.
 */
package app.network;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class ReferTreeViewHolder extends RecyclerView.ViewHolder {

    public final TextView nickName;
    public final TextView active;
    public final TextView total;
    public final TextView name;
    public final TextView amount;
    public final TextView bcoins;

    public ReferTreeViewHolder(View view) {
        super(view);
        // The rank text and the profile image are found but kept only in locals, so the adapter
        // has no handle to them.
        TextView indexRank = (TextView) view.findViewById(R.id.tv_index_rank);
        nickName = (TextView) view.findViewById(R.id.tv_nick_name);
        active = (TextView) view.findViewById(R.id.tv_active);
        total = (TextView) view.findViewById(R.id.tv_total);
        name = (TextView) view.findViewById(R.id.tv_name);
        amount = (TextView) view.findViewById(R.id.tv_amount);
        bcoins = (TextView) view.findViewById(R.id.tv_bcoins);
        ImageView profilePic = view.findViewById(R.id.iv_profile_pic);

    }
}
