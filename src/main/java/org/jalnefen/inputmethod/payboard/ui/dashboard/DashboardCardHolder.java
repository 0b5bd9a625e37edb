/*
 * Holds the child views of one card in the dashboard RecyclerView, where each card type inflates
 * its own layout. The constructor turns the integer view type into an AppHomeDataViewType and, in
 * one switch branch per type or per group of types sharing a layout shape, looks up that layout's
 * children by id and stores them in public fields. Fields that the matching branch does not assign
 * stay null, so binding code must read only the fields that belong to the holder's type. Several
 * fields are shared by many types and point into whichever layout was inflated. The Context
 * argument is used only to set up the utility card grid.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.money91.R;
import com.elrevik.common.custom_views.AutoScrollViewPager;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.app_home.AppHomeDataViewType;
import com.shuhart.stepview.StepView;

import me.relex.circleindicator.CircleIndicator;

import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer;
import org.jalnefen.inputmethod.payboard.customwidgets.GridSpacingItemDecoration;
import org.jalnefen.inputmethod.payboard.customwidgets.TimerView;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * A final holder with no methods besides its constructor. All of its state lives in public fields
 * that adapter code reads and writes directly. RecyclerView keeps a created holder and reuses it
 * for later binds, so the lookups below run once per created view rather than on every bind.
 */
