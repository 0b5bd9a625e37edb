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

    private static final int TYPE_CARD = 0;
    private static final int TYPE_LOADING = 1;
    private static final int TYPE_PRODUCTS = 2;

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
        if (viewType == AppHomeDataViewType.LOADING) {
            return TYPE_LOADING;
        }
        if (viewType == AppHomeDataViewType.MALL_PRODUCT) {
            return TYPE_PRODUCTS;
        }
        if (viewType == AppHomeDataViewType.CARD || viewType == AppHomeDataViewType.MINI_APP_ACTION_CARD_ASYNC) {
            // The first commit's own card holder (DashboardCardHolder) binds these types by their code.
            return viewType.getValue();
        }
        return TYPE_CARD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_LOADING:
                return new SimpleHolder(inflater.inflate(R.layout.item_loading, parent, false));
            case TYPE_PRODUCTS:
                return new SimpleHolder(inflater.inflate(R.layout.item_home_products, parent, false));
            case 5: // AppHomeDataViewType.CARD
                return new DashboardCardHolder(context, inflater.inflate(R.layout.layout_home_card, parent, false), viewType);
            case 37: // AppHomeDataViewType.MINI_APP_ACTION_CARD_ASYNC
                return new DashboardCardHolder(context, inflater.inflate(R.layout.layout_home_mini_app_action_cards, parent, false), viewType);
            default:
                return new SimpleHolder(inflater.inflate(R.layout.item_home_card, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppHomeDTO item = items.get(position);
        View root = holder.itemView;
        if (item.getViewtype() == AppHomeDataViewType.TAB_REWARDS_CARD_ASYNC && item.getTabRewardsCardAsync() == null
                && !item.isLoading() && fragment != null) {
            // The reward tabs load from the card's apiUrl; HomeDataResponseCallback shows them.
            item.setLoading(true);
            fragment.loadDtoData(item);
        }
        if (holder instanceof DashboardCardHolder && item.getViewtype() == AppHomeDataViewType.MINI_APP_ACTION_CARD_ASYNC) {
            bindActionCards((DashboardCardHolder) holder, item);
            return;
        }
        if (holder instanceof DashboardCardHolder) {
            bindCard((DashboardCardHolder) holder, item);
            return;
        }
        switch (getItemViewType(position)) {
            case TYPE_LOADING:
                return;
            case TYPE_PRODUCTS:
                bindHeading(root, item.getHeading());
                if (seeAllClickListener != null && root.findViewById(R.id.tv_heading) != null) {
                    root.findViewById(R.id.tv_heading).setOnClickListener(position == 0 && !TextUtils.isEmpty(item.getHeading())
                            ? view -> seeAllClickListener.onSeeAllClick() : null);
                }
                bindProduct(root.findViewById(R.id.product_one), item.getSaleProductDataOne(), new HomeItemClickListener(this, item, 0));
                bindProduct(root.findViewById(R.id.product_two), item.getSaleProductDataTwo(), new HomeItemClickListener(this, item, 1));
                return;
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
        if (cards == null) {
            if (!item.isLoading() && fragment != null) {
                item.setLoading(true);
                fragment.loadDtoData(item);
            }
            return;
        }
        if (fragment == null || holder.actionCardPager == null) {
            return;
        }
        holder.actionCardPager.setAdapter(new ActionCardPagerAdapter(fragment.getChildFragmentManager(), cards));
        // As the first commit's other carousels: a page every 8 s.
        holder.actionCardPager.setInterval(8000L);
        holder.actionCardPager.startAutoScroll();
        if (holder.actionCardIndicator != null) {
            holder.actionCardIndicator.setViewPager(holder.actionCardPager);
        }
    }

    /** The pages of the action cards' pager (no first-commit adapter holds them). */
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

    private void bindProduct(View cell, SaleProductDTO product, View.OnClickListener listener) {
        if (cell == null) {
            return;
        }
        if (product == null) {
            cell.setVisibility(View.INVISIBLE);
            cell.setOnClickListener(null);
            return;
        }
        cell.setVisibility(View.VISIBLE);
        setText(cell.findViewById(R.id.tv_product_name), product.getProductName());
        setText(cell.findViewById(R.id.tv_product_price), product.getSellingPrice());
        ImageView image = cell.findViewById(R.id.iv_product_image);
        if (image != null) {
            Glide.with(context).load(product.getDisplayImage()).placeholder(R.drawable.placeholder_img).into(image);
        }
        cell.setOnClickListener(listener);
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
        // The tab's type picks its page, under the tags the first commit looks them up by.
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
