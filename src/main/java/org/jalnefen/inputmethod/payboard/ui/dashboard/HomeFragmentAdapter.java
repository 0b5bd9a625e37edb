package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrevik.common.models.PhoneContact;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.app_home.AppHomeDataViewType;
import com.elrevik.common.models.app_home.MiniAppActionCard;
import com.elrevik.common.models.mallFeed.SaleProductDTO;
import com.money91.R;

import java.util.List;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * The home cards ({@link AppHomeDTO}): a loading row, mall product rows of two products, and a
 * card for every other type showing its heading, title, description and picture; tapping a card
 * runs its home action.
 */
public final class HomeFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleObserver {

    /** The plain card of the types DashboardCardHolder does not hold here (no AppHomeDataViewType has code 0). */
    private static final int TYPE_CARD = 0;

    public final Context context;
    public final List<AppHomeDTO> items;
    /** The home screen showing these cards; null on the product listing screen. */
    public final HomeFragment fragment;
    public final DashBoardDataCallback viewHolderCallback;
    /** The contact the contacts card invites; none is picked here, so that card's tap does nothing. */
    public PhoneContact invitedContact;
    /** The server's home list type (HomeFragment.placement), which HomeItemClickListener2 toggles. */
    public final String homeListType;
    /** Title of the product category listed, on the product listing screen. */
    public String categoryName;
    /** The product listing screen's "see all" of its new collection (its first row, the new collection's heading). */
    public org.jalnefen.inputmethod.payboard.ui.dashboard.home.SeeAllClickListener seeAllClickListener;
    /** 1 while a payout collection started from a card is running, else 0. */
    public int pendingClick;

