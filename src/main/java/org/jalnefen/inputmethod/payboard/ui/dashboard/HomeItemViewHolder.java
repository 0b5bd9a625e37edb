/*
 * Holds the views of one home feed row, choosing which views to look up from the view type number.
 * Loader, trending tags, update prompt, ad and regular item rows each bind their own fields and
 * set the rest to null. Every path must do this because all fields are final and must be assigned
 * exactly once. Callers read only the fields that fit the row type.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.utils.FlowLayout;
import org.jalnefen.inputmethod.payboard.utils.DynamicHeightImageView;

public final class HomeItemViewHolder extends RecyclerView.ViewHolder {
	final public RelativeLayout adParentLayout;
	final public RelativeLayout parentLayout;
	final public ImageView productImage;
	final public DynamicHeightImageView dynamicProductImage;
	final public ImageView userImage;
	final public TextView titleText;
	final public TextView nameText;
	final public TextView locationText;
	final public TextView likeCountText;
	final public TextView viewCountText;
	final public TextView headingText;
	final public FlowLayout flowLayout;
	final public TextView updateAppText;

	public HomeItemViewHolder(int viewType, View itemView) {
		super(itemView);
		// The loader and ad view type numbers are FeedAdapter's.
		int loaderType = FeedAdapter.ITEM_PROGRESS_TYPE;
		// The checks run in order: loader first, then the literal types 5 and 6, then the ad type,
		// and anything else is a regular item. If ITEM_AD_TYPE were 5 or 6, the earlier branch
		// would win and the ad views would never be bound.
		if (viewType == loaderType) {
			ProgressBar progressBar = itemView.findViewById(R.id.progress_bar);
			adParentLayout = null;
			parentLayout = null;
			productImage = null;
			dynamicProductImage = null;
			userImage = null;
			titleText = null;
			nameText = null;
			locationText = null;
			likeCountText = null;
			viewCountText = null;
			headingText = null;
			flowLayout = null;
			updateAppText = null;
		} else if (viewType == 5) {
			RelativeLayout rlPinned = itemView.findViewById(R.id.rlTrendingTags);
			headingText = itemView.findViewById(R.id.txtHeading);
			flowLayout = itemView.findViewById(R.id.flowlayout);
			adParentLayout = null;
			parentLayout = null;
			productImage = null;
			dynamicProductImage = null;
			userImage = null;
			titleText = null;
			nameText = null;
			locationText = null;
			likeCountText = null;
			viewCountText = null;
			updateAppText = null;
		} else if (viewType == 6) {
			headingText = null;
			flowLayout = null;
			adParentLayout = null;
			parentLayout = null;
			productImage = null;
			dynamicProductImage = null;
			userImage = null;
			titleText = null;
			nameText = null;
			locationText = null;
			likeCountText = null;
			viewCountText = null;
			updateAppText = itemView.findViewById(R.id.tv_update_app);
		} else {
			int adType = FeedAdapter.ITEM_AD_TYPE;
			if (viewType == adType) {
				headingText = null;
				flowLayout = null;
				// Ad rows store R.id.iv_product_image in productImage as a plain ImageView, while
				// regular rows store the same id in dynamicProductImage, so which field holds the
				// picture depends on the type.
				productImage = itemView.findViewById(R.id.iv_product_image);
				dynamicProductImage = null;
				userImage = null;
				titleText = null;
				nameText = null;
				locationText = null;
				likeCountText = null;
				viewCountText = null;
				adParentLayout = itemView.findViewById(R.id.rlAdParent);
				parentLayout = null;
				updateAppText = null;
			} else {
				headingText = null;
				flowLayout = null;
				adParentLayout = null;
				productImage = null;
				updateAppText = null;
				dynamicProductImage = itemView.findViewById(R.id.iv_product_image);
				userImage = itemView.findViewById(R.id.iv_user_image);
				titleText = itemView.findViewById(R.id.title);
				nameText = itemView.findViewById(R.id.tv_name);
				locationText = itemView.findViewById(R.id.tv_location);
				parentLayout = itemView.findViewById(R.id.rlParent);
				likeCountText = itemView.findViewById(R.id.tv_like_count);
				viewCountText = itemView.findViewById(R.id.tv_view_count);
				CardView cardView = itemView.findViewById(R.id.card_view);
			}
		}
	}
}
