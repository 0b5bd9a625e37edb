/*
 * Caches the child views of one drawer row, binding only the views that the given view type's
 * layout holds. Type 0 is a menu row with a toggle, type 1 the version and contact-sync footer,
 * type 2 the profile header, and type 5 a row with an expandable community list. Fields not bound
 * for a type stay null, so callers must check for null or know the holder's type.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.custom_views.SwitchLocalized;

public final class DrawerViewHolder extends RecyclerView.ViewHolder {
    public SwitchCompat aiSwitch;
    public ImageView arrow;
    public CardView avatarFrame;
    public View bottomDivider;
    public RecyclerView communityRecycler;
    public SwitchLocalized contactSyncSwitch;
    public ImageView image;
    public ConstraintLayout itemClick;
    public TextView languageText;
    public TextView nameText;
    public TextView nickNameText;
    public ConstraintLayout parentLayout;
    public TextView privacyText;
    public ImageView scanButton;
    public TextView shortNameText;
    public TextView syncText;
    public TextView termsText;
    public TextView titleText;
    public View toggleLay;
    public View topDivider;
    public TextView versionName;
    public TextView versionNameSuffix;
    public ImageView userPic;
    public ImageView newBadge;

    /**
     * The int must match the view type the view was inflated for. findViewById returns null for an
     * id missing from that layout, and a view of a different class at a known id makes the cast
     * throw ClassCastException.
     */
    public DrawerViewHolder(int i, View view) {
        super(view);
        // Type 0 rows have a toggle area, an AI switch and a language label, besides the icon,
        // title, arrow, new badge and both dividers.
        if (i == 0) {
            this.image = (ImageView) view.findViewById(R.id.image);
            this.titleText = (TextView) view.findViewById(R.id.textView);
            this.toggleLay = view.findViewById(R.id.toggle_lay);
            this.arrow = (ImageView) view.findViewById(R.id.iv_arrow);
            this.parentLayout = (ConstraintLayout) view.findViewById(R.id.parent_lay);
            this.aiSwitch = (SwitchCompat) view.findViewById(R.id.switchAI);
            this.newBadge = (ImageView) view.findViewById(R.id.ivNew);
            this.bottomDivider = view.findViewById(R.id.view_bottom);
            this.topDivider = view.findViewById(R.id.view_top);
            this.languageText = (TextView) view.findViewById(R.id.tv_select_lang);
            return;
        }
        // Type 1 holds the version name and suffix, the contact-sync text and switch, and the
        // terms and privacy links.
        if (i == 1) {
            this.versionNameSuffix = (TextView) view.findViewById(R.id.tv_version_name_suffix);
            this.versionName = (TextView) view.findViewById(R.id.tv_version_name);
            this.syncText = (TextView) view.findViewById(R.id.txtSyncYourContact);
            this.contactSyncSwitch = (SwitchLocalized) view.findViewById(R.id.switch_contact_sync);
            this.termsText = (TextView) view.findViewById(R.id.tv_t_n_c);
            this.privacyText = (TextView) view.findViewById(R.id.tv_p_n_c);
            return;
        }
        // Type 2 holds the short name, name and nick name, the avatar and its card frame, and the
        // scan button. The parent_header lookup is kept only in a local variable, not in a field.
        if (i == 2) {
            this.shortNameText = (TextView) view.findViewById(R.id.tv_short_name);
            this.nameText = (TextView) view.findViewById(R.id.tv_name);
            this.nickNameText = (TextView) view.findViewById(R.id.tv_nick_name);
            this.userPic = (ImageView) view.findViewById(R.id.iv_user_pic);
            this.scanButton = (ImageView) view.findViewById(R.id.iv_scan);
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.parent_header);
            this.avatarFrame = (CardView) view.findViewById(R.id.frmUserIv);
            return;
        }
        // Any type other than 0, 1, 2 and 5 binds no views and leaves every field null.
        if (i != 5) {
            return;
        }
        // Type 5 shares the icon, title, arrow, badge and dividers of type 0. In place of the
        // toggle and switch it has the community RecyclerView and a click area.
        this.image = (ImageView) view.findViewById(R.id.image);
        this.titleText = (TextView) view.findViewById(R.id.textView);
        this.arrow = (ImageView) view.findViewById(R.id.iv_arrow);
        this.newBadge = (ImageView) view.findViewById(R.id.ivNew);
        this.bottomDivider = view.findViewById(R.id.view_bottom);
        this.topDivider = view.findViewById(R.id.view_top);
        this.communityRecycler = (RecyclerView) view.findViewById(R.id.rlViewCommunity);
        this.itemClick = (ConstraintLayout) view.findViewById(R.id.constClick);
    }
}