    public HomeFragmentAdapter(Context context, List<AppHomeDTO> items, HomeFragment fragment,
                               DashBoardDataCallback listener, String placement) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
        this.viewHolderCallback = listener;
        this.homeListType = placement;
        this.categoryName = null;
    }

    public HomeFragmentAdapter(Context context, List<AppHomeDTO> items, String categoryName) {
        this.context = context;
        this.items = items;
        this.fragment = null;
        this.viewHolderCallback = null;
        this.homeListType = null;
        this.categoryName = categoryName;
    }

    public HomeFragmentAdapter(Context context, List<AppHomeDTO> items, String categoryName,
                               org.jalnefen.inputmethod.payboard.ui.dashboard.home.SeeAllClickListener seeAllClickListener) {
        this(context, items, categoryName);
        this.seeAllClickListener = seeAllClickListener;
    }

    public void updateCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /** The layout manager of a card's horizontal list, whose page dots DotsScrollListener keeps in step. */
    public androidx.recyclerview.widget.LinearLayoutManager linearLayoutManager;

    @Override
    public int getItemViewType(int position) {
        AppHomeDataViewType viewType = items.get(position).getViewtype();
        // The types DashboardCardHolder binds go by their own code (its constructor looks up
        // their views by it); every other type shows as the plain card.
        return layoutOf(viewType) != 0 ? viewType.getValue() : TYPE_CARD;
    }

    /** The row layout of each type DashboardCardHolder holds here; 0 for the plain card. */
    static int layoutOf(AppHomeDataViewType viewType) {
        if (viewType == null) {
            return 0;
        }
        switch (viewType) {
            case LOADING:
                return R.layout.item_loading;
            case CARD:
                return R.layout.layout_home_card;
            case USER_WALLET:
                return R.layout.layout_wallet_in_home_new1;
            case MINI_APP_ACTION_CARD_ASYNC:
                return R.layout.layout_home_mini_app_action_cards;
            case MALL_PRODUCT:
                return R.layout.layout_home_mall_product;
            case CAROUSEL_IMAGES_ASYNC:
            case CAROUSEL_IMAGES_ASYNC_V2:
                return R.layout.layout_home_images_carousel;
            case MINIAPP_CAROUSEL_V2:
                return R.layout.layout_carousel_ui;
            case REFERRAL_NETWORK_ASYNC_V2:
                return R.layout.home_layout_referral_network_with_airdrops_new;
            case HOME_TOP_WALLETS_ASYNC:
                return R.layout.layout_home_top_wallets;
            case EARN_M91_DAILY_ASYNC:
            case USE_M91_DAILY_ASYNC:
            case GROW_YOUR_ROVI_ASYNC:
                return R.layout.layout_home_earn_daily;
            case PRODUCTS_HORIZONTAL_ASYNC:
            case MALL_BRANDS_CARD_ASYNC:
            case TRENDING_VIDEO_ASYNC:
            case HORIZONTAL_TREND_GAMES_ASYNC:
                return R.layout.layout_home_horizontal_list;
            case SAVE_ON_SHOP_ASYNC:
            case SAVE_ON_GAMES_ASYNC:
            case WIN_PRODUCT_FROM_MALL_ASYNC:
                return R.layout.layout_home_save_on;
            case FAV_SHOP_ASYNC:
                return R.layout.layout_home_fav_shop;
            case EXLPORE_ROVI_SUPER_APP_ASYNC:
            case EARN_REWARDS_CARD_ASYNC:
                return R.layout.layout_home_explore;
            case UTILITY_CARD_ASYNC:
                return R.layout.layout_home_utility_card;
            case EARN_CRYPTO_FROM_GAMES_ASYNC:
                return R.layout.layout_home_crypto_games;
            case SPEND_REWARDS_TO_GET_DISCOUNT_ASYNC:
                return R.layout.layout_home_spend_rewards;
            default:
                return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        int layout = viewType == TYPE_CARD ? 0 : layoutOf(AppHomeDataViewType.fromInteger(viewType));
        if (layout == 0) {
            return new SimpleHolder(inflater.inflate(R.layout.item_home_card, parent, false));
        }
        return new DashboardCardHolder(context, inflater.inflate(layout, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppHomeDTO item = items.get(position);
        View root = holder.itemView;
        if (item.getViewtype() == AppHomeDataViewType.TAB_REWARDS_CARD_ASYNC) {
            // The reward tabs load from the card's apiUrl; HomeDataResponseCallback shows them.
            loaded(item, item.getTabRewardsCardAsync());
        }
        if (holder instanceof DashboardCardHolder) {
            bindCardHolder((DashboardCardHolder) holder, item, position);
            return;
        }
        switch (getItemViewType(position)) {
            default:
                bindHeading(root, !TextUtils.isEmpty(item.getHeading()) ? item.getHeading() : item.getGroupHeading());
                setText(root.findViewById(R.id.tv_title), item.getTitle());
                setText(root.findViewById(R.id.tv_description), item.getDescription());
                setText(root.findViewById(R.id.tv_button), item.getButtonText());
                ImageView image = root.findViewById(R.id.iv_card_image);
                String imageUrl = !TextUtils.isEmpty(item.getCardBgImageURL()) ? item.getCardBgImageURL() : item.getAppIconUrl();
                if (image != null) {
                    if (TextUtils.isEmpty(imageUrl)) {
                        image.setVisibility(View.GONE);
                    } else {
                        image.setVisibility(View.VISIBLE);
                        Glide.with(context).load(imageUrl).placeholder(R.drawable.placeholder_img).into(image);
                    }
                }
                int action = homeAction(item.getViewtype());
                if (action > 0) {
                    // Cards with a screen of their own open it through the home click actions.
                    root.setOnClickListener(new HomeClickListener(this, action));
                    return;
                }
                root.setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(item.getEventName())) {
                        PayBoardIndicApplication.logFirebaseEvent(item.getEventName());
                    }
                    AppUtils.openHomeAction(context, view, item.getMiniAppModel(), item.getType(),
                            item.getClickUrl(), item.getEventName(), item.getDataMap(), false);
                });
        }
    }

    /**
     * The {@link HomeClickListener} action of a card type that opens a fixed screen (referral
     * network, wallets, communities, trade and invest tabs, minting power and time spent help, burn
     * rewards, the keyboard app, the current market, the group chat, the permission card's close);
     * 0 for cards whose tap runs their server-sent home action.
     */
    static int homeAction(AppHomeDataViewType viewType) {
        if (viewType == null) {
            return 0;
        }
        switch (viewType) {
            case REFERRAL_NETWORK_ASYNC_V2:
                return 1;
            case USER_WALLET:
                return 5;
            case USER_JOURNEY_OPEN_DOWNLOAD_KEYBOARD:
                return 6;
            case EARN_CRYPTO_FROM_COMMUNITIES_ASYNC:
                return 7;
            case USER_JOURNEY_TRADE:
                return 8;
            case USER_JOURNEY_INVEST:
                return 9;
            case MINTING_POWER:
                return 10;
            case TIME_SPENT_CARD_ASYNC:
                return 11;
            case HOME_TOP_WALLETS_ASYNC:
                return 13;
            case USER_JOURNEY_BURNM91_REWARDS:
                return 14;
            case CURRENT_MARKET_ASYNC:
                return 16;
            case EARN_CRYPTO_FROM_MESSAGING_ASYNC:
                return 19;
            default:
                return 0;
        }
    }

    private void bindHeading(View root, String heading) {
        TextView headingView = root.findViewById(R.id.tv_heading);
        if (headingView != null) {
            headingView.setVisibility(TextUtils.isEmpty(heading) ? View.GONE : View.VISIBLE);
            headingView.setText(heading);
        }
    }

    /**
     * A CARD in its own holder: heading, title, description and icon; the tap opens the card's
     * screen (HomeClickListener) or runs its home action.
     */
    private void bindCard(DashboardCardHolder holder, AppHomeDTO item) {
        setText(holder.headingText, !TextUtils.isEmpty(item.getHeading()) ? item.getHeading() : item.getGroupHeading());
        setText(holder.carouselAppNameText, item.getTitle());
        setText(holder.carouselText, item.getDescription());
        String imageUrl = !TextUtils.isEmpty(item.getAppIconUrl()) ? item.getAppIconUrl() : item.getCardBgImageURL();
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(imageUrl).placeholder(R.drawable.placeholder_img).into(holder.iconImage);
        }
        int action = homeAction(item.getViewtype());
        if (action > 0) {
            holder.parentLayoutView.setOnClickListener(new HomeClickListener(this, action));
        } else {
            AppUtils.openHomeActionDefault(context, holder.parentLayoutView, item.getType(), item.getClickUrl(),
                    item.getDataMap(), item.getMiniAppModel(), item.getEventName());
        }
    }

    /**
     * The mini-app action cards: loaded from the card's apiUrl once (HomeDataResponseCallback keeps
     * them on the card and refreshes the row), then one MiniAppActionCarouselFragment a page.
     */
    private void bindActionCards(DashboardCardHolder holder, AppHomeDTO item) {
        List<MiniAppActionCard> cards = item.getMiniAppActionCards();
        if (loaded(item, cards) && fragment != null && holder.actionCardPager != null) {
            startPager(holder.actionCardPager, holder.actionCardIndicator,
                    new ActionCardPagerAdapter(fragment.getChildFragmentManager(), cards));
        }
    }

    /** The pages of the action cards' pager: one MiniAppActionCarouselFragment a card. */
    private static final class ActionCardPagerAdapter extends FragmentStatePagerAdapter {
        private final List<MiniAppActionCard> cards;

        ActionCardPagerAdapter(FragmentManager fm, List<MiniAppActionCard> cards) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.cards = cards;
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public Fragment getItem(int position) {
            MiniAppActionCarouselFragment page = new MiniAppActionCarouselFragment();
            Bundle args = new Bundle();
            args.putSerializable("MiniAppActionCard", cards.get(position));
            page.setArguments(args);
            return page;
        }
    }

    /** Each type in its DashboardCardHolder: its data (loaded from its apiUrl when missing), views and listeners. */
    private void bindCardHolder(DashboardCardHolder holder, AppHomeDTO item, int position) {
        switch (item.getViewtype()) {
            case CARD:
                bindCard(holder, item);
                return;
            case USER_WALLET:
                // The balances the server sent with the card (HomeFragmentCallback keeps only cards that have them).
                setText(holder.itemView.findViewById(R.id.txtHeading), !TextUtils.isEmpty(item.getHeading()) ? item.getHeading() : item.getTitle());
                com.elrevik.common.models.app_home.UserBalance balance = item.getUserBalance();
                WalletCardFragment.showBalances(holder.itemView, balance.getWalletAmount(), balance.getShoppingBalance(), balance.getGemsBalance());
                holder.itemView.setOnClickListener(new HomeClickListener(this, homeAction(item.getViewtype())));
                return;
            case MINI_APP_ACTION_CARD_ASYNC:
                bindActionCards(holder, item);
                return;
            case MALL_PRODUCT:
                bindMallProduct(holder, item, position);
                return;
            case CAROUSEL_IMAGES_ASYNC:
            case CAROUSEL_IMAGES_ASYNC_V2:
                setText(holder.headingText, item.getHeading());
                if (loaded(item, item.getImageCarousels()) && fragment != null) {
                    // One ImageCarouselItemFragment a picture; its tap runs the picture's home action.
                    startPager(holder.autoScrollPager, holder.circleIndicator,
                            new CarouselPagerAdapter(fragment.getChildFragmentManager(), item.getImageCarousels(), 1));
                }
                return;
            case MINIAPP_CAROUSEL_V2:
                setText(holder.headingText, item.getHeading());
                if (item.getCarouselReponse() != null && fragment != null) {
                    // One CarouselItemFragment a mini app of the card's carousel.
                    startPager(holder.autoScrollPager, holder.circleIndicator,
                            new CarouselPagerAdapter(fragment.getChildFragmentManager(), item.getCarouselReponse()));
                }
                return;
            case REFERRAL_NETWORK_ASYNC_V2:
                setText(holder.headingText, !TextUtils.isEmpty(item.getHeading()) ? item.getHeading() : item.getTitle());
                if (loaded(item, item.getUserNetworkDTO())) {
                    com.elrevik.common.models.app_home.NetworkStateResponseModel.Data data = item.getUserNetworkDTO().getData();
                    holder.activeCountText.setText(String.valueOf(data.getTotalActiveUsers()));
                    holder.airDropsText.setText(String.valueOf(data.getRoviAirDropBalance()));
                    holder.dailyReferralTokenText.setText(String.valueOf(data.getExpectedMonthlyIncome()));
                }
                holder.referralClickLayout.setOnClickListener(new HomeClickListener(this, 1));
                return;
            case HOME_TOP_WALLETS_ASYNC:
                bindTopWallets(holder, item);
                return;
            case EARN_M91_DAILY_ASYNC:
            case USE_M91_DAILY_ASYNC:
            case GROW_YOUR_ROVI_ASYNC:
                bindEarnDaily(holder, item, position);
                return;
            case PRODUCTS_HORIZONTAL_ASYNC:
            case MALL_BRANDS_CARD_ASYNC:
            case TRENDING_VIDEO_ASYNC:
            case HORIZONTAL_TREND_GAMES_ASYNC:
                setText(holder.titleText, !TextUtils.isEmpty(item.getHeading()) ? item.getHeading() : item.getTitle());
                holder.viewAllText.setVisibility(TextUtils.isEmpty(item.getClickUrl()) ? View.GONE : View.VISIBLE);
                AppUtils.openHomeActionDefault(context, holder.viewAllText, item.getType(), item.getClickUrl(),
                        item.getDataMap(), item.getMiniAppModel(), item.getEventName());
                Object rows = item.getViewtype() == AppHomeDataViewType.PRODUCTS_HORIZONTAL_ASYNC ? item.getMerchandiseProducts()
                        : item.getViewtype() == AppHomeDataViewType.MALL_BRANDS_CARD_ASYNC ? item.getBrandDTOList()
                        : item.getViewtype() == AppHomeDataViewType.TRENDING_VIDEO_ASYNC ? item.getTrendingVideos() : item.getTrendingGames();
                if (loaded(item, rows)) {
                    // The merchandise in ProductGridAdapter, games in TrendingGamesAdapter, brands and videos in HomeSectionAdapter.
                    showList(holder.productsHorizontalList, item.getViewtype() == AppHomeDataViewType.PRODUCTS_HORIZONTAL_ASYNC
                            ? new app.home.ProductGridAdapter(context, item)
                            : item.getViewtype() == AppHomeDataViewType.HORIZONTAL_TREND_GAMES_ASYNC
                            ? new app.home.TrendingGamesAdapter(context, item) : new app.home.HomeSectionAdapter(context, item));
                }
                return;
            case SAVE_ON_SHOP_ASYNC:
            case SAVE_ON_GAMES_ASYNC:
            case WIN_PRODUCT_FROM_MALL_ASYNC:
                setText(holder.saveEarnByTitleText, !TextUtils.isEmpty(item.getHeading()) ? item.getHeading() : item.getTitle());
                Object saved = item.getViewtype() == AppHomeDataViewType.SAVE_ON_SHOP_ASYNC ? item.getProductListingDTOs()
                        : item.getViewtype() == AppHomeDataViewType.SAVE_ON_GAMES_ASYNC ? item.getTrendingGames() : item.getWinProductFromMallDTOS();
                if (loaded(item, saved)) {
                    showList(holder.saveItemsList, new app.home.AppHomeAdapter(context, item));
                }
                return;
            case FAV_SHOP_ASYNC:
                if (loaded(item, item.getSellerShopDTOs())) {
                    showList(holder.shopRecyclerView, new app.home.HomeSectionAdapter(context, item));
                }
                return;
            case EXLPORE_ROVI_SUPER_APP_ASYNC:
            case EARN_REWARDS_CARD_ASYNC:
                setText(holder.txtTitle, !TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : item.getHeading());
                holder.HelpVideoImage.setVisibility(TextUtils.isEmpty(item.getHelpVideoId()) ? View.GONE : View.VISIBLE);
                holder.HelpVideoImage.setOnClickListener(new ProfileClickListener(this, item, 0));
                if (loaded(item, item.getEarnM91DailyAsync())) {
                    showList(holder.exploreItemsList, new app.home.ExploreAdapter(context, item));
                    if (holder.dotsLayout != null) {
                        // The two page dots follow the list's scroll (DotsScrollListener reads linearLayoutManager).
                        linearLayoutManager = (androidx.recyclerview.widget.LinearLayoutManager) holder.exploreItemsList.getLayoutManager();
                        holder.exploreItemsList.clearOnScrollListeners();
                        holder.exploreItemsList.addOnScrollListener(new DotsScrollListener(this, holder));
                    }
                }
                return;
            case UTILITY_CARD_ASYNC:
                // The holder sets up its own four-column grid.
                if (loaded(item, item.getUtilityCardAsync())) {
                    holder.userCardList.setAdapter(new app.home.UtilityCardAdapter(context, item));
                }
                return;
            case EARN_CRYPTO_FROM_GAMES_ASYNC:
                setText(holder.headingText, item.getHeading());
                if (loaded(item, item.getTrendingGames())) {
                    showList(holder.cryptoGamesList, new app.home.TrendingGamesAdapter(context, item));
                }
                return;
            case SPEND_REWARDS_TO_GET_DISCOUNT_ASYNC:
                setText(holder.headingText, item.getHeading());
                if (loaded(item, item.getSpendRewards())) {
                    showList(holder.spendRewardsList, new app.home.SpendRewardsAdapter(context, item));
                }
                return;
            default:
        }
    }

    /** A card's nested list, scrolled sideways. */
    private void showList(RecyclerView list, RecyclerView.Adapter<?> rows) {
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context,
                androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(rows);
    }

    /**
     * True when the card's data is there; else its load from the card's apiUrl starts once
     * (HomeDataResponseCallback stores it on the card and refreshes the row).
     */
    private boolean loaded(AppHomeDTO item, Object data) {
        if (data != null) {
            return true;
        }
        if (!item.isLoading() && fragment != null && !TextUtils.isEmpty(item.getApiUrl())) {
            item.setLoading(true);
            fragment.loadDtoData(item);
        }
        return false;
    }

    private static void startPager(com.elrevik.common.custom_views.AutoScrollViewPager pager,
                                   me.relex.circleindicator.CircleIndicator indicator, androidx.viewpager.widget.PagerAdapter pages) {
        pager.setAdapter(pages);
        // As the app's other carousels: a page every 8 s.
        pager.setInterval(8000L);
        if (indicator != null) {
            indicator.setViewPager(pager);
        }
        pager.startAutoScroll();
    }

    /** Two products of the mall; each opens its mini app (HomeItemClickListener 0 and 1). */
    private void bindMallProduct(DashboardCardHolder holder, AppHomeDTO item, int position) {
        setText(holder.mallTitleText, item.getHeading());
        boolean seeAll = seeAllClickListener != null && position == 0 && !TextUtils.isEmpty(item.getHeading());
        holder.seeAllText.setVisibility(seeAll ? View.VISIBLE : View.GONE);
        holder.seeAllText.setOnClickListener(seeAll ? view -> seeAllClickListener.onSeeAllClick() : null);
        SaleProductDTO one = item.getSaleProductDataOne();
        holder.productLayout.setVisibility(one == null ? View.INVISIBLE : View.VISIBLE);
        if (one != null) {
            bindProduct(one, holder.productNameText, holder.sellingPriceText, holder.myPriceText, holder.discountText,
                    holder.peopleBoughtText, holder.productImage);
            holder.productLayout.setOnClickListener(new HomeItemClickListener(this, item, 0));
        }
        SaleProductDTO two = item.getSaleProductDataTwo();
        holder.product2View.setVisibility(two == null ? View.INVISIBLE : View.VISIBLE);
        if (two != null) {
            bindProduct(two, holder.product2NameText, holder.product2SellingPriceText, holder.product2MyPriceText,
                    holder.product2DiscountText, holder.product2PeopleBoughtText, holder.product2Image);
            holder.product2Layout.setOnClickListener(new HomeItemClickListener(this, item, 1));
        }
    }

    private void bindProduct(SaleProductDTO product, TextView name, TextView price, TextView markedPrice,
                             TextView discount, TextView bought, ImageView image) {
        setText(name, product.getProductName());
        setText(price, product.getSellingPrice());
        setText(markedPrice, product.getMarkedPrice());
        setText(discount, product.getDiscountPercentage());
        setText(bought, product.getPeopleBought());
        Glide.with(context).load(product.getDisplayImage()).placeholder(R.drawable.placeholder_img).into(image);
    }

    /**
     * The user's wallets: the token wallet and the rewards wallet open their histories
     * (HomeClickListener 13, 15), burn opens the burn screen (14), trade the trade tab (16), the
     * USDT add the trade or add-to-wallet page of the user's country (DispatchingClickListener 11).
     */
    private void bindTopWallets(DashboardCardHolder holder, AppHomeDTO item) {
        setText(holder.headingText, item.getHeading());
        if (loaded(item, item.getTopWalletDTO())) {
            com.elrevik.common.models.TopWalletDTO wallets = item.getTopWalletDTO();
            holder.rValueText.setText(wallets.getTotalRoviIncome());
            holder.mValueText.setText(String.valueOf(wallets.getTotalIncome()));
            holder.fiatValueText.setText(wallets.getTotalFiatIncome());
        }
        holder.rButtonFrame.setOnClickListener(new HomeClickListener(this, 13));
        holder.mButtonFrame.setOnClickListener(new HomeClickListener(this, 15));
        holder.mBurnToRoviText.setOnClickListener(new HomeClickListener(this, 14));
        holder.rTradeText.setOnClickListener(new HomeClickListener(this, 16));
        String countryCode = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("COUNTRY_CODE", null);
        holder.addToWalletText.setOnClickListener(new io.persona3.android.pms.ads.DispatchingClickListener(this, countryCode, item));
    }

    /**
     * The daily earning cards: their mini apps (RewardsAdapter), the help video
     * (ProfileClickListener 0), yesterday's income collected through the payout dialog
     * (SwitchClickListener 3) and the simple/advanced home switch (HomeItemClickListener2).
     */
    private void bindEarnDaily(DashboardCardHolder holder, AppHomeDTO item, int position) {
        setText(holder.headingText, item.getHeading());
        setText(holder.txtTitle, item.getTitle());
        setText(holder.subTitleText, item.getDescription());
        holder.HelpVideoImage.setVisibility(TextUtils.isEmpty(item.getHelpVideoId()) ? View.GONE : View.VISIBLE);
        holder.HelpVideoImage.setOnClickListener(new ProfileClickListener(this, item, 0));
        if (loaded(item, item.getEarnM91DailyAsync())) {
            showList(holder.recyclerView, new app.home.RewardsAdapter(context, item));
        }
        com.elrevik.common.models.UserWalletIncomeModel income = item.getUserWalletIncomeModel();
        holder.yesterdayRewardsLayout.setVisibility(income == null ? View.GONE : View.VISIBLE);
        if (income != null) {
            holder.yesterdayM91ValueText.setText(String.valueOf(income.getLastDayIncome()));
            holder.collectText.setOnClickListener(new org.jalnefen.inputmethod.payboard.chat.ui.fragments.SwitchClickListener(
                    this, holder.collectText, position, item, 3));
        }
        if (homeListType != null && fragment != null) {
            holder.toggleIcon = holder.simpleAdvanceImage;
            holder.toggleLabel = holder.simpleAdvanceText;
            boolean simple = homeListType.equalsIgnoreCase(com.elrevik.common.models.app_home.HomeListType.SIMPLE.name());
            holder.toggleIcon.setImageResource(simple ? R.drawable.ic_toggle_off : R.drawable.ic_toggle_on);
            holder.toggleLabel.setText(simple ? R.string.show_more_home : R.string.show_less_home);
            holder.simpleAdvanceLayout.setVisibility(View.VISIBLE);
            holder.simpleAdvanceLayout.setOnClickListener(new HomeItemClickListener2(this, holder, 1));
        }
    }

    private static void setText(TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // HomeItemClickListener names the three reward tabs so.
    public void selectPopularOnRoviTab(AppHomeDTO dto, boolean replace) {
        showPopularItems(dto, replace);
    }

    public void selectTab(AppHomeDTO dto, boolean replace) {
        showEarnRewardItems(dto, replace);
    }

    public void selectUseRewardsTab(AppHomeDTO dto, boolean replace) {
        showUseRewardItems(dto, replace);
    }

    /** Reward tab 0 of the home tab bar ("popular"): see {@link #showRewardTab}. */
    public void showPopularItems(AppHomeDTO dto, boolean replace) {
        showRewardTab(dto, 0, replace);
    }

    /** Reward tab 1 of the home tab bar ("earn rewards"). */
    public void showEarnRewardItems(AppHomeDTO dto, boolean replace) {
        showRewardTab(dto, 1, replace);
    }

    /** Reward tab 2 of the home tab bar ("use rewards"). */
    public void showUseRewardItems(AppHomeDTO dto, boolean replace) {
        showRewardTab(dto, 2, replace);
    }

    /**
     * Each reward tab ({@link AppHomeDTO#getTabRewardsCardAsync()}) is a page by its type: popular
     * (PopularOnRoviFragment), earn rewards (EarnRewardsFragment), else the mini app; the selected
     * tab's page is shown in the home screen's tab frame, replacing the page shown before when
     * replace is set.
     */
    private void showRewardTab(AppHomeDTO dto, int index, boolean replace) {
        if (fragment == null || fragment.getActivity() == null || fragment.getView() == null
                || dto.getTabRewardsCardAsync() == null || dto.getTabRewardsCardAsync().size() <= index) {
            return;
        }
        View frame = fragment.getView().findViewById(R.id.flParent);
        if (frame == null) {
            return;
        }
        com.elrevik.common.models.MiniAppModel tab = dto.getTabRewardsCardAsync().get(index);
        Bundle args = new Bundle();
        Fragment page;
        String tag = null;
        // The tab's type picks its page, under the tags the home screen looks them up by.
        if (tab.getType() == com.elrevik.common.models.app_home.HomeDataActionType.POPULAR_ON_ROVI
                || tab.getType() == com.elrevik.common.models.app_home.HomeDataActionType.EARN_REWARDS) {
            boolean popular = tab.getType() == com.elrevik.common.models.app_home.HomeDataActionType.POPULAR_ON_ROVI;
            page = popular ? new PopularOnRoviFragment() : new EarnRewardsFragment();
            tag = popular ? "popular" : "earnRewards";
            args.putString("apiUrl", tab.getApplicationURL() == null ? "" : tab.getApplicationURL());
            args.putString("description", tab.getDescription() == null ? "" : tab.getDescription());
            args.putString("iconImageURL", tab.getIconImageURL() == null ? "" : tab.getIconImageURL());
            args.putString("helpVideoId", tab.getHelpVideoId() == null ? "" : tab.getHelpVideoId());
        } else {
            page = new OneAppWebViewFragment();
            args.putSerializable("MINI_APP_MODEL", tab);
        }
        page.setArguments(args);
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        if (replace) {
            transaction.replace(R.id.flParent, page, tag);
        } else {
            transaction.add(R.id.flParent, page, tag);
        }
        transaction.commitAllowingStateLoss();
        frame.setVisibility(View.VISIBLE);
    }

    private static final class SimpleHolder extends RecyclerView.ViewHolder {
        SimpleHolder(View itemView) {
            super(itemView);
        }
    }
}
