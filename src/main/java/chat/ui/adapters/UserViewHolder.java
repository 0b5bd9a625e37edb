/*
 * Holds the views of one connection row. They are found by id once, when the holder is created, so
 * binding does not search the layout again. A lookup returns null if the inflated layout lacks
 * that id.
 */
package chat.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout imageContainer;
    public final ImageView userImage;
    public final ImageView selectIcon;
    public final TextView nameText;
    public final TextView cityText;
    public CircleImageView userCircularImage;
    public final View rootLayout;

    public UserViewHolder(View itemView) {
        super(itemView);
        imageContainer = itemView.findViewById(R.id.lnr_user_image);
        selectIcon = itemView.findViewById(R.id.selectImage);
        userImage = itemView.findViewById(R.id.user_image);
        nameText = itemView.findViewById(R.id.user_name);
        cityText = itemView.findViewById(R.id.locationText);
        userCircularImage = itemView.findViewById(R.id.img_cri);
        userCircularImage = itemView.findViewById(R.id.img_cri);
        avatarContainer = itemView.findViewById(R.id.rlCircle);
        rootLayout = itemView.findViewById(R.id.parent_layout);
    }

    /**
     * Assigned in the constructor above even though it is declared after it; Java allows a final
     * field to be set in any constructor, wherever the field is declared.
     */
    public final RelativeLayout avatarContainer;
}
