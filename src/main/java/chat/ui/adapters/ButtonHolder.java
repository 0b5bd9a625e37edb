/*
 * Holds the views of one chat-list row so that binding code can reach them without looking each
 * one up again. The row combines two groups: the connection views (name, last message, time, city,
 * avatar, unread badge, divider) and a product ad section under adLayout. ConnectionAdapter2
 * creates this holder for every row and switches the ad section's visibility on or off by
 * position. Every view is looked up once, when the holder is built from a freshly inflated row.
 */
package chat.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ButtonHolder extends RecyclerView.ViewHolder {
    /**
     * Tinted icon container, shown when a connection has no image URL; its background is
     * recoloured per row.
     */
    public final android.widget.RelativeLayout imageContainer;
    public final ImageView userImage;
    public final TextView userName;
    public final TextView lastMessageText;
    public final TextView messageTime;
    public final TextView locationText;
    /**
     * Circular avatar that Glide loads when the connection has an image; its parent container is
     * circleContainer.
     */
    public final CircleImageView circleImage;
    public final RelativeLayout circleContainer;
    /**
     * Badge wrapper, hidden with INVISIBLE when the unread count is zero, so the row keeps its
     * layout space.
     */
    public final LinearLayout unreadLayout;
    public final TextView unreadCount;
    public final View parentLayout;
    public final View divider;

    public final ImageView thumbnail;
    public final TextView titleText;
    public final android.widget.TextView offerPriceText;
    public final android.widget.TextView mainPriceText;
    public final android.widget.TextView buyNowText;
    public final View adLayout;

    /**
     * Each field takes the view whose id matches in the inflated row; findViewById returns null
     * for an id the layout lacks. The locals are looked up but not kept.
     */
    public ButtonHolder(View itemView) {
        super(itemView);

        this.imageContainer = itemView.findViewById(R.id.lnr_user_image);
        this.userImage = itemView.findViewById(R.id.user_image);
        this.userName = itemView.findViewById(R.id.user_name);
        this.lastMessageText = itemView.findViewById(R.id.user_last_mesasge);
        this.messageTime = itemView.findViewById(R.id.mesage_time);
        this.locationText = itemView.findViewById(R.id.locationText);
        this.circleImage = itemView.findViewById(R.id.img_cri);
        ImageView onlineUserImage = itemView.findViewById(R.id.ivOnline_userimage);
        ImageView onlineCircleImage = itemView.findViewById(R.id.ivOnline_imgCircle);
        this.circleContainer = itemView.findViewById(R.id.rlCircle);
        this.unreadLayout = itemView.findViewById(R.id.lnrUnreadMsg);
        this.unreadCount = itemView.findViewById(R.id.txtCount);
        this.parentLayout = itemView.findViewById(R.id.parent_layout);
        this.divider = itemView.findViewById(R.id.divider);

        // Ad section views, filled only on rows where ConnectionAdapter2 places an ad.
        this.thumbnail = itemView.findViewById(R.id.iv_thumb);
        this.titleText = itemView.findViewById(R.id.tv_title);
        TextView adText = itemView.findViewById(R.id.text_ad);
        this.offerPriceText = itemView.findViewById(R.id.txtOfferPrice);
        this.mainPriceText = itemView.findViewById(R.id.txtMainPrice);
        this.buyNowText = itemView.findViewById(R.id.tv_buy_now);
        TextView stockLeftText = itemView.findViewById(R.id.tv_stock_left);
        // Container that is toggled VISIBLE or GONE to show or hide the whole ad section of a row.
        this.adLayout = itemView.findViewById(R.id.ad_layout);
    }
}
