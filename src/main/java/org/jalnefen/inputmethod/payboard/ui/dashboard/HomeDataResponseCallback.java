/*
 * Fills one home-screen card with data from that card's own network request. A Retrofit callback
 * is built for a fragment and an AppHomeDTO. When the reply arrives, the JSON body is parsed with
 * Gson into the model that matches the card's view type, and the result is copied onto that same
 * DTO. On success the fragment gives the card's row through indexOfItem(homeDto, false), and the
 * adapter is told that row changed. A transport error, a non-2xx reply, or an exception while
 * parsing or checking the data each lead to indexOfItem(homeDto, true) instead, as long as an
 * adapter exists. Some view types also write shared state: invested amounts go to UserPrefs, where
 * the user-journey case reads them, and market prices go to the LiveData fields of
 * CommunityDataHolder.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrevik.common.models.BrandListWrapper;
import com.elrevik.common.models.GroupExpiredWrapperDTO;
import com.elrevik.common.models.MiniAppCategoryWrapModel;
import com.elrevik.common.models.DaldeNixChatResponse;
import com.elrevik.common.models.SellerShopResponse;
import com.elrevik.common.models.TopWalletDTO;
import com.elrevik.common.models.TradeMarketDTO;
import com.elrevik.common.models.UserWalletIncomeModel;
import com.elrevik.common.models.app_home.AnalyticsResponseModel;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.app_home.MiniAppActionCard;
import com.elrevik.common.models.app_home.WinProductFromMallDTO;
import com.elrevik.common.models.carousels.ImageCarouselDTO;
import com.elrevik.common.models.chat.model.Community;
import com.elrevik.common.models.DynamicClickModelForDailyTools;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.app_home.GamesDataResponse;
import com.elrevik.common.models.app_home.HomeDataActionType;
import com.elrevik.common.models.app_home.InvestHomeDTO;
import com.elrevik.common.models.app_home.MerchandiseResponseWrapper;
import com.elrevik.common.models.app_home.NetworkStateResponseModel;
import com.elrevik.common.models.app_home.ProductListDTOResponse;
import com.elrevik.common.models.app_home.TelegramChannelsWrapperParent;
import com.elrevik.common.models.app_home.TimerAsyncResponseModel;
import com.elrevik.common.models.app_home.TradeHomeDTO;
import com.elrevik.common.models.app_home.UserActionOnJourney;
import com.elrevik.common.models.mini_app.FavMiniAppListResponse;
import com.elrevik.common.models.scratch_card.RewardWrapperDTO;
import com.elrevik.common.models.scratch_card.WinnerResponseWrapper;
import com.elrevik.common.utils.CommunityDataHolder;
import com.elrevik.common.utils.UserPrefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The only state is the two final references, so one instance serves one request for one card;
 * reusing it for another card would write results into the wrong DTO.
 */
public final class HomeDataResponseCallback implements Callback<ResponseBody> {

    /**
     * The fragment supplies the activity used for UserPrefs, the adapter to notify, the
     * indexOfItem lookup and the reward tab views used by one case.
     */
    public final HomeFragment homeFragment;
    /**
     * The card being filled; its view type picks the switch branch, and it is changed in place, so
     * the adapter sees the new data once the row is rebound.
     */
    public final AppHomeDTO homeDto;

