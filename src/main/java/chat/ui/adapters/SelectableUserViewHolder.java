/*
 * Holds the views of one selectable user row: a name, a circular image with its container, a
 * tinted icon container with its icon, and a selection mark. Each view is looked up once, when the
 * holder is built from an inflated row, and is cast to its expected widget type.
 */
package chat.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class SelectableUserViewHolder extends RecyclerView.ViewHolder {

    public final ImageView circleIcon;
    public final RelativeLayout circleContainer;
    public final TextView nameText;
    public final RelativeLayout imageContainer;
    public final ImageView selectImage;
    public final ImageView userImage;

    /**
     * If the view behind an id is not of the cast type, a ClassCastException is thrown at
     * construction; an id the layout lacks leaves the field null.
     */
    public SelectableUserViewHolder(View itemView) {
        super(itemView);

        View imageContainer = itemView.findViewById(R.id.lnr_user_image);
        this.imageContainer = (RelativeLayout) imageContainer;

        View circleContainer = itemView.findViewById(R.id.rlCircle);
        this.circleContainer = (RelativeLayout) circleContainer;

        View userImage = itemView.findViewById(R.id.user_image);
        this.userImage = (ImageView) userImage;

        View circleIcon = itemView.findViewById(R.id.img_cri);
        this.circleIcon = (ImageView) circleIcon;

        View nameText = itemView.findViewById(R.id.nameTextView);
        this.nameText = (TextView) nameText;

        View selectImage = itemView.findViewById(R.id.selectImage);
        this.selectImage = (ImageView) selectImage;
    }
}