public final class DashboardCardHolder extends RecyclerView.ViewHolder {
    /**
     * Set by TAB_REWARDS_CARD_ASYNC and USER_REWARDS_ASYNC, both from the flParent id, and null
     * for every other type. Like every field here, it starts null and is filled only by the branch
     * for a matching type.
     */
    public FrameLayout parentFrame;
    /**
     * Filled from the same exploreItemsRV id by EXLPORE_ROVI_SUPER_APP_ASYNC and
     * EARN_REWARDS_CARD_ASYNC, so a binder can treat the list alike for both types.
     */
    public RecyclerView exploreItemsList;
    /**
     * Read from ivHelpVideo by EXLPORE_ROVI_SUPER_APP_ASYNC, EARN_REWARDS_CARD_ASYNC, the
     * EARN_M91_DAILY_ASYNC group, TRADE_BURN_M91_ASYNC, TRADE_STAKE_M91_ASYNC and
     * USE_M91_DAILY_FOR_NEW_ASYNC.
     */
    public ImageView HelpVideoImage;
    /**
     * Looked up from the txtTitle id by LUCKY_SCRATCH_CARD_ASYNC, the four M91 heading branches
     * and both explore-list branches. UTILITY_CARD_ASYNC reads that same id into a local variable
     * instead, so this field stays null for the utility card.
     */
    public TextView txtTitle;
    /**
     * Set only by UTILITY_CARD_ASYNC. That branch also attaches a four-column grid layout manager
     * and a spacing decoration, so binders get the list already configured.
     */
    public RecyclerView userCardList;
    /**
     * These four fields are filled together by TAB_REWARDS_CARD_ASYNC, alongside parentFrame.
     */
    public LinearLayout tabParentLayout;
    public TextView popularOnRoviText;
    public TextView earnRewardsText;
    public TextView useRewardsText;
    /**
     * This field and collectLayout and timeSpentText are set only by TIME_SPENT_CARD_ASYNC. That
     * branch also fills the shared time, collectText and yesterdayM91ValueText fields.
     */
    public RelativeLayout timeSpentLayout;
    /**
     * Shared by the four M91 heading branches and TIME_SPENT_CARD_ASYNC, each of which reads
     * txtTime from its own layout.
     */
    public TextView time;
    public LinearLayout collectLayout;
    /**
     * Assigned from txtCollect by EARN_CRYPTO_FROM_MESSAGING_ASYNC, TIME_SPENT_CARD_ASYNC and the
     * four M91 heading branches. The view it refers to therefore depends on the holder's type.
     */
    public TextView collectText;
    /**
     * Set by the four M91 heading branches and by TIME_SPENT_CARD_ASYNC, all from
     * txtYesterdayM91Value.
     */
    public TextView yesterdayM91ValueText;
    public TextView timeSpentText;
    /**
     * Filled by the shared APF_GAMES, APF_BILLS and APF_KYC branch, together with
     * bannerAppsFlyerButton and goToMainScreenText.
     */
    public ImageView bannerAppsFlyerImage;
    public TextView bannerAppsFlyerButton;
    public TextView goToMainScreenText;
    /**
     * This field and bannerLayout are set only by KYC_BANNER_ASYNC.
     */
    public ImageView kycBannerImage;
    public ConstraintLayout bannerLayout;
    /**
     * The two dot images and their container are filled only by EXLPORE_ROVI_SUPER_APP_ASYNC.
     * EARN_REWARDS_CARD_ASYNC shares the explore list but leaves these three null.
     */
    public ImageView dot1Image;
    public ImageView dot2Image;
    public LinearLayout dotsLayout;
    /**
     * The most widely shared field. Every branch that assigns it reads the txtHeading id, so it
     * points at the heading of whichever layout the holder was built for. GRID, ANALYTICS,
     * CONFIRM_ORDER, MALL_PRODUCT and the horizontal-products branches leave it null.
     */
    public TextView headingText;
    /**
     * This field, subTitleText, spaceView, timerLayoutView, yesterdayM91Text,
     * yesterdayRewardsLayout and the three simpleAdvance fields are filled by the same four M91
     * heading branches. Code that handles one of those layouts can rely on all of them being
     * looked up.
     */
    public View homeHeadingView;
    public TextView subTitleText;
    public View spaceView;
    /**
     * These four are set only by USE_M91_DAILY_FOR_NEW_ASYNC, which takes them in place of the
     * totals and trade fields that the burn and stake branches set.
     */
    public TextView payBillText;
    public TextView sellForCashText;
    public TextView sellNowText;
    public TextView payNowText;
    public View timerLayoutView;
    public TextView yesterdayM91Text;
    public RelativeLayout yesterdayRewardsLayout;
    public LinearLayout simpleAdvanceLayout;
    public TextView simpleAdvanceText;
    public ImageView simpleAdvanceImage;
    /**
     * The total and today value and label fields are filled by both TRADE_BURN_M91_ASYNC and
     * TRADE_STAKE_M91_ASYNC.
     */
    public TextView totalM91ValueText;
    public TextView totalM91LabelText;
    public TextView todayM91ValueText;
    public TextView todayM91LabelText;
    /**
     * Set from txtTrade by the burn and stake branches. The burn branch adds burnToRoviText and
     * the stake branch adds stakeText, so only one of those two is non-null for a given holder.
     */
    public TextView tradeText;
    public TextView stakeText;
    public TextView burnToRoviText;
    /**
     * Only the EARN_M91_DAILY_ASYNC group, which also covers USE_M91_DAILY_ASYNC and
     * GROW_YOUR_ROVI_ASYNC, fills this generic list. Other types whose list also has the
     * recycler_view id store it in their own field instead, such as gridList,
     * productsHorizontalList or saveItemsList.
     */
    public RecyclerView recyclerView;
    /**
     * Set only by TELEGRAM_CHANNEL_ASYNC, from recyclerViewCommunity.
     */
    public RecyclerView communityRecyclerView;
    /**
     * The eight market fields and the two ConstraintLayouts are filled only by
     * CURRENT_MARKET_ASYNC. Each of the two sides gets a current value, a high, a low and a
     * percent text inside its own layout.
     */
    public TextView roviValue;
    public TextView roviHighValue;
    public TextView roviLowValue;
    public TextView roviPercentValue;
    public TextView mpointValue;
    public TextView mpointHighValue;
    public TextView mpointLowValue;
    public TextView mpointPercentValue;
    public ConstraintLayout roviLayout;
    public ConstraintLayout mpointLayout;
    /**
     * These fields, down to addToWalletText, belong to HOME_TOP_WALLETS_ASYNC. That branch also
     * reads a current-market-price text into a local variable rather than a field.
     */
    public TextView rValueText;
    public TextView mValueText;
    public TextView rewardsText;
    public TextView roviText;
    public TextView usdtText;
    public TextView fiatValueText;
    /**
     * Three tappable frames, set only by HOME_TOP_WALLETS_ASYNC from the rButton, mButton and
     * fiatButton ids.
     */
    public FrameLayout rButtonFrame;
    public FrameLayout mButtonFrame;
    public FrameLayout fiatButtonFrame;
    public TextView rPercentageText;
    public TextView mBurnToRoviText;
    public TextView rTradeText;
    public LinearLayout tradeClickLayout;
    public TextView addToWalletText;
    /**
     * Set only by NARROW_SLIDER_ASYNC. It is the only view that type exposes.
     */
    public AutoScrollViewPager narrowSliderPager;
    /**
     * The gift, join and free texts are set only by EARN_ROVI_FROM_CONTACTS, which also fills
     * constParentLayout.
     */
    public TextView giftFreeRoviText;
    public TextView joinRoviText;
    public TextView completelyFreeText;
    public TextView giftNowText;
    /**
     * Shared by USER_JOURNEY and EARN_ROVI_FROM_CONTACTS, both reading constParent, so it refers
     * to a different layout for each of those types.
     */
    public ConstraintLayout constParentLayout;
    /**
     * The cash-back fields, including the StepView and the icon, are set only by
     * MOBY_ADS_CASHBACK_CARD_ASYNC.
     */
    public TextView offerNameText;
    public TextView descriptionText;
    public TextView cashBackAmountText;
    public StepView cashBackStepView;
    /**
     * Read from the txtEsimatedCashBackDate id, whose spelling must match the layout for the
     * lookup to succeed.
     */
    public TextView estimatedCashBackDateText;
    /**
     * Filled from the viewAll id, so a layout change that renames that id leaves this field null.
     */
    public TextView trackCashBack;
    public ImageView cashBackIcon;
    /**
     * The minting, time-spent, claim and last-sync texts come only from MINTING_POWER. That branch
     * also reads the minting layout into a local variable.
     */
    public TextView mintingValueText;
    public TextView mintingText;
    public TextView timeSpentValueText;
    public TextView timeSpentLabelText;
    public TextView claimRewardsText;
    public TextView lastSyncTimeText;
    /**
     * This field and the fields through disabledOverlay are set only by USER_JOURNEY, together
     * with headingText and constParentLayout.
     */
    public LinearLayout expandLayout;
    public ImageView expandImage;
    public LinearLayout inflateLayout;
    public View stepsLayoutView;
    public ImageView stepsImage;
    public TextView stepsText;
    public TextView instructionText;
    public TextView startText;
    public ImageView completedImage;
    public FrameLayout disabledOverlay;
    /**
     * The FD and USDT FD texts, images and cards are set only by INVEST_CRYPTO_FOR_BEST_RETURNS.
     */
    public TextView ivNameText;
    public TextView fdReturnText;
    public TextView investNowFdText;
    public ImageView fdImage;
    public TextView usdtFdText;
    public TextView usdtFdReturnText;
    public TextView investNowUsdtFdText;
    public ImageView usdtFdImage;
    public CardView fdCardView;
    public CardView usdtFdCardView;
    /**
     * The six cpv, iv and gl fields are filled from identical ids by both
     * TRADE_CRYPTO_AT_BEST_PRICES_ASYNC and INVEST_CRYPTO_FOR_BEST_RETURNS. Binding code for these
     * values can work on either type.
     */
    public TextView cpvText;
    public TextView ivText;
    public TextView glText;
    public TextView cpvValueText;
    public TextView ivValueText;
    public TextView glValueText;
    /**
     * Set only by the invest branch from layInvest. The next field is set only by the trade branch
     * from layTradeInvest, so exactly one of the two is looked up per holder.
     */
    public View investLayoutView;
    public View tradeInvestLayoutView;
    /**
     * Each of these three lists belongs to a single type: SPEND_REWARDS_TO_GET_DISCOUNT_ASYNC,
     * EARN_CRYPTO_FROM_GAMES_ASYNC and EARN_CRYPTO_FROM_COMMUNITIES_ASYNC, respectively.
     */
    public RecyclerView spendRewardsList;
    public RecyclerView cryptoGamesList;
    public RecyclerView cryptoCommunitiesList;
    /**
     * The explore card and its title, description and button texts are set by
     * EARN_CRYPTO_FROM_COMMUNITIES_ASYNC, from the generic title, description and explore ids.
     */
    public CardView exploreCardView;
    public TextView exploreTitleText;
    public TextView exploreDescriptionText;
    public TextView exploreButtonText;
    /**
     * These fields, down to totalFiatText, are filled only by EARN_CRYPTO_FROM_MESSAGING_ASYNC.
     * That branch also sets the shared headingText and collectText.
     */
    public TextView todayMValueText;
    public TextView todayRValueText;
    public TextView spendM91RewardsText;
    public TextView tradeRoviText;
    public TextView todayTextM;
    public TextView todayTextR;
    public RelativeLayout keyboardHookLayout;
    public TextView setupNowKeyboardText;
    public TextView fiatAddText;
    public TextView totalFiatValueText;
    public TextView totalFiatText;
    /**
     * Set only by NATIVE_APP_DOWNLOAD_APP, along with downloadBtn.
     */
    public ImageView appCardImage;
    public Button downloadBtn;
    /**
     * Read from ll_parent by the SAVE_ON_SHOP_ASYNC/SAVE_ON_GAMES_ASYNC branch, by
     * WIN_PRODUCT_FROM_MALL_ASYNC and by FAV_SHOP_ASYNC.
     */
    public View parentView;
    public RecyclerView shopRecyclerView;
    /**
     * Set only by INMOBI_BANNER_AD. The surrounding container is read into a local variable, so it
     * is reachable only through this view's own parents.
     */
    public MyAdViewContainer adViewContainer;
    /**
     * Each pager and its CircleIndicator are set together by one branch: SHOP_ADS for this pair
     * and MINI_APP_ACTION_CARD_ASYNC for the action-card pair.
     */
    public AutoScrollViewPager shopAdsPager;
    public CircleIndicator shopAdsIndicator;
    public AutoScrollViewPager actionCardPager;
    public CircleIndicator actionCardIndicator;
    /**
     * Shared by the save branches and WIN_PRODUCT_FROM_MALL_ASYNC, as are saveGifImage,
     * saveEarnByTitleText and saveItemsList. heading2View, heading3View and keyValueItemsLayout
     * are set only by the save branches.
     */
    public View heading1View;
    public ImageView saveGifImage;
    public TextView saveEarnByTitleText;
    public RecyclerView saveItemsList;
    public LinearLayout keyValueItemsLayout;
    public View heading2View;
    public View heading3View;
    /**
     * This field and headingWithViewAllText are filled only by the save branches, so they are null
     * for WIN_PRODUCT_FROM_MALL_ASYNC.
     */
    public TextView helpVideoText;
    public TextView headingWithViewAllText;
    /**
     * Set by the horizontal-products branch from tv_view_all and by the save branch from
     * tvViewAll. The two layouts use different ids for the same field.
     */
    public TextView viewAllText;
    /**
     * FUTURE_SCRATCH_CARD_ASYNC fills three parallel sets: a card layout, an unlock strip and a
     * text for each of the first, second and third card.
     */
    public LinearLayout firstScratchLayout;
    public LinearLayout secondScratchLayout;
    public LinearLayout thirdScratchLayout;
    public LinearLayout firstUnlockStripLayout;
    public LinearLayout secondUnlockStripLayout;
    public LinearLayout thirdUnlockStripLayout;
    public TextView firstScratchText;
    public TextView secondScratchText;
    public TextView thirdScratchText;
    /**
     * Read from the tv_title id by PERSONALIZED_PRODUCT. Other types store that same id in
     * titleText or mallTitleText, so a binder has to pick the field that matches the holder's
     * type.
     */
    public TextView personalizedTitleText;
    public View topView;
    public RelativeLayout cardParentLayout;
    /**
     * The two product containers of PERSONALIZED_PRODUCT. Each first and second child field is
     * looked up inside its own container.
     */
    public View secondProductView;
    public View firstProductView;
    public ImageView firstProductImage;
    public TextView firstProductNameText;
    public TextView firstSellingPriceText;
    public TextView firstMrpText;
    public TextView firstShopNameText;
    public TextView firstCheapProductMsgText;
    public TextView firstNoRatingText;
    public RatingBar firstRatingBar;
    public TextView firstTotalRatingText;
    public ImageView secondProductImage;
    public TextView secondProductNameText;
    public TextView secondSellingPriceText;
    public TextView secondMrpText;
    public TextView secondShopNameText;
    public TextView secondCheapProductMsgText;
    public TextView secondNoRatingText;
    public RatingBar secondRatingBar;
    public TextView secondTotalRatingText;
    /**
     * Set only by LUCKY_WHEEL_CARD_ASYNC, from cardViewClickLottery.
     */
    public CardView lotteryCardView;
    /**
     * Shared by CARD and LUCKY_WHEEL_CARD_ASYNC, both reading iv_icon.
     */
    public ImageView iconImage;
    /**
     * Filled from the same recyclerView id by FAV_MINI_APP_VIEW and DAILY_TOOLS_ASYNC. Those two
     * branches assign identical fields.
     */
    public RecyclerView daldeNixList;
    /**
     * Set from parent_layout by CARD and TIMER_ASYNC, and from parentLayout by FAV_MINI_APP_VIEW
     * and DAILY_TOOLS_ASYNC.
     */
    public View parentLayoutView;
    /**
     * A plain ViewPager, set only by EXPIRED_GROUP_ORDER_ASYNC. The other carousel types use
     * AutoScrollViewPager fields instead.
     */
    public ViewPager shopItemPager;
    /**
     * Set by MINIAPP_CAROUSEL_V2, by both CAROUSEL_IMAGES cases and by EXPIRED_GROUP_ORDER_ASYNC.
     * It pairs with autoScrollPager for the first three of these types and with shopItemPager for
     * the last.
     */
    public CircleIndicator circleIndicator;
    /**
     * The confirm-order fields, down to confirmLayout, are set only by CONFIRM_ORDER.
     */
    public ImageView confirmProductImage;
    public TextView confirmProductTitleText;
    public TextView cancelOrderText;
    public TextView confirmOrderButton;
    public TextView orderMessageText;
    public TextView orderStateText;
    public TextView priceText;
    public ConstraintLayout confirmLayout;
    /**
     * The daily, weekly and monthly images and names, plus cardClickLayout and the weekly and
     * monthly containers, come only from SCRATCH_CARD_WEEKLY_MONTHLY_ASYNC.
     */
    public ImageView dailyUserImage;
    public TextView dailyNameText;
    public ImageView weeklyUserImage;
    public TextView weeklyNameText;
    public ImageView monthlyUserImage;
    public TextView monthlyNameText;
    public RelativeLayout cardClickLayout;
    public LinearLayout weeklyLayout;
    public LinearLayout monthlyLayout;
    /**
     * These five texts and referralClickLayout are filled only by REFERRAL_NETWORK_ASYNC_V2.
     */
    public TextView airDropsText;
    public TextView activeCountText;
    public ConstraintLayout referralClickLayout;
    public TextView dailyReferralTokenText;
    public TextView referralText;
    public TextView airDropText;
    /**
     * This field and seeHowText are set only by LUCKY_SCRATCH_CARD_ASYNC, which also fills
     * txtTitle.
     */
    public RecyclerView scratchCardList;
    public TextView seeHowText;
    public TextView seeAllText;
    /**
     * MALL_PRODUCT stores its tv_title view here rather than in titleText.
     */
    public TextView mallTitleText;
    public RelativeLayout titleLayout;
    public View loadingOverlay;
    /**
     * The first product's fields in MALL_PRODUCT, searched from the whole itemView. The matching
     * product2 fields below are searched inside product2View.
     */
    public TextView productNameText;
    public TextView peopleBoughtText;
    public ConstraintLayout productLayout;
    public ImageView productImage;
    public TextView discountText;
    public TextView sellingPriceText;
    public TextView myPriceText;
    public RatingBar ratingBar;
    public TextView totalRatingText;
    public TextView noRatingText;
    /**
     * The second product container of MALL_PRODUCT. It must exist in that layout, because every
     * product2 child lookup calls findViewById on it.
     */
    public View product2View;
    public TextView product2NameText;
    public TextView product2PeopleBoughtText;
    public ConstraintLayout product2Layout;
    public ImageView product2Image;
    public TextView product2DiscountText;
    public TextView product2SellingPriceText;
    public TextView product2MyPriceText;
    public RatingBar product2RatingBar;
    public TextView product2TotalRatingText;
    public TextView product2NoRatingText;
    /**
     * Filled by five types that share one layout shape: PRODUCTS_HORIZONTAL_ASYNC,
     * MALL_BRANDS_CARD_ASYNC, TRENDING_VIDEO, HORIZONTAL_TREND_GAMES_ASYNC and
     * TRENDING_VIDEO_ASYNC.
     */
    public RecyclerView productsHorizontalList;
    /**
     * Read from tv_title by ANALYTICS, GRID and the five horizontal-products types.
     */
    public TextView titleText;
    public RelativeLayout colorCardLayout;
    /**
     * Set by MINIAPP_CAROUSEL_V2 from auto_scroll_view_pager and by the CAROUSEL_IMAGES cases from
     * auto_scroll_view_pagerr. The two layouts use different ids for it.
     */
    public AutoScrollViewPager autoScrollPager;
    /**
     * Set only by GRID. Unlike userCardList, it gets no layout manager here.
     */
    public RecyclerView gridList;
    public AutoScrollViewPager topEarnersPager;
    /**
     * Set only by TIMER_ASYNC, along with the app icon, name, description and card fields.
     */
    public TimerView timerView;
    public ImageView appIconImage;
    public TextView appNameText;
    public TextView cardDescriptionText;
    /**
     * TIMER_ASYNC stores its card_view here. CARD reads the same id into carouselCardView, and the
     * CAROUSEL_IMAGES cases read it into a local variable.
     */
    public CardView cardView;
    public LinearLayout contentLayout;
    /**
     * Filled only by ANALYTICS from the fl_placeholer id, with contentLayout and specialOfferText.
     */
    public ShimmerFrameLayout shimmerLayout;
    public TextView specialOfferText;
    /**
     * This field, btnAction and the two how-it-works views are set only by IMAGE.
     */
    public ImageView bannerImage;
    public Button btnAction;
    public TextView howItWorksText;
    public RelativeLayout howItWorksLayout;
    /**
     * The carousel name, text and card fields are filled only by CARD.
     */
    public TextView carouselAppNameText;
    public TextView carouselText;
    public CardView carouselCardView;
    /**
     * The permission icon, title, description, accept and deny views are set only by PERMISSION.
     * The accept and deny views are typed TextView.
     */
    public ImageView permissionIcon;
    public TextView permissionTitleText;
    public TextView permissionDescriptionText;
    public TextView acceptText;
    public TextView denyText;
    /**
     * UPPER_STRIPS fills the three strip views, the two progress bars, the texts and the pincode
     * field. No other type sets any of them.
     */
    public View completeProfileView;
    public View enterPincodeView;
    public View updateAvailableView;
    public ProgressBar profileProgressBar;
    public ProgressBar pincodeProgressBar;
    public TextView completeProfileText;
    public TextView updateText;
    public TextView updateAvailableText;
    public EditText pincodeEditText;
    /** The simple/advanced home list switch (HomeItemClickListener2): its icon and label. */
    public ImageView toggleIcon;
    public TextView toggleLabel;

