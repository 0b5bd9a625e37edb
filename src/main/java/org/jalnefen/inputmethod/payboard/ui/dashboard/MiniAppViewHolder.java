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

/**
 * Holds views for mini-app list rows. type picks the layout: 2 is a single mini-app card, 0 or 1 a
 * category grid, 3 a scratch-card list, 4 an auto-scrolling pager; other types bind nothing.
 */
public final class MiniAppViewHolder extends RecyclerView.ViewHolder {
	public TextView miniAppNameText, miniAppDescriptionText, tryNowText, addToHomeText, notForMeText;
	public RecyclerView recyclerView, scratchCardList;
	public TextView categoryTitleText, headingText;
	public View overlayProgress;
	public AutoScrollViewPager autoScrollPager;
	public CircleIndicator circleIndicator;
	public ImageView viewChangeImage;

	public MiniAppViewHolder(final Context C, View itemView, int type) {
		super(itemView);

		DividerItemDecoration dividerItemDecoration1;
		DividerItemDecoration dividerItemDecorator;
		// The dotted-line decorations are built and given drawables here, but neither is attached
		// to a RecyclerView in this constructor.
		dividerItemDecoration1 = new DividerItemDecoration(C, DividerItemDecoration.VERTICAL);
		dividerItemDecorator = new DividerItemDecoration(C, DividerItemDecoration.HORIZONTAL);
		Drawable mDivider = ContextCompat.getDrawable(C, R.drawable.dotted_tile_vertical_line);
		// getDrawable can return null; in that case the decoration keeps its default divider.
		if (mDivider != null) {
			dividerItemDecorator.setDrawable(mDivider);
		}

		Drawable divider_ = ContextCompat.getDrawable(C, R.drawable.dotted_tile_horizontel_line);
		if (divider_ != null) {
			dividerItemDecoration1.setDrawable(divider_);
		}

		int noErrorType = DaldeNixFragmentNew.NO_ERROR;
		if (type == 2) {
			miniAppNameText = itemView.findViewById(R.ViewIds.tvMiniAppName);
			miniAppDescriptionText = itemView.findViewById(R.ViewIds.tvMiniAppDescription);
			notForMeText = itemView.findViewById(R.ViewIds.tvNotForMe);
			addToHomeText = itemView.findViewById(R.ViewIds.tvAddToHome);
			tryNowText = itemView.findViewById(R.ViewIds.tvTryNow);
			overlayProgress = itemView.findViewById(R.ViewIds.overlayProgress);
		} else if (type== 0 || type== 1) {

			categoryTitleText = itemView.findViewById(R.ViewIds.tvCategoryOrTitle);
			recyclerView = itemView.findViewById(R.ViewIds.recyclerView);
			LinearLayout parentLayout = itemView.findViewById(R.ViewIds.parentLayout);
			viewChangeImage = itemView.findViewById(R.ViewIds.view_change);
			// The grid uses three columns in a NonScrollGridLayoutManager. The null check covers
			// layouts that have no recyclerView id.
			if (recyclerView!=null){
				recyclerView.setLayoutManager(new NonScrollGridLayoutManager(C, 3));
			}

		} else if (type == 3) {
			scratchCardList = itemView.findViewById(R.ViewIds.recycler_view_scratch_card);
		} else if(type == 4){
			autoScrollPager = itemView.findViewById(R.ViewIds.auto_scroll_view_pagerr);
			circleIndicator = itemView.findViewById(R.ViewIds.circle_indicator);
			CardView lotteryCard = itemView.findViewById(R.ViewIds.card_view);
			headingText = itemView.findViewById(R.ViewIds.txtHeading);
		}
	}
}
