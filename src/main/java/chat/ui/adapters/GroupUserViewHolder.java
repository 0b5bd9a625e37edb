/*
 * Looks up the views of one group_user_item row once. GroupUserAdapter then sets the title,
 * prices, image and timer, and attaches listeners to the parent layout and the share icon.
 */
package chat.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.customwidgets.TimerTextView;

public final class GroupUserViewHolder extends RecyclerView.ViewHolder
{
    public final RelativeLayout parentLayout;
    public final ImageView userImage, shareIcon;
    public final TextView titleText, sellingPriceText, groupPriceText;
    /**
     * TimerTextView whose setTimer receives the group's expiry value on each bind.
     */
    public final TimerTextView timerText;

    public GroupUserViewHolder (View view)
    {
        super(view);
        parentLayout = view.findViewById(R.id.parent_layout);
        userImage = view.findViewById(R.id.ivUserImage);
        shareIcon = view.findViewById(R.id.ivShare);
        titleText = view.findViewById(R.id.txtTitle);
        sellingPriceText = view.findViewById(R.id.txtSellingPrice);
        groupPriceText = view.findViewById(R.id.txtGroupPrice);
        TextView mall91Text = view.findViewById(R.id.txtMall91);
        timerText = view.findViewById(R.id.txtTimeLeft);
    }
}