    /**
     * The inflated layout in itemView must match viewType, because each branch assumes its ids
     * exist and casts what it finds. A view of another class under one of those ids makes the cast
     * throw ClassCastException, and a missing id leaves the field null. context is read only in
     * the UTILITY_CARD_ASYNC branch.
     */
    public DashboardCardHolder(Context context, View itemView, int viewType) {
        // Java requires the superclass constructor call first. It stores itemView, which every
        // branch then searches.
        super(itemView);
        // Converting to the enum lets the switch below name each card type. Enum constants that
        // have no case of their own go to default.
        AppHomeDataViewType dataViewType = AppHomeDataViewType.fromInteger(viewType);
        switch (dataViewType){
            // Only this branch sets the profile, pincode and update views, including the EditText
            // used for pincode entry.
            case UPPER_STRIPS: {
                this.completeProfileView = itemView.findViewById(R.id.rl_complete_profile);
                this.enterPincodeView = itemView.findViewById(R.id.rlEnterPincode);
                this.updateAvailableView = itemView.findViewById(R.id.rl_update_available);
                this.profileProgressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
                this.pincodeProgressBar = (ProgressBar) itemView.findViewById(R.id.progressBarPincode);
                this.completeProfileText = (TextView) itemView.findViewById(R.id.tv_complete_profile);
                this.updateText = (TextView) itemView.findViewById(R.id.txtUpdate);
                this.updateAvailableText = (TextView) itemView.findViewById(R.id.tv_update_available);
                this.pincodeEditText = (EditText) itemView.findViewById(R.id.etPincode);
                break;
            }

            // Nothing else sets the permission fields. accept and deny are looked up from ids that
            // start with iv_ but are cast to TextView.
            case PERMISSION: {
                this.permissionIcon = (ImageView) itemView.findViewById(R.id.iv_permission_icon);
                this.permissionTitleText = (TextView) itemView.findViewById(R.id.tv_permission_title);
                this.permissionDescriptionText = (TextView) itemView.findViewById(R.id.tv_permission_description);
                this.acceptText = (TextView) itemView.findViewById(R.id.iv_accept);
                this.denyText = (TextView) itemView.findViewById(R.id.iv_deny);
                break;
            }

            // A carousel with its heading. This case shares autoScrollPager and circleIndicator
            // with the CAROUSEL_IMAGES cases but reads a different pager id.
            case MINIAPP_CAROUSEL_V2: {
                this.autoScrollPager = (AutoScrollViewPager) itemView.findViewById(R.id.auto_scroll_view_pager);
                this.circleIndicator = (CircleIndicator) itemView.findViewById(R.id.circle_indicator);
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                break;
            }

            // Looks up the carousel card views and the shared iconImage, parentLayoutView and
            // headingText fields from this layout.
            case CARD: {
                this.iconImage = (ImageView) itemView.findViewById(R.id.iv_icon);
                this.carouselAppNameText = (TextView) itemView.findViewById(R.id.tv_app_name_carousel);
                this.carouselText = (TextView) itemView.findViewById(R.id.tv_carousel_text);
                this.carouselCardView = (CardView) itemView.findViewById(R.id.card_view);
                this.parentLayoutView = itemView.findViewById(R.id.parent_layout);
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                break;
            }

            // The banner image, action button and how-it-works views are unique to this type, and
            // headingText is shared.
            case IMAGE: {
                this.bannerImage = (ImageView) itemView.findViewById(R.id.image_view);
                this.btnAction = (Button) itemView.findViewById(R.id.btn_action);
                this.howItWorksText = (TextView) itemView.findViewById(R.id.tv_how_it_works);
                this.howItWorksLayout = (RelativeLayout) itemView.findViewById(R.id.rl_how_it_works);
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                break;
            }

            // Leaves headingText null. The title for this type is in titleText instead.
            case ANALYTICS: {
                this.titleText = (TextView) itemView.findViewById(R.id.tv_title);
                this.contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_content);
                this.shimmerLayout = (ShimmerFrameLayout) itemView.findViewById(R.id.fl_placeholer);
                this.specialOfferText = (TextView) itemView.findViewById(R.id.tv_special_offer);
                break;
            }

            // Sets parentLayoutView and cardView from this layout. Binders for other card types
            // find cardView null.
            case TIMER_ASYNC: {
                this.timerView = (TimerView) itemView.findViewById(R.id.timer_view);
                this.appIconImage = (ImageView) itemView.findViewById(R.id.iv_app_icon);
                this.appNameText = (TextView) itemView.findViewById(R.id.tv_app_name);
                ImageView closeImage = (ImageView) itemView.findViewById(R.id.iv_close);
                this.cardDescriptionText = (TextView) itemView.findViewById(R.id.tv_description);
                this.parentLayoutView = itemView.findViewById(R.id.parent_layout);
                this.cardView = (CardView) itemView.findViewById(R.id.card_view);
                break;
            }

            // Stores its pager in topEarnersPager rather than autoScrollPager, so code written for
            // the carousel types won't find it there.
            case TOP_EARNERS: {
                this.topEarnersPager = (AutoScrollViewPager) itemView.findViewById(R.id.auto_scroll_view_pager_winner_list);
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                break;
            }

            // Only a title and a list. The list is left without a layout manager, unlike the
            // utility grid.
            case GRID: {
                this.titleText = (TextView) itemView.findViewById(R.id.tv_title);
                this.gridList = (RecyclerView) itemView.findViewById(R.id.recycler_view);
                break;
            }

            // This block is empty and has no break, so CAROUSEL_IMAGES_ASYNC falls through and
            // binds exactly the same fields as CAROUSEL_IMAGES_ASYNC_V2.
            case CAROUSEL_IMAGES_ASYNC: {
            }
            // The lookups for both CAROUSEL_IMAGES types: the pager from auto_scroll_view_pagerr,
            // the shared indicator and the heading.
            case CAROUSEL_IMAGES_ASYNC_V2: {
                this.autoScrollPager = (AutoScrollViewPager) itemView.findViewById(R.id.auto_scroll_view_pagerr);
                this.circleIndicator = (CircleIndicator) itemView.findViewById(R.id.circle_indicator);
                CardView carouselCard = (CardView) itemView.findViewById(R.id.card_view);
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                break;
            }

            // This empty block, like the three after it, has no break. All five types from here
            // down fall through to the lookups under TRENDING_VIDEO_ASYNC.
            case PRODUCTS_HORIZONTAL_ASYNC: {
            }
            case MALL_BRANDS_CARD_ASYNC: {
            }
            case TRENDING_VIDEO: {
            }
            case HORIZONTAL_TREND_GAMES_ASYNC: {
            }
            // The shared body for the five horizontal-list types. Each of their layouts must
            // provide recycler_view, tv_title, tv_view_all and card_view_for_color for these
            // fields to be non-null.
            case TRENDING_VIDEO_ASYNC: {
                this.productsHorizontalList = (RecyclerView) itemView.findViewById(R.id.recycler_view);
                this.titleText = (TextView) itemView.findViewById(R.id.tv_title);
                this.viewAllText = (TextView) itemView.findViewById(R.id.tv_view_all);
                this.colorCardLayout = (RelativeLayout) itemView.findViewById(R.id.card_view_for_color);
                break;
            }

            // No field is assigned for this type, so binders have only itemView to work with.
            case LOADING: {
                ProgressBar loadingBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
                break;
            }

            // Like LOADING, it assigns no field. A binder that needs the sticky tabs has to find
            // them through itemView itself.
            case STICKY_HEADER: {
                TabLayout stickyTabs = (TabLayout) itemView.findViewById(R.id.sticky_tabs);
                RelativeLayout stickyLayout = (RelativeLayout) itemView.findViewById(R.id.rl);
                break;
            }

            // Two products side by side with the same child ids. The first product's views are
            // searched from itemView, which returns the first match in tree order, and the second
            // product's views are searched inside product2View.
            case MALL_PRODUCT: {
                this.seeAllText = (TextView) itemView.findViewById(R.id.tv_see_all);
                this.mallTitleText = (TextView) itemView.findViewById(R.id.tv_title);
                this.titleLayout = (RelativeLayout) itemView.findViewById(R.id.title_lay);
                this.loadingOverlay = itemView.findViewById(R.id.overlay_loading);
                this.productNameText = (TextView) itemView.findViewById(R.id.tv_product_name);
                this.peopleBoughtText = (TextView) itemView.findViewById(R.id.tv_people_bought);
                TextView myCostText = (TextView) itemView.findViewById(R.id.tv_my_cost);
                this.productLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_parent);
                this.productImage = (ImageView) itemView.findViewById(R.id.iv_product_image);
                this.discountText = (TextView) itemView.findViewById(R.id.tv_discount);
                this.sellingPriceText = (TextView) itemView.findViewById(R.id.tv_selling_price);
                this.myPriceText = (TextView) itemView.findViewById(R.id.tv_my_price);
                RelativeLayout progressLayout = (RelativeLayout) itemView.findViewById(R.id.progress_lay);
                this.ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
                RelativeLayout ratingLayout = (RelativeLayout) itemView.findViewById(R.id.ratingLay);
                this.totalRatingText = (TextView) itemView.findViewById(R.id.tvTotalRating);
                this.noRatingText = (TextView) itemView.findViewById(R.id.tvNoRatingYet);
                this.product2View = itemView.findViewById(R.id.product2);
                // Searching inside product2View instead of itemView is what keeps these fields
                // from resolving to the first product's views, since both share tv_product_name
                // and the other child ids.
                this.product2NameText = (TextView) this.product2View.findViewById(R.id.tv_product_name);
                this.product2PeopleBoughtText = (TextView) this.product2View.findViewById(R.id.tv_people_bought);
                TextView myCost2Text = (TextView) this.product2View.findViewById(R.id.tv_my_cost);
                this.product2Layout = (ConstraintLayout) this.product2View.findViewById(R.id.cl_parent);
                this.product2Image = (ImageView) this.product2View.findViewById(R.id.iv_product_image);
                this.product2DiscountText = (TextView) this.product2View.findViewById(R.id.tv_discount);
                this.product2SellingPriceText = (TextView) this.product2View.findViewById(R.id.tv_selling_price);
                this.product2MyPriceText = (TextView) this.product2View.findViewById(R.id.tv_my_price);
                RelativeLayout progress2Layout = (RelativeLayout) this.product2View.findViewById(R.id.progress_lay);
                this.product2RatingBar = (RatingBar) this.product2View.findViewById(R.id.ratingBar);
                RelativeLayout rating2Layout = (RelativeLayout) this.product2View.findViewById(R.id.ratingLay);
                this.product2TotalRatingText = (TextView) this.product2View.findViewById(R.id.tvTotalRating);
                this.product2NoRatingText = (TextView) this.product2View.findViewById(R.id.tvNoRatingYet);
                break;
            }

