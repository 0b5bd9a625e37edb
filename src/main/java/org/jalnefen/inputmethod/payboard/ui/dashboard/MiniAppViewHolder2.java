/*
 * Holds the child views of one dashboard list row and looks up only the views for the row's type.
 * Type 2 binds the name, description, not-for-me, add-to-home and try-now texts and a progress
 * overlay. Types 0 and 1 bind the app-row views. Type 4 binds an auto-scrolling pager with its
 * circle indicator and heading. Fields outside the chosen set stay null, so adapter code must read
 * only the fields for the row's type.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.custom_views.AutoScrollViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class MiniAppViewHolder2 extends RecyclerView.ViewHolder {
    public TextView addToHomeText;
    public TextView adText;
    public TextView appNameText;
    public AutoScrollViewPager autoScrollPager;
    public TextView categoryOrTitleText;
    public TextView headingText;
    public View dividerView;
    public View dotView;
    public ImageView viewChangeImage;
    public TextView miniAppDescription;
    public TextView miniAppName;
    public TextView newText;
    public CircleIndicator pageIndicator;
    public ViewGroup nameInfoLayout;
    public TextView notForMeText;
    public View overlayComingSoon;
    public View overlayProgress;
    public View parentLayout;
    public ImageView iconImage;
    public ImageView infoImage;
    public TextView tryNowText;

    /**
     * i is the adapter's view type for view and has to match the inflated layout, because each id
     * is looked up without a check and an absent id leaves its field null.
     */
    public MiniAppViewHolder2(int i, View view) {
        super(view);
        int noError = DaldeNixFragmentNew.NO_ERROR;
        if (i == 2) {
            this.miniAppName = (TextView) view.findViewById(R.id.tvMiniAppName);
            this.miniAppDescription = (TextView) view.findViewById(R.id.tvMiniAppDescription);
            this.notForMeText = (TextView) view.findViewById(R.id.tvNotForMe);
            this.addToHomeText = (TextView) view.findViewById(R.id.tvAddToHome);
            this.tryNowText = (TextView) view.findViewById(R.id.tvTryNow);
            this.overlayProgress = view.findViewById(R.id.overlayProgress);
        } else {
            int isAppRow;
            if (i == 0 || i == 1) {
                isAppRow = 1;
            } else {
                isAppRow = 0;
            }
            // Types 0 and 1 share all of these views. Only type 0 also has the view_change image,
            // so a type 1 row leaves viewChangeImage null.
            if (isAppRow != 0) {
                this.categoryOrTitleText = (TextView) view.findViewById(R.id.tvCategoryOrTitle);
                this.iconImage = (ImageView) view.findViewById(R.id.ivMiniAppIcon);
                this.nameInfoLayout = (ViewGroup) view.findViewById(R.id.rlMiniAppNameInfo);
                this.adText = (TextView) view.findViewById(R.id.tvAd);
                this.dotView = view.findViewById(R.id.dot);
                this.appNameText = (TextView) view.findViewById(R.id.tvAppName);
                this.miniAppDescription = (TextView) view.findViewById(R.id.tvMiniAppDescription);
                this.newText = (TextView) view.findViewById(R.id.tvNew);
                this.overlayComingSoon = view.findViewById(R.id.overlayComingSoon);
                this.parentLayout = view.findViewById(R.id.clParent);
                this.infoImage = (ImageView) view.findViewById(R.id.ivInfo);
                this.dividerView = view.findViewById(R.id.divider);
                if (i == 0) {
                    this.viewChangeImage = (ImageView) view.findViewById(R.id.view_change);
                }
            } else {
                // Any type other than 0, 1, 2 and 4, such as 3, ends here with every field null.
                if (i == 4) {
                    this.autoScrollPager = (AutoScrollViewPager) view.findViewById(R.id.auto_scroll_view_pagerr);
                    this.pageIndicator = (CircleIndicator) view.findViewById(R.id.circle_indicator);
                    this.headingText = (TextView) view.findViewById(R.id.txtHeading);

                    CardView cardView = (CardView) view.findViewById(R.id.card_view);
                }
            }
        }
    }
}
