/*
 * A mutable, serializable bean that carries many optional payloads side by side, with a plain
 * getter and setter for nearly every field and no other logic. A caller builds one with the
 * implicit no-arg constructor and fills only the fields it needs through setters, and readers pull
 * them back out. Every field left unset stays null, false or zero. Several fields hold further
 * instances of this same class, singly or in lists, so one object can be the root of a tree of
 * nested entries. Nothing here checks that the stored payloads match the type and viewtype values,
 * and accessors hand back the stored references themselves, so lists and maps are shared with
 * whoever set or fetched them.
 */
package com.elrevik.common.models.app_home;

import com.selderix.adresponse.CampaignDetailsDTO;
import com.elrevik.common.models.ApfDeeplink;
import com.elrevik.common.models.BrandDTO;
import com.elrevik.common.models.DynamicClickModel;
import com.elrevik.common.models.DynamicClickModelForDailyTools;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.GroupExpiredWrapperDTO;
import com.elrevik.common.models.HomeFeedLiteDto;
import com.elrevik.common.models.MiniAppCategoryWrapModel;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.PermissionType;
import com.elrevik.common.models.SellerShopDTO;
import com.elrevik.common.models.TopWalletDTO;
import com.elrevik.common.models.TradeMarketDTO;
import com.elrevik.common.models.UserLiteModel;
import com.elrevik.common.models.UserWalletIncomeModel;
import com.elrevik.common.models.carousel_product.CarouselProductListingResponse;
import com.elrevik.common.models.carousels.CarouselReponse;
import com.elrevik.common.models.carousels.ImageCarouselDTO;
import com.elrevik.common.models.chat.model.Community;
import com.elrevik.common.models.chat.model.DBChatMessage;
import com.elrevik.common.models.localmall.ProductListingDTOs;
import com.elrevik.common.models.mallFeed.CategoryNodeDTO;
import com.elrevik.common.models.mallFeed.SaleProductDTO;
import com.elrevik.common.models.mobyads.MobyAdsWalletDetailsResponseDTO;
import com.elrevik.common.models.scratch_card.RewardWrapperDTO;
import com.elrevik.common.models.scratch_card.WinnerResponseWrapper;
import com.elrevik.common.models.winners.WinnerModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.elrevik.common.models.NativeProductAdDTO;

/**
 * Serializing an instance writes every non-transient field, nested entries included, so each
 * non-null object reachable from it must itself be serializable or writing fails with
 * NotSerializableException. No serialVersionUID is declared, so the runtime derives one from the
 * class structure, and adding, removing or retyping a field changes it; bytes written before such
 * a change then no longer read back. The class declares no equals or hashCode, so two instances
 * are equal only when they are the same object.
 */
public class AppHomeDTO implements Serializable {

    /**
     * Stored as given and never consulted by this class; keeping it consistent with whichever
     * payload fields are filled is left to the caller.
     */
    private HomeDataActionType type;

    /**
     * A value separate from type, with its own accessors; they spell it viewtype in lower case,
     * which is the property name bean-style tools derive from getViewtype and setViewtype.
     */
    private AppHomeDataViewType viewtype;

    private String title;

    private String description;

    /**
     * A primitive long, so an instance whose setter was never called reports 0 rather than null,
     * and a caller cannot tell an unset value from a real zero.
     */
    private long todayTotaltimeSpent;

    /**
     * Package-private, like several fields below, so classes in this package can read or replace
     * it directly without going through the accessors.
     */
    List<ImageCarouselDTO> imageCarousels;

    private String groupHeading;

    /**
     * This and futureRewardWrapperDTO share the RewardWrapperDTO type but have separate accessor
     * pairs; setting one never touches the other.
     */
    private RewardWrapperDTO rewardWrapperDTO;

    private RewardWrapperDTO futureRewardWrapperDTO;

    private String heading;

    /**
     * The field is named productListingDTOs but holds ProductListDTO elements, a different type
     * from the imported ProductListingDTOs class used by the two personalized feed fields further
     * down.
     */
    private List<ProductListDTO> productListingDTOs;