            // Sets txtTitle and scratchCardList. Its tv_see_how view goes to seeHowText.
            case LUCKY_SCRATCH_CARD_ASYNC: {
                this.scratchCardList = (RecyclerView) itemView.findViewById(R.id.recycler_view_scratch_card);
                this.seeHowText = (TextView) itemView.findViewById(R.id.tv_see_how);
                TextView luckyScratchHeading = (TextView) itemView.findViewById(R.id.tvLuckyScratchHeading);
                this.txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
                break;
            }

            // Reads its heading and referral views. This is the only branch that sets
            // referralClickLayout.
            case REFERRAL_NETWORK_ASYNC_V2: {
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.airDropsText = (TextView) itemView.findViewById(R.id.txtAirDrops);
                this.activeCountText = (TextView) itemView.findViewById(R.id.activeCount);
                this.referralClickLayout = (ConstraintLayout) itemView.findViewById(R.id.constReferralClick);
                this.dailyReferralTokenText = (TextView) itemView.findViewById(R.id.txtDailyReferralToken);
                this.referralText = (TextView) itemView.findViewById(R.id.tv_referral);
                this.airDropText = (TextView) itemView.findViewById(R.id.tv_air_drop);
                break;
            }

            // The three period columns share one card click layout. The user image and name fields
            // follow the same Daily, Weekly, Monthly naming in their ids.
            case SCRATCH_CARD_WEEKLY_MONTHLY_ASYNC: {
                this.dailyUserImage = (ImageView) itemView.findViewById(R.id.ivUserDaily);
                this.dailyNameText = (TextView) itemView.findViewById(R.id.txtNameDaily);
                this.weeklyUserImage = (ImageView) itemView.findViewById(R.id.ivUserWeekly);
                this.weeklyNameText = (TextView) itemView.findViewById(R.id.txtNameWeekly);
                this.monthlyUserImage = (ImageView) itemView.findViewById(R.id.ivUserMonthly);
                this.monthlyNameText = (TextView) itemView.findViewById(R.id.txtNameMonthly);
                this.cardClickLayout = (RelativeLayout) itemView.findViewById(R.id.cardViewClick);
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                LinearLayout dailyLayout = (LinearLayout) itemView.findViewById(R.id.lnrDaily);
                this.weeklyLayout = (LinearLayout) itemView.findViewById(R.id.lnrWeekly);
                this.monthlyLayout = (LinearLayout) itemView.findViewById(R.id.lnrMonthly);
                break;
            }

