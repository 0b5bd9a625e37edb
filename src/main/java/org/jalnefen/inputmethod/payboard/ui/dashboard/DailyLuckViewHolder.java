/*
 * Holds the child views for one row of the daily luck section in a RecyclerView, choosing which
 * views to look up from the view type number. The constructor maps that number through
 * DailyLuckDataViewType.fromInteger and, for each layout kind, binds only the views that kind's
 * layout carries; every other field is set to null. Binders therefore read just the fields that
 * match the row's type. A loading row, or a type with no case of its own, yields a holder whose
 * fields are all null.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.models.app_home.DailyLuckDataViewType;

public final class DailyLuckViewHolder extends RecyclerView.ViewHolder {
	final public LinearLayout firstLayout;
	final public LinearLayout secondLayout;
	final public LinearLayout thirdLayout;
	final public LinearLayout firstUnlockStrip;
	final public LinearLayout secondUnlockStrip;
	final public LinearLayout thirdUnlockStrip;
	final public TextView firstScratchText;
	final public TextView secondScratchText;
	final public TextView thirdScratchText;
	final public CardView lotteryCard;
	final public ImageView dailyUserImage;
	final public TextView dailyNameText;
	final public ImageView weeklyUserImage;
	final public TextView weeklyNameText;
	final public ImageView monthlyUserImage;
	final public TextView monthlyNameText;
	final public RelativeLayout cardClickLayout;
	final public LinearLayout weeklyLayout;
	final public LinearLayout monthlyLayout;
	final public RecyclerView scratchCardList;
	final public TextView seeHowText;
	final public TextView headingText;

	/**
	 * All 22 fields are final, so Java requires each switch branch, default included, to assign
	 * every one exactly once. Adding a field means adding an assignment to all six branches. A new
	 * view type needs its own case, or it falls to default and gets no views.
	 */
	public DailyLuckViewHolder(final int viewType, final View itemView) {
		super(itemView);
		switch (DailyLuckDataViewType.fromInteger(viewType)) {
			// Loading row: only the progress bar is looked up, into a local, so every field stays
			// null.
			case LOADING:
				ProgressBar progressBar = itemView.findViewById(R.id.progress_bar);
				dailyUserImage = null;
				dailyNameText  = null;
				weeklyUserImage = null;
				weeklyNameText = null;
				monthlyUserImage = null;
				monthlyNameText = null;
				cardClickLayout = null;
				headingText = null;
				weeklyLayout = null;
				monthlyLayout = null;
				lotteryCard = null;
				firstLayout = null;
				secondLayout = null;
				thirdLayout = null;
				firstUnlockStrip = null;
				secondUnlockStrip = null;
				thirdUnlockStrip = null;
				firstScratchText = null;
				secondScratchText = null;
				thirdScratchText = null;
				scratchCardList = null;
				seeHowText = null;
				break;
			// Winner row: the daily, weekly and monthly image and name pairs, the click layout,
			// the heading and the weekly and monthly containers are bound, ten fields in all. The
			// daily container is looked up only into a local, and findViewById still gives null
			// for any id the inflated layout lacks.
			case SCRATCH_CARD_WEEKLY_MONTHLY_ASYNC:
				dailyUserImage = itemView.findViewById(R.id.ivUserDaily);
				dailyNameText  = itemView.findViewById(R.id.txtNameDaily);
				weeklyUserImage = itemView.findViewById(R.id.ivUserWeekly);
				weeklyNameText = itemView.findViewById(R.id.txtNameWeekly);
				monthlyUserImage = itemView.findViewById(R.id.ivUserMonthly);
				monthlyNameText = itemView.findViewById(R.id.txtNameMonthly);
				cardClickLayout = itemView.findViewById(R.id.cardViewClick);
				headingText = itemView.findViewById(R.id.txtHeading);
				LinearLayout dailyLayout = itemView.findViewById(R.id.lnrDaily);
				weeklyLayout = itemView.findViewById(R.id.lnrWeekly);
				monthlyLayout = itemView.findViewById(R.id.lnrMonthly);
				lotteryCard = null;
				firstLayout = null;
				secondLayout = null;
				thirdLayout = null;
				firstUnlockStrip = null;
				secondUnlockStrip = null;
				thirdUnlockStrip = null;
				firstScratchText = null;
				secondScratchText = null;
				thirdScratchText = null;
				scratchCardList = null;
				seeHowText = null;
				break;
			// Wheel card: only headingText and lotteryCard are kept as fields, while the carousel
			// text and icon go into locals.
			case LUCKY_WHEEL_CARD_ASYNC:
				dailyUserImage = null;
				dailyNameText  = null;
				weeklyUserImage = null;
				weeklyNameText = null;
				monthlyUserImage = null;
				monthlyNameText = null;
				cardClickLayout = null;
				// R.id.txtHeading is looked up by four of the types, so headingText is the one
				// field that more than one layout fills.
				headingText = itemView.findViewById(R.id.txtHeading);
				weeklyLayout = null;
				monthlyLayout = null;

				lotteryCard = itemView.findViewById(R.id.cardViewClickLottery);
				TextView carouselText = itemView.findViewById(R.id.tv_carousel_text);
				ImageView iconImage = itemView.findViewById(R.id.iv_icon);
				firstLayout = null;
				secondLayout = null;
				thirdLayout = null;
				firstUnlockStrip = null;
				secondUnlockStrip = null;
				thirdUnlockStrip = null;
				firstScratchText = null;
				secondScratchText = null;
				thirdScratchText = null;
				scratchCardList = null;
				seeHowText = null;
				break;
			// Future scratch cards: three slots, each with a layout, an unlock strip and a scratch
			// text, so the first, second and third fields line up by position, plus headingText.
			case FUTURE_SCRATCH_CARD_ASYNC:
				dailyUserImage = null;
				dailyNameText  = null;
				weeklyUserImage = null;
				weeklyNameText = null;
				monthlyUserImage = null;
				monthlyNameText = null;
				cardClickLayout = null;
				headingText = itemView.findViewById(R.id.txtHeading);
				weeklyLayout = null;
				monthlyLayout = null;
				lotteryCard = null;
				firstLayout = itemView.findViewById(R.id.lnrFirst);
				secondLayout = itemView.findViewById(R.id.lnrSecond);
				thirdLayout = itemView.findViewById(R.id.lnrThird);
				firstUnlockStrip = itemView.findViewById(R.id.lnrFirstUnlockStrip);
				secondUnlockStrip = itemView.findViewById(R.id.lnrSecondUnlockStrip);
				thirdUnlockStrip = itemView.findViewById(R.id.lnrThirdUnlockStrip);
				firstScratchText = itemView.findViewById(R.id.txtFirstScratch);
				secondScratchText = itemView.findViewById(R.id.txtSecondScratch);
				thirdScratchText = itemView.findViewById(R.id.txtThirdScratch);
				scratchCardList = null;
				seeHowText = null;
				break;
			// Lucky scratch row: headingText, the nested scratchCardList and seeHowText are bound.
			case LUCKY_SCRATCH_CARD_ASYNC:
				dailyUserImage = null;
				dailyNameText  = null;
				weeklyUserImage = null;
				weeklyNameText = null;
				monthlyUserImage = null;
				monthlyNameText = null;
				cardClickLayout = null;
				headingText = itemView.findViewById(R.id.txtHeading);
				weeklyLayout = null;
				monthlyLayout = null;
				lotteryCard = null;
				TextView scratchHeadingText = itemView.findViewById(R.id.tvLuckyScratchHeading);
				firstLayout = null;
				secondLayout = null;
				thirdLayout = null;
				firstUnlockStrip = null;
				secondUnlockStrip = null;
				thirdUnlockStrip = null;
				firstScratchText = null;
				secondScratchText = null;
				thirdScratchText = null;
				scratchCardList = itemView.findViewById(R.id.recycler_view_scratch_card);
				seeHowText = itemView.findViewById(R.id.tv_see_how);
				break;
			// Any type without its own case lands here with every field null, the same result as
			// LOADING.
			default:
				dailyUserImage = null;
				dailyNameText  = null;
				weeklyUserImage = null;
				weeklyNameText = null;
				monthlyUserImage = null;
				monthlyNameText = null;
				cardClickLayout = null;
				headingText = null;
				weeklyLayout = null;
				monthlyLayout = null;
				lotteryCard = null;
				firstLayout = null;
				secondLayout = null;
				thirdLayout = null;
				firstUnlockStrip = null;
				secondUnlockStrip = null;
				thirdUnlockStrip = null;
				firstScratchText = null;
				secondScratchText = null;
				thirdScratchText = null;
				scratchCardList = null;
				seeHowText = null;
				break;
		}
	}
}