    private List<MiniAppModel> miniAppModelList;

    /**
     * Holds a whole nested AppHomeDTO rather than a scalar, so serializing this object also writes
     * the nested one. A reference back to an ancestor is written as a back-reference by Java
     * serialization rather than looping.
     */
    private AppHomeDTO timeSpentAsync;

    /**
     * The Async list fields are declared as ArrayList rather than List, so their setters accept
     * only an ArrayList; other list kinds must be wrapped, for example in new ArrayList<>(list),
     * before being passed in.
     */
    private ArrayList<MiniAppModel> tabRewardsCardAsync;

    /**
     * Unlike its neighbours, this list holds MiniAppCategoryWrapModel elements, not MiniAppModel.
     */
    private ArrayList<MiniAppCategoryWrapModel> userRewardsAsync;

    private ArrayList<MiniAppModel> utilityCardAsync;

    private ArrayList<MiniAppModel> earnM91DailyAsync;
    private String eventName;
    private String appIconUrl;
    private TopWalletDTO topWalletDTO;
    private WinnerResponseWrapper winnerResponseWrapper;
    private GroupExpiredWrapperDTO groupExpiredWrapperDTO;
    /**
     * Kept as a raw String; this class never parses it, so any format checking happens wherever
     * the string is produced or read.
     */
    private String jsonData;
    ArrayList<FeedLiteModel> trendingVideos;
    /**
     * A primitive boolean that is false until set; its getter uses the is-prefix form,
     * isShouldShowHomeToggle.
     */
    private boolean shouldShowHomeToggle;
    private DailyLuckDataViewType dailyLuckDataViewType;
    List<MiniAppModel> spendRewards;
    /**
     * This and userWalletIncomeDTO further down share the UserWalletIncomeModel type but are
     * independent fields with their own accessors; filling one leaves the other null.
     */
    UserWalletIncomeModel userWalletIncomeModel;
    UserBalance userBalance;
    private String apiUrl;
    /**
     * A boxed Long, so it is null until set. Assigning the getter's result to a primitive long on
     * an unset instance throws NullPointerException.
     */
    private Long millisToCountDown;
    private List<BrandDTO> brandDTOList;
    List<ProductDTO> merchandiseProducts;
    PermissionType permissionType;
    boolean withMargin;
    /**
     * Each element is itself an AppHomeDTO, so one entry can carry a list of nested entries. The
     * getter returns this same list, so changes a caller makes to it show up in this object.
     */
    ArrayList<AppHomeDTO> narrowSliderList;
    /**
     * Its accessors are isIsproductOverLayshow and setIsproductOverLayshow, so the bean property
     * name is isproductOverLayshow.
     */
    private boolean isproductOverLayshow;
    InvestHomeDTO investHomeDTO;
    TradeHomeDTO tradeHomeDTO;
    private String helpVideoTitle;
    private String helpVideoId;
    private String helpVideoDescription;
    private String helpVideoText;
    private String helpVideoTextColor;
    UserWalletIncomeModel userWalletIncomeDTO;
    /**
     * Reached through getUserActionOnJourney and setUserActionOnJourney, whose names differ from
     * the field, so bean-style tools see the property as userActionOnJourney rather than
     * userAction.
     */
    UserActionOnJourney userAction;
    private MobyAdsWalletDetailsResponseDTO mobyAdsWalletDetail;
    private TradeMarketDTO tradeMarketDTO;
    /**
     * Another list of nested AppHomeDTO entries, kept apart from narrowSliderList; the two never
     * share elements unless a caller puts the same object in both.
     */
    ArrayList<AppHomeDTO> userJourneyList;

    private NativeProductAdDTO m91BulkProductNativeAds;

    /**
     * A LinkedHashMap keeps keys in insertion order, so iterating it yields entries in the order
     * they were put. Because the declared type is LinkedHashMap, the setter accepts no other Map
     * kind at compile time.
     */
    private LinkedHashMap<String, DynamicClickModel> headerDataMap;