            // Every confirm-order field is set only here. The order progress bar goes into a local
            // variable, not a field.
            case CONFIRM_ORDER: {
                this.confirmProductImage = (ImageView) itemView.findViewById(R.id.ivConfirmProductImage);
                this.confirmProductTitleText = (TextView) itemView.findViewById(R.id.txtConfirmProductTitle);
                this.cancelOrderText = (TextView) itemView.findViewById(R.id.btnCancelOrder);
                // The confirm control from btnConfirmOrder is held as a TextView. A Button also
                // fits, since Button extends TextView.
                this.confirmOrderButton = (TextView) itemView.findViewById(R.id.btnConfirmOrder);
                this.orderMessageText = (TextView) itemView.findViewById(R.id.orderMessageTextView);
                this.orderStateText = (TextView) itemView.findViewById(R.id.orderStateTextView);
                this.priceText = (TextView) itemView.findViewById(R.id.txtPrice);
                this.confirmLayout = (ConstraintLayout) itemView.findViewById(R.id.confirmLayout);
                ProgressBar orderProgressBar = (ProgressBar) itemView.findViewById(R.id.orderCardProgressBar);
                break;
            }

            // Pairs the plain shopItemPager with the shared circleIndicator, so circleIndicator
            // refers to a different pager here than in the carousel cases.
            case EXPIRED_GROUP_ORDER_ASYNC: {
                this.shopItemPager = (ViewPager) itemView.findViewById(R.id.shop_item_view_pager);
                this.circleIndicator = (CircleIndicator) itemView.findViewById(R.id.circle_indicator);
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                break;
            }

            // This branch and DAILY_TOOLS_ASYNC make the same three lookups with the same ids, so
            // the two types can share binding code.
            case FAV_MINI_APP_VIEW: {
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.daldeNixList = (RecyclerView) itemView.findViewById(R.id.recyclerView);
                this.parentLayoutView = itemView.findViewById(R.id.parentLayout);
                break;
            }

            // The same lookups as FAV_MINI_APP_VIEW, kept as a separate case.
            case DAILY_TOOLS_ASYNC: {
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.daldeNixList = (RecyclerView) itemView.findViewById(R.id.recyclerView);
                this.parentLayoutView = itemView.findViewById(R.id.parentLayout);
                break;
            }

            // Sets lotteryCardView and the shared iconImage. The carousel text view is read into a
            // local variable here, so carouselText stays null for this type.
            case LUCKY_WHEEL_CARD_ASYNC: {
                this.lotteryCardView = (CardView) itemView.findViewById(R.id.cardViewClickLottery);
                TextView carouselTextView = (TextView) itemView.findViewById(R.id.tv_carousel_text);
                this.iconImage = (ImageView) itemView.findViewById(R.id.iv_icon);
                break;
            }

            // Gets both product containers first, then searches each for the same set of child
            // ids. The order of the two container lookups does not matter, since both come from
            // itemView.
            case PERSONALIZED_PRODUCT: {
                this.personalizedTitleText = (TextView) itemView.findViewById(R.id.tv_title);
                this.topView = itemView.findViewById(R.id.view_top);
                this.cardParentLayout = (RelativeLayout) itemView.findViewById(R.id.card_parent_lay);
                this.secondProductView = itemView.findViewById(R.id.pro2);
                this.firstProductView = itemView.findViewById(R.id.pro1);
                // Each of the nine first-product fields is searched inside firstProductView. This
                // works only if the pro1 id exists; otherwise these calls are made on null.
                this.firstProductImage = (ImageView) this.firstProductView.findViewById(R.id.ivProductImage);
                this.firstProductNameText = (TextView) this.firstProductView.findViewById(R.id.tvProductName);
                this.firstSellingPriceText = (TextView) this.firstProductView.findViewById(R.id.tvSellingPrice);
                this.firstMrpText = (TextView) this.firstProductView.findViewById(R.id.tvMRP);
                this.firstShopNameText = (TextView) this.firstProductView.findViewById(R.id.tvshopName);
                this.firstCheapProductMsgText = (TextView) this.firstProductView.findViewById(R.id.tvCheapProductMsg);
                this.firstNoRatingText = (TextView) this.firstProductView.findViewById(R.id.tvNoRatingYet);
                this.firstRatingBar = (RatingBar) this.firstProductView.findViewById(R.id.ratingBar);
                this.firstTotalRatingText = (TextView) this.firstProductView.findViewById(R.id.tvTotalRating);
                // The same nine ids, searched inside secondProductView so that they do not resolve
                // to the first product's copies.
                this.secondProductImage = (ImageView) this.secondProductView.findViewById(R.id.ivProductImage);
                this.secondProductNameText = (TextView) this.secondProductView.findViewById(R.id.tvProductName);
                this.secondSellingPriceText = (TextView) this.secondProductView.findViewById(R.id.tvSellingPrice);
                this.secondMrpText = (TextView) this.secondProductView.findViewById(R.id.tvMRP);
                this.secondShopNameText = (TextView) this.secondProductView.findViewById(R.id.tvshopName);
                this.secondCheapProductMsgText = (TextView) this.secondProductView.findViewById(R.id.tvCheapProductMsg);
                this.secondNoRatingText = (TextView) this.secondProductView.findViewById(R.id.tvNoRatingYet);
                this.secondRatingBar = (RatingBar) this.secondProductView.findViewById(R.id.ratingBar);
                this.secondTotalRatingText = (TextView) this.secondProductView.findViewById(R.id.tvTotalRating);
                break;
            }

            // Sets the heading and the three parallel scratch-card sets. Every lookup comes
            // directly from itemView, because each id is distinct.
            case FUTURE_SCRATCH_CARD_ASYNC: {
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.firstScratchLayout = (LinearLayout) itemView.findViewById(R.id.lnrFirst);
                this.secondScratchLayout = (LinearLayout) itemView.findViewById(R.id.lnrSecond);
                this.thirdScratchLayout = (LinearLayout) itemView.findViewById(R.id.lnrThird);
                this.firstUnlockStripLayout = (LinearLayout) itemView.findViewById(R.id.lnrFirstUnlockStrip);
                this.secondUnlockStripLayout = (LinearLayout) itemView.findViewById(R.id.lnrSecondUnlockStrip);
                this.thirdUnlockStripLayout = (LinearLayout) itemView.findViewById(R.id.lnrThirdUnlockStrip);
                this.firstScratchText = (TextView) itemView.findViewById(R.id.txtFirstScratch);
                this.secondScratchText = (TextView) itemView.findViewById(R.id.txtSecondScratch);
                this.thirdScratchText = (TextView) itemView.findViewById(R.id.txtThirdScratch);
                break;
            }

            // Empty block with no break, so SAVE_ON_SHOP_ASYNC runs the SAVE_ON_GAMES_ASYNC
            // lookups.
            case SAVE_ON_SHOP_ASYNC: {
            }
            // The fullest save layout: three heading views, the key-value container, help-video
            // and view-all texts, and the list.
            case SAVE_ON_GAMES_ASYNC: {
                this.parentView = itemView.findViewById(R.id.ll_parent);
                this.keyValueItemsLayout = (LinearLayout) itemView.findViewById(R.id.ll_for_key_value_items);
                this.heading1View = itemView.findViewById(R.id.layout_heading_1);
                this.heading2View = itemView.findViewById(R.id.layout_heading_2);
                this.heading3View = itemView.findViewById(R.id.layout_heading_3);
                this.saveGifImage = (ImageView) itemView.findViewById(R.id.ivSaveGif);
                this.saveEarnByTitleText = (TextView) itemView.findViewById(R.id.tvSaveEarnByTitle);
                this.helpVideoText = (TextView) itemView.findViewById(R.id.tvHelpVideo);
                this.headingWithViewAllText = (TextView) itemView.findViewById(R.id.tvHeadingWithViewAll);
                this.viewAllText = (TextView) itemView.findViewById(R.id.tvViewAll);
                this.saveItemsList = (RecyclerView) itemView.findViewById(R.id.recycler_view);
                break;
            }

