/*
 * Holds the views for the mini app parts of a RecyclerView screen through two constructors. The
 * one-argument constructor binds a single mini app tile's icon, name, parent, overlay and loading
 * overlay. The three-argument one picks its views by a type number. Type 2 is one mini app with
 * its action texts, 0 or 1 is a category title with a nested list, 3 is a scratch card list and 4
 * is an auto-scrolling pager with a circle indicator. Fields that the chosen path does not bind
 * stay null.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolix.base.custom_view.NonScrollGridLayoutManager;
import com.money91.R;
import com.elrevik.common.custom_views.AutoScrollViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class MiniAppViewHolder extends RecyclerView.ViewHolder {
	public TextView miniAppNameText, miniAppDescriptionText, tryNowText, addToHomeText, notForMeText;
	public RecyclerView recyclerView, scratchCardList;
	public TextView categoryTitleText, headingText;
	public View overlayProgress;
	public AutoScrollViewPager autoScrollPager;
	public CircleIndicator circleIndicator;
	public ImageView viewChangeImage;
	// Views of a single mini app tile; any of them is null when the inflated layout lacks its id,
	// so callers check before use.
	public ImageView icon;
	public View loadingOverlay;
	public TextView name;
	public View overlay;
	public View parentLayout;

	public MiniAppViewHolder(View itemView) {
		super(itemView);
		this.icon = (ImageView) itemView.findViewById(R.id.ivMiniAppIcon);
		this.name = (TextView) itemView.findViewById(R.id.tvMiniAppName);
		this.parentLayout = itemView.findViewById(R.id.parentLayout);
		this.overlay = itemView.findViewById(R.id.overlay);
		this.loadingOverlay = itemView.findViewById(R.id.overlay_loading);
	}

	public MiniAppViewHolder(final Context C, View itemView, int type) {
		super(itemView);

		// A VERTICAL DividerItemDecoration draws lines between rows, so it takes the horizontal
		// dotted drawable. The HORIZONTAL one draws between columns and takes the vertical
		// drawable. If getDrawable returns null, that decoration keeps its default divider.
		DividerItemDecoration dividerItemDecoration1;
		DividerItemDecoration dividerItemDecorator;
		dividerItemDecoration1 = new DividerItemDecoration(C, DividerItemDecoration.VERTICAL);
		dividerItemDecorator = new DividerItemDecoration(C, DividerItemDecoration.HORIZONTAL);
		Drawable mDivider = ContextCompat.getDrawable(C, R.drawable.dotted_tile_vertical_line);
		if (mDivider != null) {
			dividerItemDecorator.setDrawable(mDivider);
		}

		Drawable divider_ = ContextCompat.getDrawable(C, R.drawable.dotted_tile_horizontel_line);
		if (divider_ != null) {
			dividerItemDecoration1.setDrawable(divider_);
		}

		int noErrorType = DaldeNixFragmentNew.NO_ERROR;
		if (type == 2) {
			miniAppNameText = itemView.findViewById(R.id.tvMiniAppName);
			miniAppDescriptionText = itemView.findViewById(R.id.tvMiniAppDescription);
			notForMeText = itemView.findViewById(R.id.tvNotForMe);
			addToHomeText = itemView.findViewById(R.id.tvAddToHome);
			tryNowText = itemView.findViewById(R.id.tvTryNow);
			overlayProgress = itemView.findViewById(R.id.overlayProgress);
		} else if (type== 0 || type== 1) {

			categoryTitleText = itemView.findViewById(R.id.tvCategoryOrTitle);
			recyclerView = itemView.findViewById(R.id.recyclerView);
			LinearLayout parentLayout = itemView.findViewById(R.id.parentLayout);
			viewChangeImage = itemView.findViewById(R.id.view_change);
			// The layout manager is set only when the layout has a recyclerView id, since
			// findViewById gives null otherwise. It is built with 3 as its count argument.
			if (recyclerView!=null){
				recyclerView.setLayoutManager(new NonScrollGridLayoutManager(C, 3));
			}

		} else if (type == 3) {
			scratchCardList = itemView.findViewById(R.id.recycler_view_scratch_card);
		} else if(type == 4){
			autoScrollPager = itemView.findViewById(R.id.auto_scroll_view_pagerr);
			circleIndicator = itemView.findViewById(R.id.circle_indicator);
			CardView lotteryCard = itemView.findViewById(R.id.card_view);
			headingText = itemView.findViewById(R.id.txtHeading);
		}
	}
}