    /**
     * The same insertion-order guarantee as headerDataMap, but with plain String values.
     */
    private LinkedHashMap<String, String> mapForHeader;
    private AnalyticsResponseModel analyticsResponseModel;
    /**
     * The only field given an explicit initializer; false is also the primitive default, so the
     * result matches leaving it off. Nothing in this class resets it once a caller sets it to
     * true.
     */
    private boolean viewEventDone = false;
    /**
     * Exposed as getUserNetworkDTO and setUserNetworkDTO, so a search for accessors named after
     * the field finds nothing, and bean-style tools call this property userNetworkDTO.
     */
    private NetworkStateResponseModel networkStateResponseModel;
    private ApfDeeplink apfDeeplink;
    DBChatMessage dbChatMessage;
    /**
     * Declared as the Map interface, unlike the two header maps, so any implementation may be
     * stored, and iteration order depends on which one the caller passed.
     */
    private Map<String, String> dataMap;
    private String adUnitId;
    /**
     * These style and link values down to timerBgColor are free-form Strings stored unparsed; no
     * format is checked here, so a malformed value passes through untouched.
     */
    private String cardBgImageURL;
    private String bgColor;
    private String borderColor;
    private String textColor;
    private String buttonBGColor;
    private String buttonText;
    private String buttonTextColor;
    private String clickUrl;
    private String timerTextColor;
    private String timerBgColor;
    /**
     * A boxed Double, so null means unset, which is distinct from 0.0; unboxing an unset value
     * throws NullPointerException.
     */
    Double aspectRatio;
    /**
     * Exposed as isLoading() and setLoading(boolean), so its bean property name is loading, not
     * isLoading.
     */
    boolean isLoading;

    private Boolean isLastDataSet;

    /**
     * Accessors for a field declared just below them; inside methods Java lets code use a field
     * before its textual declaration, so this ordering changes nothing.
     */
    public List<DynamicClickModelForDailyTools> getDailyToolsList() {
        return dailyToolsList;
    }

    public void setDailyToolsList(List<DynamicClickModelForDailyTools> dailyToolsList) {
        this.dailyToolsList = dailyToolsList;
    }

    List<DynamicClickModelForDailyTools> dailyToolsList;



    /**
     * Two independent slots of the same ProductListingDTOs type, told apart only by their suffix;
     * the class places no order or relation between them.
     */
    private ProductListingDTOs personalizedUserFeedDTOsPro1;
    private ProductListingDTOs personalizedUserFeedDTOsPro2;

    CarouselReponse carouselReponse;
    CarouselProductListingResponse carouselProductListingResponse;

    /**
     * As with the two feed slots above, One and Two are separate fields of the same type, and
     * setting one leaves the other as it was.
     */
    private SaleProductDTO saleProductDataOne;
    private SaleProductDTO saleProductDataTwo;
    private List<SellerShopDTO> sellerShopDTOs;

    /**
     * The field name starts with a capital letter, but its accessors are getProductCategory and
     * setProductCategory, so bean tools still name the property productCategory.
     */
    private CategoryNodeDTO ProductCategory;

    private List<WinProductFromMallDTO> winProductFromMallDTOS;

    ArrayList<WinnerModel> winnerList;
    HomeFeedLiteDto homeFeedLiteDto;

    /**
     * A primitive double that reads 0.0 until set, with no way to tell that apart from a real
     * zero.
     */
    double mintingPower;

    List<Community> communities;

    private List<TrendingGame> trendingGames;


    List<UserLiteModel> userLiteModelList;
    private List<MiniAppActionCard> miniAppActionCards;

    List<CampaignDetailsDTO>  campaignDetailsDTOList;

    List<TelegramChannelDTO> telegramChannelDTOList;

    private MiniAppModel miniAppModel;