            // A subset of the save lookups: parentView, heading1View, the gif, the title and the
            // list. Binders must check for null before using heading2View, heading3View,
            // keyValueItemsLayout or viewAllText.
            case WIN_PRODUCT_FROM_MALL_ASYNC: {
                this.parentView = itemView.findViewById(R.id.ll_parent);
                this.heading1View = itemView.findViewById(R.id.layout_heading_1);
                TextView freeText = (TextView) itemView.findViewById(R.id.tvFree);
                this.saveGifImage = (ImageView) itemView.findViewById(R.id.ivSaveGif);
                this.saveEarnByTitleText = (TextView) itemView.findViewById(R.id.tvSaveEarnByTitle);
                this.saveItemsList = (RecyclerView) itemView.findViewById(R.id.recycler_view);
                break;
            }

            // Only the action-card pager and its indicator. They use separate fields from the
            // other carousels, so they never collide with them.
            case MINI_APP_ACTION_CARD_ASYNC: {
                this.actionCardPager = (AutoScrollViewPager) itemView.findViewById(R.id.auto_scroll_view_pager_a_card);
                this.actionCardIndicator = (CircleIndicator) itemView.findViewById(R.id.circle_indicator_a_card);
                break;
            }

            // Only the shop-ads pager and its indicator, read from ids unique to this layout.
            case SHOP_ADS: {
                this.shopAdsPager = (AutoScrollViewPager) itemView.findViewById(R.id.view_pager_shopads_card);
                this.shopAdsIndicator = (CircleIndicator) itemView.findViewById(R.id.circle_indicator_shopads);
                break;
            }

            // Stores only the ad view container. Its RelativeLayout parent is looked up into a
            // local variable.
            case INMOBI_BANNER_AD: {
                RelativeLayout adContainer = (RelativeLayout) itemView.findViewById(R.id.container);
                this.adViewContainer = (MyAdViewContainer) itemView.findViewById(R.id.myAdView);
                break;
            }

            // A parent view and the shop list from shop_recycler_view. This type sets no heading.
            case FAV_SHOP_ASYNC: {
                this.parentView = itemView.findViewById(R.id.ll_parent);
                this.shopRecyclerView = (RecyclerView) itemView.findViewById(R.id.shop_recycler_view);
                break;
            }

            // An image and a download Button are the only views this type exposes.
            case NATIVE_APP_DOWNLOAD_APP: {
                this.appCardImage = (ImageView) itemView.findViewById(R.id.appCard);
                this.downloadBtn = (Button) itemView.findViewById(R.id.downloadBtn);
                break;
            }

            // Combines the shared heading and collect text with fields unique to this type for the
            // M and R daily values, the keyboard setup prompt and the fiat totals.
            case EARN_CRYPTO_FROM_MESSAGING_ASYNC: {
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.todayMValueText = (TextView) itemView.findViewById(R.id.todayMValue);
                this.todayRValueText = (TextView) itemView.findViewById(R.id.todayRValue);
                this.spendM91RewardsText = (TextView) itemView.findViewById(R.id.txtSpendM91Rewards);
                this.collectText = (TextView) itemView.findViewById(R.id.txtCollect);
                this.tradeRoviText = (TextView) itemView.findViewById(R.id.txtTradeRovi);
                this.todayTextM = (TextView) itemView.findViewById(R.id.todayTextM);
                this.todayTextR = (TextView) itemView.findViewById(R.id.todayTextR);
                this.keyboardHookLayout = (RelativeLayout) itemView.findViewById(R.id.rlKeyboardHook);
                this.setupNowKeyboardText = (TextView) itemView.findViewById(R.id.txtSetupNowKeyboard);
                this.fiatAddText = (TextView) itemView.findViewById(R.id.txtFiatAdd);
                this.totalFiatValueText = (TextView) itemView.findViewById(R.id.totalFiatValue);
                this.totalFiatText = (TextView) itemView.findViewById(R.id.totalTextFiat);
                break;
            }

            // The communities list plus an explore card. Its title and description come from the
            // generic title and description ids.
            case EARN_CRYPTO_FROM_COMMUNITIES_ASYNC: {
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.cryptoCommunitiesList = (RecyclerView) itemView.findViewById(R.id.recycleCryptoCommunities);
                this.exploreCardView = (CardView) itemView.findViewById(R.id.exporeLayout);
                this.exploreTitleText = (TextView) itemView.findViewById(R.id.title);
                this.exploreDescriptionText = (TextView) itemView.findViewById(R.id.description);
                this.exploreButtonText = (TextView) itemView.findViewById(R.id.explore);
                break;
            }

            // A heading and the games list only.
            case EARN_CRYPTO_FROM_GAMES_ASYNC: {
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.cryptoGamesList = (RecyclerView) itemView.findViewById(R.id.recycleCryptoGames);
                break;
            }

            // A heading and the spend-rewards list only.
            case SPEND_REWARDS_TO_GET_DISCOUNT_ASYNC: {
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.spendRewardsList = (RecyclerView) itemView.findViewById(R.id.recycleSpendRewards);
                break;
            }

            // The same six value ids as INVEST_CRYPTO_FOR_BEST_RETURNS, plus layTradeInvest. The
            // holder's type decides whether tradeInvestLayoutView or investLayoutView gets filled.
            case TRADE_CRYPTO_AT_BEST_PRICES_ASYNC: {
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.cpvText = (TextView) itemView.findViewById(R.id.tvCPV);
                this.ivText = (TextView) itemView.findViewById(R.id.tvIV);
                this.glText = (TextView) itemView.findViewById(R.id.tvGL);
                this.cpvValueText = (TextView) itemView.findViewById(R.id.tvCPVValue);
                this.ivValueText = (TextView) itemView.findViewById(R.id.tvIVValue);
                this.glValueText = (TextView) itemView.findViewById(R.id.tvGLValue);
                this.tradeInvestLayoutView = itemView.findViewById(R.id.layTradeInvest);
                break;
            }

            // Looks up the FD and USDT FD cards and then the same six value views as the trade
            // branch, ending with layInvest.
            case INVEST_CRYPTO_FOR_BEST_RETURNS: {
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.ivNameText = (TextView) itemView.findViewById(R.id.tvIVName);
                this.fdReturnText = (TextView) itemView.findViewById(R.id.tvFDReturn);
                this.investNowFdText = (TextView) itemView.findViewById(R.id.tvInvestNowFD);
                this.fdImage = (ImageView) itemView.findViewById(R.id.ivFD);
                this.usdtFdText = (TextView) itemView.findViewById(R.id.tvUSDTFD);
                this.usdtFdReturnText = (TextView) itemView.findViewById(R.id.tvUSDTFDReturn);
                this.investNowUsdtFdText = (TextView) itemView.findViewById(R.id.tvInvestNowUSDTFD);
                this.usdtFdImage = (ImageView) itemView.findViewById(R.id.ivUSDTFD);
                this.fdCardView = (CardView) itemView.findViewById(R.id.cardIVFD);
                this.usdtFdCardView = (CardView) itemView.findViewById(R.id.cardUSDTFD);
                this.cpvText = (TextView) itemView.findViewById(R.id.tvCPV);
                this.ivText = (TextView) itemView.findViewById(R.id.tvIV);
                this.glText = (TextView) itemView.findViewById(R.id.tvGL);
                this.cpvValueText = (TextView) itemView.findViewById(R.id.tvCPVValue);
                this.ivValueText = (TextView) itemView.findViewById(R.id.tvIVValue);
                this.glValueText = (TextView) itemView.findViewById(R.id.tvGLValue);
                this.investLayoutView = itemView.findViewById(R.id.layInvest);
                break;
            }

            // The journey card's expand control, inflate target, steps view, instruction and start
            // texts, completed image and disabling overlay. All are read directly from itemView.
            case USER_JOURNEY: {
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.expandLayout = (LinearLayout) itemView.findViewById(R.id.lnrExpand);
                this.expandImage = (ImageView) itemView.findViewById(R.id.imgExpand);
                this.inflateLayout = (LinearLayout) itemView.findViewById(R.id.lnrInflate);
                this.constParentLayout = (ConstraintLayout) itemView.findViewById(R.id.constParent);
                this.stepsLayoutView = itemView.findViewById(R.id.layoutSteps);
                this.stepsImage = (ImageView) itemView.findViewById(R.id.ivSteps);
                this.stepsText = (TextView) itemView.findViewById(R.id.tvSteps);
                this.instructionText = (TextView) itemView.findViewById(R.id.tvInstruction);
                this.startText = (TextView) itemView.findViewById(R.id.tvStart);
                this.completedImage = (ImageView) itemView.findViewById(R.id.ivCompleted);
                this.disabledOverlay = (FrameLayout) itemView.findViewById(R.id.flOverlayDisable);
                break;
            }