    /**
     * Both arguments are stored as given; the fragment must not be null, because every callback
     * path calls getActivity on it first.
     */
    public HomeDataResponseCallback(HomeFragment homeFragment, AppHomeDTO homeDto) {
        this.homeFragment = homeFragment;
        this.homeDto = homeDto;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // getActivity returns null once the fragment is detached; then only the loading flag is
        // cleared, and no list or view is touched.
        if (homeFragment.getActivity() == null) {
            homeDto.setLoading(false);
            return;
        }
        // Without an adapter the card is left as it is, still marked as loading.
        if (homeFragment.adapter != null) {
            homeDto.setLoading(false);
            homeFragment.indexOfItem(homeDto, true);
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Same detached-fragment guard as in onFailure: the body is not read and the adapter is
        // not notified.
        if (homeFragment.getActivity() == null) {
            homeDto.setLoading(false);
            return;
        }
        // Retrofit gives a non-null body only for a successful HTTP status; a non-2xx reply goes
        // to the errorBody branch at the end instead.
        if (response.body() != null) {
            try {
                // Loading is cleared before parsing, so a card that later takes the catch path is
                // no longer marked as loading; the KYC and time-spent cases set it back to true
                // when parsing yields null.
                homeDto.setLoading(false);
                // Each case calls response.body().string() once; OkHttp reads and closes the body
                // on that call, so a second read in the same case would fail. Any exception thrown
                // inside a case, whether deliberate or from parsing, skips the adapter
                // notification and goes to the catch block.
                switch (homeDto.getViewtype()) {
                    case HORIZONTAL_TREND_GAMES_ASYNC:
                        // Gson yields null for an empty body, and the getGames call would then
                        // throw, which sends the card down the same catch path as the explicit
                        // empty-list checks in other cases.
                        GamesDataResponse gamesDataResponse = new Gson().fromJson(response.body().string(), GamesDataResponse.class);
                        homeDto.setTrendingGames(gamesDataResponse.getGames());
                        break;
                    case ANALYTICS:
                        AnalyticsResponseModel analyticsResponseModel = new Gson().fromJson(response.body().string(), AnalyticsResponseModel.class);
                        homeDto.setAnalyticsResponseModel(analyticsResponseModel);
                        break;
                    case PRODUCTS_HORIZONTAL_ASYNC:
                        MerchandiseResponseWrapper merchandiseResponseWrapper = new Gson().fromJson(response.body().string(), MerchandiseResponseWrapper.class);
                        // Only the first carousel in the wrapper is used; a reply with no
                        // carousels throws IndexOutOfBoundsException and reaches the catch block.
                        homeDto.setMerchandiseProducts(merchandiseResponseWrapper.getMerchandiseCarouselProductDTOs().get(0).getMerchandiseProductDTOs());
                        homeDto.setClickUrl(merchandiseResponseWrapper.getMerchandiseCarouselProductDTOs().get(0).getClickUrl());

                        // The setters run before the emptiness check, so an empty list is still
                        // stored on the DTO even though the card then takes the failure path.
                        if (merchandiseResponseWrapper.getMerchandiseCarouselProductDTOs().get(0).getMerchandiseProductDTOs().size() == 0) {
                            throw new RuntimeException("making card gone because list count is 0");
                        }
                        break;

                    case SAVE_ON_SHOP_ASYNC:
                        ProductListDTOResponse productListDTOResponse = new Gson().fromJson(response.body().string(), ProductListDTOResponse.class);
                        homeDto.setProductListingDTOs(productListDTOResponse.getProductListingDTOs());
                        homeDto.setHeaderDataMap(productListDTOResponse.getHeaderDataMap());
                        // The click URL is replaced only when the reply carries a non-empty one;
                        // otherwise any URL already on the DTO is kept.
                        if (!TextUtils.isEmpty(productListDTOResponse.getClickUrl())) {
                            homeDto.setClickUrl(productListDTOResponse.getClickUrl());
                        }

                        if (productListDTOResponse.getProductListingDTOs().size() == 0) {
                            throw new RuntimeException("making card gone because list count is 0");
                        }
                        break;

                    case MALL_BRANDS_CARD_ASYNC:
                        BrandListWrapper brandListWrapper = new Gson().fromJson(response.body().string(), BrandListWrapper.class);
                        homeDto.setBrandDTOList(brandListWrapper.getBrandDTO());
                        if (!TextUtils.isEmpty(brandListWrapper.getClickUrl())) {
                            homeDto.setClickUrl(brandListWrapper.getClickUrl());
                        }

                        if (brandListWrapper.getBrandDTO().size() == 0) {
                            throw new RuntimeException("making card gone because list count is 0");
                        }
                        break;

                    case SAVE_ON_GAMES_ASYNC:
                        ProductListDTOResponse productListDTO = new Gson().fromJson(response.body().string(), ProductListDTOResponse.class);
                        // Parses the same response model as the shop case, but reads its games
                        // list and its view-all URL in place of the product list and click URL.
                        homeDto.setTrendingGames(productListDTO.getGames());
                        homeDto.setHeaderDataMap(productListDTO.getHeaderDataMap());
                        if (!TextUtils.isEmpty(productListDTO.getViewAllUrl())) {
                            homeDto.setClickUrl(productListDTO.getViewAllUrl());
                        }

                        if (productListDTO.getGames().size() == 0) {
                            throw new RuntimeException("making card gone because list count is 0");
                        }
                        break;

                    case WIN_PRODUCT_FROM_MALL_ASYNC:
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds WinProductFromMallDTO objects rather than untyped maps; a
                        // top-level JSON array is expected.
                        Type winProductFromMallDTO = new TypeToken<ArrayList<WinProductFromMallDTO>>() {
                        }.getType();
                        List<WinProductFromMallDTO> winProductFromMallDTOS = new Gson().fromJson(response.body().string(), winProductFromMallDTO);
                        homeDto.setWinProductFromMallDTOS(winProductFromMallDTOS);
                        if (winProductFromMallDTOS.size() == 0) {
                            throw new RuntimeException("making card gone because list count is 0");
                        }
                        break;

                    // Both carousel versions share this parsing; unlike most cases, an empty array
                    // is stored and the card is still notified as a success.
                    case CAROUSEL_IMAGES_ASYNC:
                    case CAROUSEL_IMAGES_ASYNC_V2:
                        Type imageCarouselType = new TypeToken<ArrayList<ImageCarouselDTO>>() {
                        }.getType();
                        List<ImageCarouselDTO> followImageList = new Gson().fromJson(response.body().string(), imageCarouselType);
                        homeDto.setImageCarousels(followImageList);
                        break;

                    case LUCKY_SCRATCH_CARD_ASYNC:
                        RewardWrapperDTO rewardWrapperDTO = new Gson().fromJson(response.body().string(), RewardWrapperDTO.class);
                        homeDto.setRewardWrapperDTO(rewardWrapperDTO);
                        break;

                    case SCRATCH_CARD_WEEKLY_MONTHLY_ASYNC:
                        WinnerResponseWrapper weeklyRewardWrapperDTO = new Gson().fromJson(response.body().string(), WinnerResponseWrapper.class);
                        homeDto.setWinnerResponseWrapper(weeklyRewardWrapperDTO);
                        break;
                    // Both scratch-card cases parse RewardWrapperDTO, but this one stores the
                    // result in its own field, so the two rewards are kept apart on the DTO.
                    case FUTURE_SCRATCH_CARD_ASYNC:
                        RewardWrapperDTO futureRewardWrapperDTO = new Gson().fromJson(response.body().string(), RewardWrapperDTO.class);
                        homeDto.setFutureRewardWrapperDTO(futureRewardWrapperDTO);
                        homeDto.setLoading(false);
                        break;

                    case REFERRAL_NETWORK_ASYNC_V2:
                        NetworkStateResponseModel userNetworkDTO = new Gson().fromJson(response.body().string(), NetworkStateResponseModel.class);
                        // Either a null parse or a missing data object counts as a failure; the
                        // DTO then keeps whatever network model it had before.
                        if (userNetworkDTO == null || userNetworkDTO.getData() == null) {
                            throw new RuntimeException("Network data not available");
                        } else {
                            homeDto.setUserNetworkDTO(userNetworkDTO);
                        }
                        break;

                    case USER_JOURNEY:
                        // The journey steps are themselves AppHomeDTO objects, parsed from a JSON
                        // array.
                        Type userJourney = new TypeToken<ArrayList<AppHomeDTO>>() {
                        }.getType();
                        ArrayList<AppHomeDTO> userJourneyList = new Gson().fromJson(response.body().string(), userJourney);
                        // A null or empty array goes to the failure path before the scan runs.
                        if (userJourneyList == null || userJourneyList.size() < 1) {
                            throw new RuntimeException("user journey size is 0");
                        }

                        // Invest/trade steps with a stored investment are completed; the first pending one becomes active and ends the scan
                        boolean isActiveJourneyAvailable = false;
                        // Example with a stored invest amount of 0, a trade amount of 5 and steps
                        // [INVEST, TRADE]. The INVEST step is not ACTIVE and its amount is not
                        // above zero, so it becomes ACTIVE and the loop breaks. TRADE is left
                        // untouched even though its amount is positive. With steps [an ACTIVE
                        // step, INVEST] and invest 0, the flag is set by the first step, so INVEST
                        // is not changed, and the loop still breaks.
                        for (int i = 0; i < userJourneyList.size(); i++) {
                            // A step the server already marks ACTIVE only sets the flag; it is not
                            // checked again against the stored amounts.
                            if (userJourneyList.get(i).getUserActionOnJourney() == UserActionOnJourney.ACTIVE) {
                                isActiveJourneyAvailable = true;
                                continue;
                            } else {
                                // Because && binds tighter than ||, this reads as (INVEST with a
                                // positive stored invest amount) or (TRADE with a positive stored
                                // trade amount). The amounts are whatever the invest and trade
                                // cases further down last saved in UserPrefs, so the result
                                // depends on those cards having answered.
                                if (userJourneyList.get(i).getType().equals(HomeDataActionType.INVEST) && UserPrefs.getInstance().getInvestmentValueInvest(homeFragment.getActivity()) > 0 ||
                                        userJourneyList.get(i).getType().equals(HomeDataActionType.TRADE) && UserPrefs.getInstance().getInvestmentValueTrade(homeFragment.getActivity()) > 0) {
                                    userJourneyList.get(i).setUserActionOnJourney(UserActionOnJourney.COMPLETED);
                                    continue;
                                }

                                // A non-ACTIVE step of any other type fails both checks, is left
                                // unchanged, and the scan moves past it.
                                if (userJourneyList.get(i).getType().equals(HomeDataActionType.INVEST) && UserPrefs.getInstance().getInvestmentValueInvest(homeFragment.getActivity()) <= 0) {
                                    if (!isActiveJourneyAvailable) {
                                        userJourneyList.get(i).setUserActionOnJourney(UserActionOnJourney.ACTIVE);
                                    }
                                    // The break comes whether or not a step was activated, so this
                                    // loop sets at most one step ACTIVE, and later steps keep
                                    // their server state.
                                    break;
                                }

                                if (userJourneyList.get(i).getType().equals(HomeDataActionType.TRADE) && UserPrefs.getInstance().getInvestmentValueTrade(homeFragment.getActivity()) <= 0) {
                                    if (!isActiveJourneyAvailable) {
                                        userJourneyList.get(i).setUserActionOnJourney(UserActionOnJourney.ACTIVE);
                                    }
                                    break;
                                }

                            }

                        }

                        // The list is stored with the edited statuses; nothing here sorts or
                        // filters it.
                        homeDto.setUserJourneyList(userJourneyList);
                        homeDto.setLoading(false);
                        break;

                    case TRENDING_VIDEO_ASYNC:
                        Type video = new TypeToken<ArrayList<FeedLiteModel>>() {
                        }.getType();
                        ArrayList<FeedLiteModel> videoDTOS = new Gson().fromJson(response.body().string(), video);
                        if (videoDTOS == null || videoDTOS.size() < 1) {
                            throw new RuntimeException("Trending video size is 0");
                        }

                        homeDto.setTrendingVideos(videoDTOS);
                        homeDto.setLoading(false);
                        break;

                    // Three view types share the wallet income model; only a null parse counts as
                    // failure, so a model with empty fields is still shown.
                    case TRADE_BURN_M91_ASYNC:
                    case TRADE_STAKE_M91_ASYNC:
                    case EARN_CRYPTO_FROM_MESSAGING_ASYNC:
                        UserWalletIncomeModel userWalletIncomeModel = new Gson().fromJson(response.body().string(), UserWalletIncomeModel.class);
                        if (userWalletIncomeModel == null) {
                            throw new RuntimeException("UserWalletIncomeModel  is null");
                        }

                        homeDto.setUserWalletIncomeModel(userWalletIncomeModel);
                        homeDto.setLoading(false);
                        break;

                    case EARN_CRYPTO_FROM_COMMUNITIES_ASYNC:
                        Type earnCryptoFromCommunities = new TypeToken<ArrayList<Community>>() {
                        }.getType();
                        ArrayList<Community> earnCryptoFromCommunitiesDTOS = new Gson().fromJson(response.body().string(), earnCryptoFromCommunities);
                        if (earnCryptoFromCommunitiesDTOS == null || earnCryptoFromCommunitiesDTOS.size() < 1) {
                            throw new RuntimeException("community card gone because list count is 0");
                        }

                        homeDto.setCommunities(earnCryptoFromCommunitiesDTOS);
                        homeDto.setLoading(false);
                        break;

                    case EARN_CRYPTO_FROM_GAMES_ASYNC:
                        ProductListDTOResponse gamesDTO = new Gson().fromJson(response.body().string(), ProductListDTOResponse.class);
                        // Here the size check comes before the setter, so on an empty list the DTO
                        // keeps its previous games, unlike in the save-on-games case.
                        if (gamesDTO.getGames().size() == 0) {
                            throw new RuntimeException("making card gone because list count is 0");
                        }

                        homeDto.setTrendingGames(gamesDTO.getGames());
                        homeDto.setLoading(false);
                        break;

                    case SPEND_REWARDS_TO_GET_DISCOUNT_ASYNC:
                        DaldeNixChatResponse daldeNixChatResponse = new Gson().fromJson(response.body().string(), DaldeNixChatResponse.class);
                        // A missing data object and an empty application list both lead to the
                        // failure path.
                        if (daldeNixChatResponse.getData() == null || daldeNixChatResponse.getData().getApplications().size() <= 0) {
                            throw new RuntimeException("Spend card gone because list count is 0");
                        }

                        homeDto.setSpendRewards(daldeNixChatResponse.getData().getApplications());
                        homeDto.setLoading(false);
                        break;

                    case TRADE_CRYPTO_AT_BEST_PRICES_ASYNC:
                        TradeHomeDTO tradeHomeDTO = new Gson().fromJson(response.body().string(), TradeHomeDTO.class);
                        // Only the user object is checked; the parsed DTO is then stored whole.
                        if (tradeHomeDTO.getData().getUser() == null) {
                            throw new RuntimeException("Trade card gone because list count is 0");
                        }

                        homeDto.setTradeHomeDTO(tradeHomeDTO);
                        // Saves the user's invested trade value, which the user-journey case reads
                        // to decide whether a TRADE step is complete.
                        UserPrefs.getInstance().setInvestmentValueTrade(homeFragment.getActivity(), tradeHomeDTO.getData().getUser().getInvested_value());
                        homeDto.setLoading(false);
                        break;

                    case INVEST_CRYPTO_FOR_BEST_RETURNS:
                        InvestHomeDTO investHomeDTO = new Gson().fromJson(response.body().string(), InvestHomeDTO.class);
                        // Only the data object is checked; the user inside it is read straight
                        // away for the invested amount.
                        if (investHomeDTO.getData() == null) {
                            throw new RuntimeException("Invest card gone because list count is 0");
                        }

                        homeDto.setInvestHomeDTO(investHomeDTO);
                        // Stores the raw invested value that the journey case reads for INVEST
                        // steps; a value of zero or below leaves those steps pending.
                        UserPrefs.getInstance().setInvestmentValueInvest(homeFragment.getActivity(), investHomeDTO.getData().getUser().getInvested_raw());
                        homeDto.setLoading(false);
                        break;

                    case NARROW_SLIDER_ASYNC:
                        Type narrowSlider = new TypeToken<ArrayList<AppHomeDTO>>() {
                        }.getType();
                        ArrayList<AppHomeDTO> narrowDTOS = new Gson().fromJson(response.body().string(), narrowSlider);
                        if (narrowDTOS == null || narrowDTOS.size() < 1) {
                            throw new RuntimeException("narrow Slider List  size is 0");
                        }

                        homeDto.setNarrowSliderList(narrowDTOS);
                        homeDto.setLoading(false);
                        break;

                    case GROW_YOUR_ROVI_ASYNC:
                    // These three types share one model and setter; the wallet income is copied
                    // only when present, so an older value on the DTO stays when a reply lacks it.
                    case USE_M91_DAILY_ASYNC:
                    case EARN_M91_DAILY_ASYNC:
                        MiniAppCategoryWrapModel earnM91Daily = new Gson().fromJson(response.body().string(), MiniAppCategoryWrapModel.class);
                        if (earnM91Daily == null || earnM91Daily.getApplications() == null || earnM91Daily.getApplications().size() <= 0) {
                            throw new RuntimeException("Earn M91 Daily data not come");
                        }

                        homeDto.setEarnM91DailyAsync(earnM91Daily.getApplications());
                        // todayTotaltimeSpent is read as a public field, not through a getter, and
                        // copied as given.
                        homeDto.setTodayTotaltimeSpent(earnM91Daily.todayTotaltimeSpent);
                        if (earnM91Daily.getUserWalletIncomeDTO() != null)
                            homeDto.setUserWalletIncomeModel(earnM91Daily.getUserWalletIncomeDTO());

                        break;

                    case TIMER_ASYNC:
                        TimerAsyncResponseModel timerAsyncResponseModel = new Gson().fromJson(response.body().string(), TimerAsyncResponseModel.class);
                        // The countdown target is compared with System.currentTimeMillis, so it is
                        // an absolute time in milliseconds. Example: a target 1000 ms in the past,
                        // or no target at all, calls indexOfItem with true and returns at once,
                        // skipping the adapter notification at the end of the try block.
                        if (timerAsyncResponseModel.getMillisToCountDown() == null ||
                                timerAsyncResponseModel.getMillisToCountDown() <= System.currentTimeMillis()) {
                            homeFragment.indexOfItem(homeDto, true);
                            return;
                        }

                        // Title, description and icon replace the DTO's values only when the reply
                        // has them; otherwise the card's existing text and icon stay.
                        if (!TextUtils.isEmpty(timerAsyncResponseModel.getTitle())) {
                            homeDto.setTitle(timerAsyncResponseModel.getTitle());
                        }

                        if (!TextUtils.isEmpty(timerAsyncResponseModel.getDescription())) {
                            homeDto.setDescription(timerAsyncResponseModel.getDescription());
                        }

                        if (timerAsyncResponseModel.getMillisToCountDown() != null) {
                            homeDto.setMillisToCountDown(timerAsyncResponseModel.getMillisToCountDown());
                        }

                        if (timerAsyncResponseModel.getAppIconUrl() != null) {
                            homeDto.setAppIconUrl(timerAsyncResponseModel.getAppIconUrl());
                        }
                        break;

                    case EXPIRED_GROUP_ORDER_ASYNC:
                        GroupExpiredWrapperDTO groupExpiredWrapperDTO = new Gson().fromJson(response.body().string(), GroupExpiredWrapperDTO.class);
                        homeDto.setGroupExpiredWrapperDTO(groupExpiredWrapperDTO);
                        // The wrapper is stored before this check, so even a null or empty wrapper
                        // replaces the old one. The checked Exception thrown here is caught by the
                        // same catch block as the runtime ones.
                        if (groupExpiredWrapperDTO == null || groupExpiredWrapperDTO.getGroupExpiredItemDTOs() == null || groupExpiredWrapperDTO.getGroupExpiredItemDTOs().size() == 0) {
                            throw new Exception("Group Expired items list is empty or null");
                        }
                        break;

                    case FAV_MINI_APP_VIEW:
                        FavMiniAppListResponse favMiniAppListResponse = new Gson().fromJson(response.body().string(), FavMiniAppListResponse.class);
                        // Unlike the other list cases, a missing list becomes an empty one, and
                        // the card is still treated as a success.
                        if (favMiniAppListResponse.getData() == null)
                            favMiniAppListResponse.setData(new ArrayList<>());
                        homeDto.setMiniAppModelList(favMiniAppListResponse.getData());
                        homeDto.setLoading(false);
                        break;

                    case DAILY_TOOLS_ASYNC:
                        Type dailyToolsListType = new TypeToken<ArrayList<DynamicClickModelForDailyTools>>() {
                        }.getType();
                        List<DynamicClickModelForDailyTools> dailyToolsList = new Gson().fromJson(response.body().string(), dailyToolsListType);
                        // An empty or emptied list goes to the failure path before the setter, so
                        // the DTO keeps its previous tools.
                        if (dailyToolsList.size() == 0) {
                            throw new RuntimeException("making card gone because list count is 0");
                        }
                        homeDto.setDailyToolsList(dailyToolsList);
                        break;

                    case MINI_APP_ACTION_CARD_ASYNC:
                        Type miniAppActionCardsType = new TypeToken<ArrayList<MiniAppActionCard>>() {
                        }.getType();
                        List<MiniAppActionCard> miniAppActionCardModels = new Gson().fromJson(response.body().string(), miniAppActionCardsType);
                        if (miniAppActionCardModels == null || miniAppActionCardModels.size() < 1) {
                            throw new RuntimeException("Network card");
                        }
                        homeDto.setMiniAppActionCards(miniAppActionCardModels);
                        homeDto.setLoading(false);
                        break;

                    case FAV_SHOP_ASYNC:
                        SellerShopResponse sellerShopResponse = new Gson().fromJson(response.body().string(), SellerShopResponse.class);
                        if (sellerShopResponse == null || sellerShopResponse.getSellerShopDTOs() == null || sellerShopResponse.getSellerShopDTOs().size() < 1) {
                            throw new RuntimeException("sellerShopDTOs size is 0");
                        }

                        homeDto.setSellerShopDTOs(sellerShopResponse.getSellerShopDTOs());
                        homeDto.setLoading(false);
                        break;

                    case TELEGRAM_CHANNEL_ASYNC:
                        TelegramChannelsWrapperParent channelsCardDTO = new Gson().fromJson(response.body().string(), TelegramChannelsWrapperParent.class);
                        // The nested data object has no check of its own; if it is absent, the
                        // call throws and the catch block handles it the same way as an empty
                        // list.
                        if (channelsCardDTO == null || channelsCardDTO.getData().getTelegramChannelDTOList().size() <= 0) {
                            throw new RuntimeException("Telegram channel card gone because list count is 0");
                        }

                        homeDto.setTelegramChannelDTOList(channelsCardDTO.getData().getTelegramChannelDTOList());
                        break;

                    // Parses like the daily cases above, but the wallet income model is not
                    // copied.
                    case USE_M91_DAILY_FOR_NEW_ASYNC:
                        MiniAppCategoryWrapModel userM91DailyForNew = new Gson().fromJson(response.body().string(), MiniAppCategoryWrapModel.class);
                        if (userM91DailyForNew == null || userM91DailyForNew.getApplications() == null || userM91DailyForNew.getApplications().size() <= 0) {
                            throw new RuntimeException("Earn M91 Daily data not come");
                        }

                        homeDto.setEarnM91DailyAsync(userM91DailyForNew.getApplications());
                        homeDto.setTodayTotaltimeSpent(userM91DailyForNew.todayTotaltimeSpent);
                        break;
                    case CURRENT_MARKET_ASYNC:
                        TradeMarketDTO tradeMarketDTO = new Gson().fromJson(response.body().string(), TradeMarketDTO.class);
                        // Each level of the path down to the price table must be present; single
                        // prices inside it may still be missing and are checked one by one below.
                        if (tradeMarketDTO == null || tradeMarketDTO.getTradeMarketData() == null || tradeMarketDTO.getTradeMarketData().getPrices() == null) {
                            throw new RuntimeException("Current Market data not come");
                        }

                        if (tradeMarketDTO.getTradeMarketData().getPrices().getRovi() != null) {
                            // postValue hands the value to LiveData observers on the main thread,
                            // so it works from any thread; anything observing CommunityDataHolder
                            // receives the new closing price.
                            CommunityDataHolder.roviCurrentMarketValue.postValue(tradeMarketDTO.getTradeMarketData().getPrices().getRovi().getClosingPrice());
                        }
                        if (tradeMarketDTO.getTradeMarketData().getPrices().getM91() != null) {
                            CommunityDataHolder.m91CurrentMarketValue.postValue(tradeMarketDTO.getTradeMarketData().getPrices().getM91().getClosingPrice());
                        }
                        // The whole market DTO is published as well, and the same object is then
                        // stored on the card.
                        CommunityDataHolder.tradeMarketDTOMutableLiveData.postValue(tradeMarketDTO);
                        homeDto.setTradeMarketDTO(tradeMarketDTO);
                        // Reached only after a complete market reply; any failure above skips
                        // starting the wallet update timer.
                        HomeFragment.startWalletUpdateTimer(homeFragment, homeDto);
                        break;
                    case KYC_BANNER_ASYNC:
                        AppHomeDTO kycBanner = new Gson().fromJson(response.body().string(), AppHomeDTO.class);
                        // A null parse does not throw here; the loading flag is set back to true
                        // instead, and the row is still notified.
                        if (kycBanner != null) {
                            homeDto.setKycBanner(kycBanner);
                        } else {
                            homeDto.setLoading(true);
                        }
                        break;
                    case TIME_SPENT_CARD_ASYNC:
                        AppHomeDTO timeSpent = new Gson().fromJson(response.body().string(), AppHomeDTO.class);
                        if (timeSpent != null) {
                            homeDto.setTimeSpentAsync(timeSpent);
                        } else {
                            homeDto.setLoading(true);
                        }
                        break;
                    case HOME_TOP_WALLETS_ASYNC:
                        TopWalletDTO topWalletDTO = new Gson().fromJson(response.body().string(), TopWalletDTO.class);
                        // Only null counts as failure; the contents of the DTO are not checked.
                        if (topWalletDTO == null) {
                            throw new RuntimeException("TopWalletDTO data not come");
                        }
                        homeDto.setTopWalletDTO(topWalletDTO);
                        break;
                    case TAB_REWARDS_CARD_ASYNC:
                        MiniAppCategoryWrapModel getTabRewardsCard = new Gson().fromJson(response.body().string(), MiniAppCategoryWrapModel.class);
                        if (getTabRewardsCard == null || getTabRewardsCard.getApplications() == null || getTabRewardsCard.getApplications().size() <= 0) {
                            throw new RuntimeException("TAB_REWARDS_CARD_ASYNC data not come");
                        }

                        // Stored first, so the DTO passed to bindRewardTabs already carries the
                        // applications.
                        homeDto.setTabRewardsCardAsync(getTabRewardsCard.getApplications());
                        // The tab bar shows the tabs and opens the first, as the card does when
                        // its page is not shown yet.
                        homeFragment.bindRewardTabs(homeDto);
                        homeFragment.setTabParentVisibility(true);
                        homeFragment.txtPopularOnRovi.performClick();
                        break;
                    case UTILITY_CARD_ASYNC:
                        MiniAppCategoryWrapModel getUtilityCard = new Gson().fromJson(response.body().string(), MiniAppCategoryWrapModel.class);
                        // A null parse is not tested first here; the getApplications call would
                        // then throw and also reach the catch block.
                        if (getUtilityCard.getApplications() == null || getUtilityCard.getApplications().size() <= 0) {
                            throw new RuntimeException("UTILITY_CARD_ASYNC data not come");
                        }
                        homeDto.setUtilityCardAsync(getUtilityCard.getApplications());
                        break;
                    case EARN_REWARDS_CARD_ASYNC:
                        MiniAppCategoryWrapModel getEarnRewardsAsync = new Gson().fromJson(response.body().string(), MiniAppCategoryWrapModel.class);
                        if (getEarnRewardsAsync == null || getEarnRewardsAsync.getApplications() == null || getEarnRewardsAsync.getApplications().size() <= 0) {
                            throw new RuntimeException("Earn Rovi async data not come");
                        }

                        // Uses the same setter as the daily cases, so this card's list goes into
                        // the same DTO field.
                        homeDto.setEarnM91DailyAsync(getEarnRewardsAsync.getApplications());
                        break;
                    case EXLPORE_ROVI_SUPER_APP_ASYNC:
                        MiniAppCategoryWrapModel exlporeRoviSuperAppAsync = new Gson().fromJson(response.body().string(), MiniAppCategoryWrapModel.class);
                        if (exlporeRoviSuperAppAsync == null || exlporeRoviSuperAppAsync.getApplications() == null || exlporeRoviSuperAppAsync.getApplications().size() <= 0) {
                            throw new RuntimeException("Exlpore Rovi super app async data not come");
                        }

                        homeDto.setEarnM91DailyAsync(exlporeRoviSuperAppAsync.getApplications());
                        homeDto.setTodayTotaltimeSpent(exlporeRoviSuperAppAsync.todayTotaltimeSpent);
                        if (exlporeRoviSuperAppAsync.getUserWalletIncomeDTO() != null)
                            homeDto.setUserWalletIncomeModel(exlporeRoviSuperAppAsync.getUserWalletIncomeDTO());
                        break;
                    // View types without a case still fall through to the notification below, so
                    // their row is rebound with unchanged data.
                    default:
                        break;
                }

                //notify adapter
                int position = homeFragment.indexOfItem(homeDto, false);
                // indexOfItem with false gives the row to refresh. The notification runs only when
                // the adapter exists; otherwise the parsed data stays on the DTO without a redraw
                // here.
                if (HomeFragment.getAdapter(homeFragment) != null)
                    HomeFragment.getAdapter(homeFragment).notifyItemChanged(position);

            } catch (Exception e) {
                // Catches every exception thrown in the cases above, including an IOException from
                // reading the body and syntax errors from Gson. The card goes to indexOfItem with
                // true only while an adapter exists, and the stack trace is printed either way.
                if (HomeFragment.getAdapter(homeFragment) != null) {
                    homeFragment.indexOfItem(homeDto, true);
                }
                e.printStackTrace();
            }
        } else if (response.errorBody() != null) {
            if (HomeFragment.getAdapter(homeFragment) != null) {
                homeDto.setLoading(false);
                homeFragment.indexOfItem(homeDto, true);
            }
        }
    }
}