    /**
     * The stored value is a whole nested AppHomeDTO, returned as the same reference that was set,
     * so changes made through it reach this object's banner.
     */
    public AppHomeDTO getKycBanner() {
        return kycBanner;
    }

    public void setKycBanner(AppHomeDTO kycBanner) {
        this.kycBanner = kycBanner;
    }

    private AppHomeDTO kycBanner;
    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public DailyLuckDataViewType getDailyLuckDataViewType() {
        return dailyLuckDataViewType;
    }

    public void setDailyLuckDataViewType(DailyLuckDataViewType dailyLuckDataViewType) {
        this.dailyLuckDataViewType = dailyLuckDataViewType;
    }

    public List<TelegramChannelDTO> getTelegramChannelDTOList() {
        return telegramChannelDTOList;
    }

    public void setTelegramChannelDTOList(List<TelegramChannelDTO> telegramChannelDTOList) {
        this.telegramChannelDTOList = telegramChannelDTOList;
    }

    public List<MiniAppActionCard> getMiniAppActionCards() {
        return miniAppActionCards;
    }
    public void setMiniAppActionCards(List<MiniAppActionCard> miniAppActionCards) {
        this.miniAppActionCards = miniAppActionCards;
    }

    public List<CampaignDetailsDTO> getCampaignDetailsDTOList() {
        return campaignDetailsDTOList;
    }

    public void setCampaignDetailsDTOList(List<CampaignDetailsDTO> campaignDetailsDTOList) {
        this.campaignDetailsDTOList = campaignDetailsDTOList;
    }

    public List<Community> getCommunities() {
        return communities;
    }

    public void setCommunities(List<Community> communities) {
        this.communities = communities;
    }

    public List<TrendingGame> getTrendingGames() {
        return trendingGames;
    }

    public void setTrendingGames(List<TrendingGame> trendingGames) {
        this.trendingGames = trendingGames;
    }

    public List<UserLiteModel> getUserLiteModelList() {
        return userLiteModelList;
    }

    public void setUserLiteModelList(List<UserLiteModel> userLiteModelList) {
        this.userLiteModelList = userLiteModelList;
    }

    public double getMintingPower() {
        return mintingPower;
    }

    public void setMintingPower(double mintingPower) {
        this.mintingPower = mintingPower;
    }

    public DBChatMessage getDbChatMessage() {
        return dbChatMessage;
    }

    public void setDbChatMessage(DBChatMessage dbChatMessage) {
        this.dbChatMessage = dbChatMessage;
    }


    public HomeFeedLiteDto getHomeFeedLiteDto() {
        return homeFeedLiteDto;
    }

    public void setHomeFeedLiteDto(HomeFeedLiteDto homeFeedLiteDto) {
        this.homeFeedLiteDto = homeFeedLiteDto;
    }

    /**
     * A list separate from the single homeFeedLiteDto field above; setting the list leaves that
     * field unchanged, and the other way round.
     */
    public List<HomeFeedLiteDto> getHomeFeedLiteDtos() {
        return homeFeedLiteDtos;
    }

    public void setHomeFeedLiteDtos(List<HomeFeedLiteDto> homeFeedLiteDtos) {
        this.homeFeedLiteDtos = homeFeedLiteDtos;
    }