            // Sets the minting and time-spent texts, the heading, the claim text and the last-sync
            // text.
            case MINTING_POWER: {
                LinearLayout mintingPowerLayout = (LinearLayout) itemView.findViewById(R.id.rlMintingPower);
                this.mintingValueText = (TextView) itemView.findViewById(R.id.txtMintingValue);
                this.mintingText = (TextView) itemView.findViewById(R.id.txtMinting);
                this.timeSpentValueText = (TextView) itemView.findViewById(R.id.txtTimeSpentVal);
                this.timeSpentLabelText = (TextView) itemView.findViewById(R.id.txtTimeSpent);
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.claimRewardsText = (TextView) itemView.findViewById(R.id.txtClaimRewards);
                this.lastSyncTimeText = (TextView) itemView.findViewById(R.id.txtLastSyncTime);
                break;
            }

            // The cash-back offer views, including the StepView tracker from
            // cashback_state_tracker.
            case MOBY_ADS_CASHBACK_CARD_ASYNC: {
                this.offerNameText = (TextView) itemView.findViewById(R.id.txtOfferName);
                this.descriptionText = (TextView) itemView.findViewById(R.id.txtDescription);
                this.cashBackAmountText = (TextView) itemView.findViewById(R.id.txtCashBackAmount);
                this.cashBackStepView = (StepView) itemView.findViewById(R.id.cashback_state_tracker);
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.estimatedCashBackDateText = (TextView) itemView.findViewById(R.id.txtEsimatedCashBackDate);
                this.trackCashBack = (TextView) itemView.findViewById(R.id.viewAll);
                this.cashBackIcon = (ImageView) itemView.findViewById(R.id.ivCashBackIcon);
                break;
            }

            // Shares constParentLayout with USER_JOURNEY, both read from constParent.
            case EARN_ROVI_FROM_CONTACTS: {
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.giftFreeRoviText = (TextView) itemView.findViewById(R.id.txtGiftFreeRovi);
                this.joinRoviText = (TextView) itemView.findViewById(R.id.txtJoinRovi);
                this.completelyFreeText = (TextView) itemView.findViewById(R.id.txtCompletelyFree);
                this.giftNowText = (TextView) itemView.findViewById(R.id.txtGiftNow);
                this.constParentLayout = (ConstraintLayout) itemView.findViewById(R.id.constParent);
                break;
            }

            // A single pager and nothing else, not even a heading.
            case NARROW_SLIDER_ASYNC: {
                this.narrowSliderPager = (AutoScrollViewPager) itemView.findViewById(R.id.view_pager_narrow_slider_card);
                break;
            }

            // Wallet values and actions. Three frames act as buttons, and the trade click area is
            // a LinearLayout.
            case HOME_TOP_WALLETS_ASYNC: {
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.rValueText = (TextView) itemView.findViewById(R.id.rValue);
                this.mValueText = (TextView) itemView.findViewById(R.id.mValue);
                this.rewardsText = (TextView) itemView.findViewById(R.id.txtRewards);
                this.roviText = (TextView) itemView.findViewById(R.id.txtRovi);
                this.usdtText = (TextView) itemView.findViewById(R.id.txtUSDT);
                this.fiatValueText = (TextView) itemView.findViewById(R.id.fiatValue);
                this.rButtonFrame = (FrameLayout) itemView.findViewById(R.id.rButton);
                this.mButtonFrame = (FrameLayout) itemView.findViewById(R.id.mButton);
                this.fiatButtonFrame = (FrameLayout) itemView.findViewById(R.id.fiatButton);
                this.rPercentageText = (TextView) itemView.findViewById(R.id.rPercentage);
                TextView currentMarketPriceText = (TextView) itemView.findViewById(R.id.rCurrentMarketPrice);
                this.mBurnToRoviText = (TextView) itemView.findViewById(R.id.mBurnToRovi);
                this.rTradeText = (TextView) itemView.findViewById(R.id.rTrade);
                this.tradeClickLayout = (LinearLayout) itemView.findViewById(R.id.lnrTradeClick);
                this.addToWalletText = (TextView) itemView.findViewById(R.id.fAddToWallet);
                break;
            }

            // Reads the value, high, low and percent texts for two markets, each pair inside its
            // own ConstraintLayout field.
            case CURRENT_MARKET_ASYNC: {
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.roviValue = (TextView) itemView.findViewById(R.id.roviValue);
                this.roviHighValue = (TextView) itemView.findViewById(R.id.roviValueHigh);
                this.roviLowValue = (TextView) itemView.findViewById(R.id.roviValueLow);
                this.roviPercentValue = (TextView) itemView.findViewById(R.id.roviValueP);
                this.mpointValue = (TextView) itemView.findViewById(R.id.mpointValue);
                this.mpointHighValue = (TextView) itemView.findViewById(R.id.mpointValueHigh);
                this.mpointLowValue = (TextView) itemView.findViewById(R.id.mpointValueLow);
                this.mpointPercentValue = (TextView) itemView.findViewById(R.id.mpointValueP);
                this.roviLayout = (ConstraintLayout) itemView.findViewById(R.id.rLayout);
                this.mpointLayout = (ConstraintLayout) itemView.findViewById(R.id.mLayout);
                break;
            }

