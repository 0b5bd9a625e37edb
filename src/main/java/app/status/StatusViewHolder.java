/*
 * Holds one status row's views, looked up once by id from the item layout so the RecyclerView
 * adapter can rebind them without searching again: the friend's name, time, location and round
 * avatar, the container layout, and six image slots.
 */
package app.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StatusViewHolder extends RecyclerView.ViewHolder {
    /**
     * These map to iv1 through iv6 in order; findViewById returns null for any id the inflated
     * layout lacks.
     */
    public final ImageView image1, image2, image3, image4, image5, image6;
    public final TextView friendName, time, location;
    public final CircleImageView friendImage;
    public final ConstraintLayout container;

    public StatusViewHolder(View itemView) {
        super(itemView);
        friendName = itemView.findViewById(R.id.tv_friend_name);
        time = itemView.findViewById(R.id.tv_time);
        friendImage = itemView.findViewById(R.id.friend_img);
        container = itemView.findViewById(R.id.container);
        location = itemView.findViewById(R.id.tv_location);
        image1 = itemView.findViewById(R.id.iv1);
        image2 = itemView.findViewById(R.id.iv2);
        image3 = itemView.findViewById(R.id.iv3);
        image4 = itemView.findViewById(R.id.iv4);
        image5 = itemView.findViewById(R.id.iv5);
        image6 = itemView.findViewById(R.id.iv6);
    }
}