    List<HomeFeedLiteDto> homeFeedLiteDtos;



    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }


    /**
     * May return null when no ratio was set, so callers that compute sizes from it need a null
     * check before unboxing.
     */
    public Double getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(Double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public CarouselReponse getCarouselReponse() {
        return carouselReponse;
    }

    public void setCarouselReponse(CarouselReponse carouselReponse) {
        this.carouselReponse = carouselReponse;
    }

    public String getCardBgImageURL() {
        return cardBgImageURL;
    }

    public void setCardBgImageURL(String cardBgImageURL) {
        this.cardBgImageURL = cardBgImageURL;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getButtonBGColor() {
        return buttonBGColor;
    }

    public void setButtonBGColor(String buttonBGColor) {
        this.buttonBGColor = buttonBGColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getTimerTextColor() {
        return timerTextColor;
    }

    public void setTimerTextColor(String timerTextColor) {
        this.timerTextColor = timerTextColor;
    }

    public String getTimerBgColor() {
        return timerBgColor;
    }

    public void setTimerBgColor(String timerBgColor) {
        this.timerBgColor = timerBgColor;
    }

    public HomerUpperStripsData getHomerUpperStripsData() {
        return homerUpperStripsData;
    }

    public void setHomerUpperStripsData(HomerUpperStripsData homerUpperStripsData) {
        this.homerUpperStripsData = homerUpperStripsData;
    }

    private HomerUpperStripsData homerUpperStripsData;

    public TradeHomeDTO getTradeHomeDTO() {
        return tradeHomeDTO;
    }

    public void setTradeHomeDTO(TradeHomeDTO tradeHomeDTO) {
        this.tradeHomeDTO = tradeHomeDTO;
    }

    public String getHelpVideoTextColor() {
        return helpVideoTextColor;
    }

    public void setHelpVideoTextColor(String helpVideoTextColor) {
        this.helpVideoTextColor = helpVideoTextColor;
    }

    public InvestHomeDTO getInvestHomeDTO() {
        return investHomeDTO;
    }

    public void setInvestHomeDTO(InvestHomeDTO investHomeDTO) {
        this.investHomeDTO = investHomeDTO;
    }

    public boolean isIsproductOverLayshow() {
        return isproductOverLayshow;
    }

    public void setIsproductOverLayshow(boolean isproductOverLayshow) {
        this.isproductOverLayshow = isproductOverLayshow;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result edits this object.
     */
    public ArrayList<AppHomeDTO> getNarrowSliderList() {
        return narrowSliderList;
    }

    public void setNarrowSliderList(ArrayList<AppHomeDTO> narrowSliderList) {
        this.narrowSliderList = narrowSliderList;
    }

    public boolean isWithMargin() {
        return withMargin;
    }

    public void setWithMargin(boolean withMargin) {
        this.withMargin = withMargin;
    }

    public PermissionType getPermissionType() {
        return permissionType;
    }

    public void setPermissionType(PermissionType permissionType) {
        this.permissionType = permissionType;
    }

    public List<ProductDTO> getMerchandiseProducts() {
        return merchandiseProducts;
    }

    public void setMerchandiseProducts(List<ProductDTO> merchandiseProducts) {
        this.merchandiseProducts = merchandiseProducts;
    }

    public List<BrandDTO> getBrandDTOList() {
        return brandDTOList;
    }

    public void setBrandDTOList(List<BrandDTO> brandDTOList) {
        this.brandDTOList = brandDTOList;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    /**
     * The boxed result is null on an instance whose countdown was never set.
     */
    public Long getMillisToCountDown() {
        return millisToCountDown;
    }

    public void setMillisToCountDown(Long millisToCountDown) {
        this.millisToCountDown = millisToCountDown;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public UserBalance getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(UserBalance userBalance) {
        this.userBalance = userBalance;
    }

    public UserWalletIncomeModel getUserWalletIncomeModel() {
        return userWalletIncomeModel;
    }

    public void setUserWalletIncomeModel(UserWalletIncomeModel userWalletIncomeModel) {
        this.userWalletIncomeModel = userWalletIncomeModel;
    }

    public List<MiniAppModel> getSpendRewards() {
        return spendRewards;
    }

    public void setSpendRewards(List<MiniAppModel> spendRewards) {
        this.spendRewards = spendRewards;
    }

    public boolean isShouldShowHomeToggle() {
        return shouldShowHomeToggle;
    }

    public void setShouldShowHomeToggle(boolean shouldShowHomeToggle) {
        this.shouldShowHomeToggle = shouldShowHomeToggle;
    }

    public ArrayList<FeedLiteModel> getTrendingVideos() {
        return trendingVideos;
    }

    public void setTrendingVideos(ArrayList<FeedLiteModel> trendingVideos) {
        this.trendingVideos = trendingVideos;
    }

    public UserWalletIncomeModel getUserWalletIncomeDTO() {
        return userWalletIncomeDTO;
    }


    public String getHelpVideoTitle() {
        return helpVideoTitle;
    }

    public void setHelpVideoTitle(String helpVideoTitle) {
        this.helpVideoTitle = helpVideoTitle;
    }

    public String getHelpVideoId() {
        return helpVideoId;
    }

    public void setHelpVideoId(String helpVideoId) {
        this.helpVideoId = helpVideoId;
    }

    public String getHelpVideoDescription() {
        return helpVideoDescription;
    }

    public void setHelpVideoDescription(String helpVideoDescription) {
        this.helpVideoDescription = helpVideoDescription;
    }

    public String getHelpVideoText() {
        return helpVideoText;
    }

    public void setHelpVideoText(String helpVideoText) {
        this.helpVideoText = helpVideoText;
    }

    public void setUserWalletIncomeDTO(UserWalletIncomeModel userWalletIncomeDTO) {
        this.userWalletIncomeDTO = userWalletIncomeDTO;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Writes the isLoading field; the parameter is named loading, so no this. prefix is needed to
     * tell the two apart.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public GroupExpiredWrapperDTO getGroupExpiredWrapperDTO() {
        return groupExpiredWrapperDTO;
    }

    public void setGroupExpiredWrapperDTO(GroupExpiredWrapperDTO groupExpiredWrapperDTO) {
        this.groupExpiredWrapperDTO = groupExpiredWrapperDTO;
    }

    public  String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * Returns the stored map itself, so putting or removing keys through the result changes this
     * object's header data in place.
     */
    public LinkedHashMap<String, DynamicClickModel> getHeaderDataMap() {
        return headerDataMap;
    }

    public void setHeaderDataMap(LinkedHashMap<String, DynamicClickModel> headerDataMap) {
        this.headerDataMap = headerDataMap;
    }

    public ApfDeeplink getApfDeeplink() {
        return apfDeeplink;
    }

    public void setApfDeeplink(ApfDeeplink apfDeeplink) {
        this.apfDeeplink = apfDeeplink;
    }


    public CarouselProductListingResponse getCarouselProductListingResponse() {
        return carouselProductListingResponse;
    }

    public void setCarouselProductListingResponse(CarouselProductListingResponse carouselProductListingResponse) {
        this.carouselProductListingResponse = carouselProductListingResponse;
    }

    public MobyAdsWalletDetailsResponseDTO getMobyAdsWalletDetail() {
        return mobyAdsWalletDetail;
    }

    public void setMobyAdsWalletDetail(MobyAdsWalletDetailsResponseDTO mobyAdsWalletDetail) {
        this.mobyAdsWalletDetail = mobyAdsWalletDetail;
    }

    public ArrayList<WinnerModel> getWinnerList() {
        return winnerList;
    }

    public void setWinnerList(ArrayList<WinnerModel> winnerList) {
        this.winnerList = winnerList;
    }

    public TradeMarketDTO getTradeMarketDTO() {
        return tradeMarketDTO;
    }

    public void setTradeMarketDTO(TradeMarketDTO tradeMarketDTO) {
        this.tradeMarketDTO = tradeMarketDTO;
    }

    /**
     * Its matching setter sits much further down the class; the pair still follows the getX and
     * setX form.
     */
    public List<WinProductFromMallDTO> getWinProductFromMallDTOS() {
        return winProductFromMallDTOS;
    }

    public SaleProductDTO getSaleProductDataOne() {
        return saleProductDataOne;
    }

    public void setSaleProductDataOne(SaleProductDTO saleProductDataOne) {
        this.saleProductDataOne = saleProductDataOne;
    }

    public SaleProductDTO getSaleProductDataTwo() {
        return saleProductDataTwo;
    }

    public void setSaleProductDataTwo(SaleProductDTO saleProductDataTwo) {
        this.saleProductDataTwo = saleProductDataTwo;
    }

    public List<SellerShopDTO> getSellerShopDTOs() {
        return sellerShopDTOs;
    }

    public void setSellerShopDTOs(List<SellerShopDTO> sellerShopDTOs) {
        this.sellerShopDTOs = sellerShopDTOs;
    }

    public ProductListingDTOs getPersonalizedUserFeedDTOsPro1() {
        return personalizedUserFeedDTOsPro1;
    }

    public void setPersonalizedUserFeedDTOsPro1(ProductListingDTOs personalizedUserFeedDTOsPro1) {
        this.personalizedUserFeedDTOsPro1 = personalizedUserFeedDTOsPro1;
    }

    public ProductListingDTOs getPersonalizedUserFeedDTOsPro2() {
        return personalizedUserFeedDTOsPro2;
    }

    public void setPersonalizedUserFeedDTOsPro2(ProductListingDTOs personalizedUserFeedDTOsPro2) {
        this.personalizedUserFeedDTOsPro2 = personalizedUserFeedDTOsPro2;
    }

    public UserActionOnJourney getUserActionOnJourney() {
        return userAction;
    }

    /**
     * The parameter is spelled useraction in lower case, while the field it writes is userAction.
     */
    public void setUserActionOnJourney(UserActionOnJourney useraction) {
        this.userAction = useraction;
    }

    public long getTodayTotaltimeSpent() {
        return todayTotaltimeSpent;
    }

    public void setTodayTotaltimeSpent(long todayTotaltimeSpent) {
        this.todayTotaltimeSpent = todayTotaltimeSpent;
    }

    /**
     * Like getNarrowSliderList, this hands out the live nested list, so edits through it are
     * visible to every holder of this object.
     */
    public ArrayList<AppHomeDTO> getUserJourneyList() {
        return userJourneyList;
    }

    public void setUserJourneyList(ArrayList<AppHomeDTO> userJourneyList) {
        this.userJourneyList = userJourneyList;
    }

    public LinkedHashMap<String, String> getMapForHeader() {
        return mapForHeader;
    }

    public void setMapForHeader(LinkedHashMap<String, String> mapForHeader) {
        this.mapForHeader = mapForHeader;
    }

    public void setWinProductFromMallDTOS(List<WinProductFromMallDTO> winProductFromMallDTOS) {
        this.winProductFromMallDTOS = winProductFromMallDTOS;
    }

    public NativeProductAdDTO getM91BulkProductNativeAds() {
        return m91BulkProductNativeAds;
    }

    public void setM91BulkProductNativeAds(NativeProductAdDTO m91BulkProductNativeAds) {
        this.m91BulkProductNativeAds = m91BulkProductNativeAds;
    }
    public CategoryNodeDTO getProductCategory() {
        return ProductCategory;
    }

    public void setProductCategory(CategoryNodeDTO ProductCategory) {
        this.ProductCategory = ProductCategory;
    }

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    /**
     * Returns the nested AppHomeDTO held in timeSpentAsync, or null if none was set; it is not
     * computed from todayTotaltimeSpent.
     */
    public AppHomeDTO getTimeSpentAsync() {
        return timeSpentAsync;
    }

    public void setTimeSpentAsync(AppHomeDTO timeSpentAsync) {
        this.timeSpentAsync = timeSpentAsync;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public ArrayList<MiniAppModel> getTabRewardsCardAsync() {
        return tabRewardsCardAsync;
    }

    public void setTabRewardsCardAsync(ArrayList<MiniAppModel> tabRewardsCardAsync) {
        this.tabRewardsCardAsync = tabRewardsCardAsync;
    }

    /**
     * Reads the networkStateResponseModel field despite the accessor's different name.
     */
    public NetworkStateResponseModel getUserNetworkDTO() {
        return networkStateResponseModel;
    }

    public void setUserNetworkDTO(NetworkStateResponseModel networkStateResponseModel) {
        this.networkStateResponseModel = networkStateResponseModel;
    }

    public ArrayList<MiniAppCategoryWrapModel> getUserRewardsAsync() {
        return userRewardsAsync;
    }

    public void setUserRewardsAsync(ArrayList<MiniAppCategoryWrapModel> userRewardsAsync) {
        this.userRewardsAsync = userRewardsAsync;
    }

    public ArrayList<MiniAppModel> getUtilityCardAsync() {
        return utilityCardAsync;
    }

    public void setUtilityCardAsync(ArrayList<MiniAppModel> utilityCardAsync) {
        this.utilityCardAsync = utilityCardAsync;
    }

    public ArrayList<MiniAppModel> getEarnM91DailyAsync() {
        return earnM91DailyAsync;
    }

    public void setEarnM91DailyAsync(ArrayList<MiniAppModel> earnM91DailyAsync) {
        this.earnM91DailyAsync = earnM91DailyAsync;
    }


    public TopWalletDTO getTopWalletDTO() {
        return topWalletDTO;
    }

    public void setTopWalletDTO(TopWalletDTO topWalletDTO) {
        this.topWalletDTO = topWalletDTO;
    }
    public WinnerResponseWrapper getWinnerResponseWrapper() {
        return winnerResponseWrapper;
    }

    public void setWinnerResponseWrapper(WinnerResponseWrapper winnerResponseWrapper) {
        this.winnerResponseWrapper = winnerResponseWrapper;
    }

    public RewardWrapperDTO getRewardWrapperDTO() {
        return rewardWrapperDTO;
    }

    public void setRewardWrapperDTO(RewardWrapperDTO rewardWrapperDTO) {
        this.rewardWrapperDTO = rewardWrapperDTO;
    }

    public String getGroupHeading() {
        return groupHeading;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public void setGroupHeading(String groupHeading) {
        this.groupHeading = groupHeading;
    }

    /**
     * Reads the one flag that starts explicitly false; it stays true once set until a caller sets
     * it back.
     */
    public boolean isViewEventDone() {
        return viewEventDone;
    }

    public void setViewEventDone(boolean viewEventDone) {
        this.viewEventDone = viewEventDone;
    }

    public AnalyticsResponseModel getAnalyticsResponseModel() {
        return analyticsResponseModel;
    }

    public void setAnalyticsResponseModel(AnalyticsResponseModel analyticsResponseModel) {
        this.analyticsResponseModel = analyticsResponseModel;
    }

    public List<ProductListDTO> getProductListingDTOs() {
        return productListingDTOs;
    }
    public void setProductListingDTOs(List<ProductListDTO> productListingDTOs) {
        this.productListingDTOs = productListingDTOs;
    }
    public AppHomeDataViewType getViewtype() {
        return viewtype;
    }
    public void setViewtype(AppHomeDataViewType viewtype) {
        this.viewtype = viewtype;
    }

    public HomeDataActionType getType() {
        return type;
    }
    /**
     * Assigns without validation, so passing null clears the stored value.
     */
    public void setType(HomeDataActionType type) {

        this.type = type;
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the package-private list directly; it is null unless a setter or code in this
     * package filled it.
     */
    public List<ImageCarouselDTO> getImageCarousels() {
        return imageCarousels;
    }

    public void setImageCarousels(List<ImageCarouselDTO> imageCarousels) {
        this.imageCarousels = imageCarousels;
    }

    public RewardWrapperDTO getFutureRewardWrapperDTO() {
        return futureRewardWrapperDTO;
    }

    public void setFutureRewardWrapperDTO(RewardWrapperDTO futureRewardWrapperDTO) {
        this.futureRewardWrapperDTO = futureRewardWrapperDTO;
    }

    /**
     * Like the other list getters, it returns the stored reference, which is null until
     * setMiniAppModelList is called.
     */
    public List<MiniAppModel> getMiniAppModelList() {
        return miniAppModelList;
    }

    public void setMiniAppModelList(List<MiniAppModel> miniAppModelList) {
        this.miniAppModelList = miniAppModelList;
    }


}
