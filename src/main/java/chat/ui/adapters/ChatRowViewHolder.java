/*
 * Holds the views of one chat list row. They are looked up once by id when the holder is built, so
 * an adapter can fill them on each bind without searching the view tree again. Every stored field
 * is public and final and is set only in the constructor. Each stored view except the ad container
 * is cast straight to its widget type, so the inflated layout must contain views of those types
 * under these ids.
 */
package chat.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.utils.SmartTextView;

public final class ChatRowViewHolder
        extends RecyclerView.ViewHolder {
    public final View adLayout;
    public final ImageView checkIcon;
    public final TextView headingText;
    public final TextView locationText;
    /**
     * Cast to SmartTextView rather than TextView, so the row layout must use that class for this
     * id or construction fails with a ClassCastException.
     */
    public final SmartTextView lastMessage;
    public final ConstraintLayout parentLayout;
    public final TextView messageTime;
    public final ImageView muteIcon;
    public final RelativeLayout userImageLayout;
    public final ImageView userAvatar;
    public final TextView unreadCount;
    public final LinearLayout unreadMessageLayout;
    public final TextView userName;
    public final FrameLayout selectLayout;
    /**
     * findViewById returns null when an id is absent from the inflated layout, and nothing here
     * checks for that. A field can therefore end up null for a layout that lacks the view, and the
     * failure shows only when the adapter touches it.
     */
    public ChatRowViewHolder(View view) {
        super(view);
        View adImageView = view.findViewById(R.id.selectLayoutMe);
        this.selectLayout = (FrameLayout) adImageView;
        View v = view.findViewById(R.id.headingText);
        this.headingText = (TextView) v;
        View v2 = view.findViewById(R.id.parentLayout);
        this.parentLayout = (ConstraintLayout) v2;
        View v3 = view.findViewById(R.id.lnr_user_image);
        this.userImageLayout = (RelativeLayout) v3;
        View v4 = view.findViewById(R.id.user_actuary_image);
        this.userAvatar = (ImageView) v4;
        View v5 = view.findViewById(R.id.user_name);
        this.userName = (TextView) v5;
        View v6 = view.findViewById(R.id.locationText);
        this.locationText = (TextView) v6;
        View v7 = view.findViewById(R.id.last_mesasge);
        this.lastMessage = (SmartTextView) v7;
        View v8 = view.findViewById(R.id.mesage_time);
        this.messageTime = (TextView) v8;
        View v9 = view.findViewById(R.id.lnrUnreadMsg);
        this.unreadMessageLayout = (LinearLayout) v9;
        View v10 = view.findViewById(R.id.txtCount);
        this.unreadCount = (TextView) v10;
        ImageView toolbar = (ImageView) view.findViewById(R.id.iv_thumb);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView adText = (TextView) view.findViewById(R.id.text_ad);
        TextView offerPrice = (TextView) view.findViewById(R.id.txtOfferPrice);
        TextView mainPrice = (TextView) view.findViewById(R.id.txtMainPrice);
        TextView buyBtn = (TextView) view.findViewById(R.id.tv_buy_now);
        TextView stockText = (TextView) view.findViewById(R.id.tv_stock_left);
        // The ad container is kept as a plain View, so callers can toggle its visibility but need
        // a cast for any layout-specific method.
        View adView = view.findViewById(R.id.ad_layout);
        this.adLayout = adView;
        View check = view.findViewById(R.id.check);
        this.checkIcon =  (ImageView) check;
        View mute = view.findViewById(R.id.iv_mute);
        this.muteIcon = (ImageView) mute;
    }
}