            // A heading and the community list from recyclerViewCommunity.
            case TELEGRAM_CHANNEL_ASYNC: {
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.communityRecyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerViewCommunity);
                break;
            }

            // Empty, with no break: USE_M91_DAILY_ASYNC falls through to EARN_M91_DAILY_ASYNC, as
            // does GROW_YOUR_ROVI_ASYNC below.
            case USE_M91_DAILY_ASYNC: {
            }
            case GROW_YOUR_ROVI_ASYNC: {
            }
            // The base M91 heading layout that the burn, stake and use-for-new branches repeat.
            // Only this group adds recyclerView.
            case EARN_M91_DAILY_ASYNC: {
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.homeHeadingView = itemView.findViewById(R.id.homeHeading);
                this.txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
                this.HelpVideoImage = (ImageView) itemView.findViewById(R.id.ivHelpVideo);
                this.subTitleText = (TextView) itemView.findViewById(R.id.txtSubTitle);
                this.spaceView = itemView.findViewById(R.id.space);
                this.recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
                this.time = (TextView) itemView.findViewById(R.id.txtTime);
                this.timerLayoutView = itemView.findViewById(R.id.timeLayout);
                this.yesterdayM91ValueText = (TextView) itemView.findViewById(R.id.txtYesterdayM91Value);
                this.yesterdayM91Text = (TextView) itemView.findViewById(R.id.txtYesterdayM91);
                this.collectText = (TextView) itemView.findViewById(R.id.txtCollect);
                this.yesterdayRewardsLayout = (RelativeLayout) itemView.findViewById(R.id.rlYestM91Rewards);
                this.simpleAdvanceLayout = (LinearLayout) itemView.findViewById(R.id.lnrSimpleAdvanceHome);
                this.simpleAdvanceText = (TextView) itemView.findViewById(R.id.txtSimpleAdvance);
                this.simpleAdvanceImage = (ImageView) itemView.findViewById(R.id.ivSimpleAdvance);
                break;
            }

            // Repeats the common M91 lookups and adds the totals, the today values, trade and
            // burn.
            case TRADE_BURN_M91_ASYNC: {
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.homeHeadingView = itemView.findViewById(R.id.homeHeading);
                this.HelpVideoImage = (ImageView) itemView.findViewById(R.id.ivHelpVideo);
                this.txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
                this.subTitleText = (TextView) itemView.findViewById(R.id.txtSubTitle);
                this.spaceView = itemView.findViewById(R.id.space);
                this.totalM91ValueText = (TextView) itemView.findViewById(R.id.totalM91Value);
                this.totalM91LabelText = (TextView) itemView.findViewById(R.id.totalM91Text);
                this.todayM91ValueText = (TextView) itemView.findViewById(R.id.todayM91Value);
                this.todayM91LabelText = (TextView) itemView.findViewById(R.id.todayM91Text);
                this.tradeText = (TextView) itemView.findViewById(R.id.txtTrade);
                this.burnToRoviText = (TextView) itemView.findViewById(R.id.txtBurnToRovi);
                this.time = (TextView) itemView.findViewById(R.id.txtTime);
                this.timerLayoutView = itemView.findViewById(R.id.timeLayout);
                this.yesterdayM91ValueText = (TextView) itemView.findViewById(R.id.txtYesterdayM91Value);
                this.yesterdayM91Text = (TextView) itemView.findViewById(R.id.txtYesterdayM91);
                this.collectText = (TextView) itemView.findViewById(R.id.txtCollect);
                this.yesterdayRewardsLayout = (RelativeLayout) itemView.findViewById(R.id.rlYestM91Rewards);
                this.simpleAdvanceLayout = (LinearLayout) itemView.findViewById(R.id.lnrSimpleAdvanceHome);
                this.simpleAdvanceText = (TextView) itemView.findViewById(R.id.txtSimpleAdvance);
                this.simpleAdvanceImage = (ImageView) itemView.findViewById(R.id.ivSimpleAdvance);
                break;
            }

            // Identical to the burn branch except that txtStake goes to stakeText instead of
            // txtBurnToRovi to burnToRoviText.
            case TRADE_STAKE_M91_ASYNC: {
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.homeHeadingView = itemView.findViewById(R.id.homeHeading);
                this.txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
                this.HelpVideoImage = (ImageView) itemView.findViewById(R.id.ivHelpVideo);
                this.subTitleText = (TextView) itemView.findViewById(R.id.txtSubTitle);
                this.spaceView = itemView.findViewById(R.id.space);
                this.totalM91ValueText = (TextView) itemView.findViewById(R.id.totalM91Value);
                this.totalM91LabelText = (TextView) itemView.findViewById(R.id.totalM91Text);
                this.todayM91ValueText = (TextView) itemView.findViewById(R.id.todayM91Value);
                this.todayM91LabelText = (TextView) itemView.findViewById(R.id.todayM91Text);
                this.tradeText = (TextView) itemView.findViewById(R.id.txtTrade);
                this.stakeText = (TextView) itemView.findViewById(R.id.txtStake);
                this.time = (TextView) itemView.findViewById(R.id.txtTime);
                this.timerLayoutView = itemView.findViewById(R.id.timeLayout);
                this.yesterdayM91ValueText = (TextView) itemView.findViewById(R.id.txtYesterdayM91Value);
                this.yesterdayM91Text = (TextView) itemView.findViewById(R.id.txtYesterdayM91);
                this.collectText = (TextView) itemView.findViewById(R.id.txtCollect);
                this.yesterdayRewardsLayout = (RelativeLayout) itemView.findViewById(R.id.rlYestM91Rewards);
                this.simpleAdvanceLayout = (LinearLayout) itemView.findViewById(R.id.lnrSimpleAdvanceHome);
                this.simpleAdvanceText = (TextView) itemView.findViewById(R.id.txtSimpleAdvance);
                this.simpleAdvanceImage = (ImageView) itemView.findViewById(R.id.ivSimpleAdvance);
                break;
            }

            // Repeats the common M91 lookups and replaces the totals and trade fields with the
            // pay-bill and sell-for-cash texts.
            case USE_M91_DAILY_FOR_NEW_ASYNC: {
                this.headingText = (TextView) itemView.findViewById(R.id.txtHeading);
                this.homeHeadingView = itemView.findViewById(R.id.homeHeading);
                this.HelpVideoImage = (ImageView) itemView.findViewById(R.id.ivHelpVideo);
                this.txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
                this.subTitleText = (TextView) itemView.findViewById(R.id.txtSubTitle);
                this.spaceView = itemView.findViewById(R.id.space);
                this.payBillText = (TextView) itemView.findViewById(R.id.txtPayBill91);
                this.sellForCashText = (TextView) itemView.findViewById(R.id.txtSellForCash);
                this.sellNowText = (TextView) itemView.findViewById(R.id.txtSellNow);
                this.payNowText = (TextView) itemView.findViewById(R.id.txtPayNow);
                this.time = (TextView) itemView.findViewById(R.id.txtTime);
                this.timerLayoutView = itemView.findViewById(R.id.timeLayout);
                this.yesterdayM91ValueText = (TextView) itemView.findViewById(R.id.txtYesterdayM91Value);
                this.yesterdayM91Text = (TextView) itemView.findViewById(R.id.txtYesterdayM91);
                this.collectText = (TextView) itemView.findViewById(R.id.txtCollect);
                this.yesterdayRewardsLayout = (RelativeLayout) itemView.findViewById(R.id.rlYestM91Rewards);
                this.simpleAdvanceLayout = (LinearLayout) itemView.findViewById(R.id.lnrSimpleAdvanceHome);
                this.simpleAdvanceText = (TextView) itemView.findViewById(R.id.txtSimpleAdvance);
                this.simpleAdvanceImage = (ImageView) itemView.findViewById(R.id.ivSimpleAdvance);
                break;
            }

            // The explore list, help video, title and dot indicators.
            case EXLPORE_ROVI_SUPER_APP_ASYNC: {
                this.exploreItemsList = (RecyclerView) itemView.findViewById(R.id.exploreItemsRV);
                this.HelpVideoImage = (ImageView) itemView.findViewById(R.id.ivHelpVideo);
                this.txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
                this.dot1Image = (ImageView) itemView.findViewById(R.id.ivDot1);
                this.dot2Image = (ImageView) itemView.findViewById(R.id.ivDot2);
                this.dotsLayout = (LinearLayout) itemView.findViewById(R.id.lnrDots);
                break;
            }

            // Only the KYC banner image and its ConstraintLayout.
            case KYC_BANNER_ASYNC: {
                this.kycBannerImage = (ImageView) itemView.findViewById(R.id.kycBanner);
                this.bannerLayout = (ConstraintLayout) itemView.findViewById(R.id.constBanner);
                break;
            }

            // Empty, with no break: APF_GAMES and APF_BILLS both fall through to the APF_KYC
            // lookups, so all three types share a layout shape.
            case APF_GAMES: {
            }
            case APF_BILLS: {
            }
            // The banner image and two action texts. The button is held as a TextView read from
            // txtBtnAction.
            case APF_KYC: {
                this.bannerAppsFlyerImage = (ImageView) itemView.findViewById(R.id.ivBannerAppsFlyer);
                this.bannerAppsFlyerButton = (TextView) itemView.findViewById(R.id.txtBtnAction);
                this.goToMainScreenText = (TextView) itemView.findViewById(R.id.txtGoToMainScreen);
                break;
            }

            // The time-spent card's layout, time, collect row and text, yesterday's value, and
            // timeSpentText from timeSpentTxt.
            case TIME_SPENT_CARD_ASYNC: {
                this.timeSpentLayout = (RelativeLayout) itemView.findViewById(R.id.rlTimeSpentLayout);
                this.time = (TextView) itemView.findViewById(R.id.txtTime);
                this.collectLayout = (LinearLayout) itemView.findViewById(R.id.lnrCollect);
                this.collectText = (TextView) itemView.findViewById(R.id.txtCollect);
                this.yesterdayM91ValueText = (TextView) itemView.findViewById(R.id.txtYesterdayM91Value);
                this.timeSpentText = (TextView) itemView.findViewById(R.id.timeSpentTxt);
                break;
            }

            // Tab labels and the parent frame. Only this type sets tabParentLayout.
            case TAB_REWARDS_CARD_ASYNC: {
                this.tabParentLayout = (LinearLayout) itemView.findViewById(R.id.llTabParent);
                this.popularOnRoviText = (TextView) itemView.findViewById(R.id.txtPopularOnRovi);
                this.earnRewardsText = (TextView) itemView.findViewById(R.id.txtEarnRewards);
                this.useRewardsText = (TextView) itemView.findViewById(R.id.txtUseRewards);
                this.parentFrame = (FrameLayout) itemView.findViewById(R.id.flParent);
                break;
            }

            // The only branch that configures a view instead of just storing it. It needs context
            // for the layout manager and for display metrics.
            case UTILITY_CARD_ASYNC: {
                TextViewLocalized utilityTitle = (TextViewLocalized) itemView.findViewById(R.id.txtTitle);
                // Must resolve to a non-null list, because the next two lines call methods on it.
                this.userCardList = (RecyclerView) itemView.findViewById(R.id.utility_card_recy);
                // A span count of 4 lays items out four per row. For example, 10 items fill rows
                // of 4, 4 and 2.
                this.userCardList.setLayoutManager(new GridLayoutManager(context, 4));
                // The first argument repeats the grid's span count of 4. The spacing passes 16
                // through AppUtils.dimenToPixels with the display metrics. Adding the decoration
                // here means it is added once per created holder, not on each bind.
                this.userCardList.addItemDecoration(new GridSpacingItemDecoration(4, AppUtils.dimenToPixels(context.getResources().getDisplayMetrics(), 16), false));
                break;
            }

            // The same explore list, help video and title as EXLPORE_ROVI_SUPER_APP_ASYNC, but
            // without the dot views.
            case EARN_REWARDS_CARD_ASYNC: {
                this.exploreItemsList = (RecyclerView) itemView.findViewById(R.id.exploreItemsRV);
                this.HelpVideoImage = (ImageView) itemView.findViewById(R.id.ivHelpVideo);
                this.txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
                break;
            }

            // Only the parent frame, from flParent.
            case USER_REWARDS_ASYNC: {
                this.parentFrame = (FrameLayout) itemView.findViewById(R.id.flParent);
                break;
            }

            // Types with no case of their own bind nothing here. Every field stays null, and
            // binders can use only itemView.
            default: {
                break;
            }
        }
    }
}
