package com.elrevik.common.rest

import okhttp3.ResponseBody
import com.elrevik.common.models.EncModel
import com.elrevik.common.models.GameListResponse
import com.elrevik.common.models.DaldeNixResponse
import com.elrevik.common.models.UserStepsCoinWrapperResponseDTO
import com.elrevik.common.models.adda.BiddingDetailDTO
import com.elrevik.common.models.adda.BiddingListResponse
import com.elrevik.common.models.adda.BiddingRequestDTO
import com.elrevik.common.models.adda.BiddingResponseDTO
import com.elrevik.common.models.adda.Business
import com.elrevik.common.models.adda.BusinessWrapper
import com.elrevik.common.models.adda.CheckBiddingRequestDTO
import com.elrevik.common.models.adda.MetaShopRequestDTO
import com.elrevik.common.models.adda.NFTListDTO
import com.elrevik.common.models.adda.ShopIdDTO
import com.elrevik.common.models.adda.UserBiddingListDTO
import com.elrevik.common.models.app_home.DrawerModel
import com.elrevik.common.models.app_home.TelegramChannelsWrapperParent
import com.elrevik.common.models.chat.model.CreateCommunityDTO
import com.elrevik.common.models.chat.model.CreateCommunityResponseDTO
import com.elrevik.common.models.chat.model.GroupSocialInfoResponseDTO
import com.elrevik.common.models.chat.model.ShoppingGroupChatDTO
import com.elrevik.common.models.chat.model.channel_model.ChannelListWraprer
import com.elrevik.common.models.dailytask.DailyTaskClaimResponse
import com.elrevik.common.models.dailytask.DailyTaskResponseWrapper
import com.elrevik.common.models.mini_app.MerchandiseMiniAppModel
import com.elrevik.common.models.mini_app.MiniAppFeedResponse
import com.elrevik.common.models.spotlight.SpotlightUserChoiceModel
import com.elrevik.common.models.wallet.GetStakeRoviDTO
import com.elrevik.common.models.wallet.M91CryptoWalletCreationResponseDTO
import com.elrevik.common.models.wallet.StakeRoviRequestDTO
import com.elrevik.common.models.wallet.StakeRoviResponseDTO
import com.elrevik.common.models.wallet.WalletSummaryResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * A service representing the REST methods to be invoked on
 * the server endpoint.
 */
interface ApiService {

    @GET("PayBoard/rest/application/categorySpecificByUserHashId/{type}")
    suspend fun fetchCategorySpecificApps(@Path("type") type: Int): Response<DaldeNixResponse>

    @POST("https://203.0.113.10:8080/rest/paymentShop/add-payment-shop")
    suspend fun addPaymentShop(@Body requestDTO: ShopIdDTO?): Response<BiddingDetailDTO>

    @GET
    suspend fun fetchNftList(@Url nftListUrl: String?): Response<NFTListDTO>

    @GET("PayBoard/rest/application/getPlayTabResponse")
    suspend fun fetchPlayTabGames(): Response<GameListResponse>

    @GET("PayBoard/rest/channels/list")
    suspend fun getChannelList(@Query("type") type: Int, @Query("category_id") category_id: Int): Response<ChannelListWraprer>

    /** The shop categories (Shop91Repository): {data: [ChannelShopCategory]}. */
    @GET("PayBoard/rest/channels/shopCategories")
    suspend fun getShopCategories(): Response<okhttp3.ResponseBody>

    /** A page of shops (channels/list) from pageIndex, by query and shop category (ShopListFragment.CHANNEL_TYPE_* too). */
    @GET("PayBoard/rest/channels/list")
    suspend fun getShopList(@Query("offset") offset: Int, @Query("query") query: String?, @Query("category_id") categoryId: Int): Response<ChannelListWraprer>

    /** How many users live at a pin code: {count}. */
    @GET("PayBoard/rest/user/countByPincode/{pincode}")
    suspend fun fetchUserCountByPin(@Path("pincode") pincode: String): Response<okhttp3.ResponseBody>

    @POST("https://shop-api.example/groupShoppingService/get-mall91-groups")
    suspend fun getDiscountGroupInfo(@Body shoppingGroupChatDTO: ShoppingGroupChatDTO): Response<GroupSocialInfoResponseDTO>

    @GET("PayBoard/rest/dailytask/findDailyTaskForUsers")
    suspend fun findDailyTasks(): Response<DailyTaskResponseWrapper>

    @GET
    suspend fun fetchUserBiddingList(@Url url: String?): Response<UserBiddingListDTO>

    @GET("https://203.0.113.10:8080/api/v1/gamingService/get-item-info-by-biddingId/{biddingId}")
    suspend fun fetchBiddingDetail(@Path("biddingId") biddingId: Long): Response<BiddingDetailDTO>

    @POST("https://203.0.113.10:8080/rest/paymentShop/add-bidding-owner-shop")
    suspend fun addBiddingOwnerShop(@Body metaShopRequestDTO: MetaShopRequestDTO?): Response<StakeRoviResponseDTO>

    @POST("PayBoard/rest/dailytask/updateTaskForUser")
    suspend fun updateDailyTask(@Body modelBean: EncModel?): Response<DailyTaskClaimResponse>

    @GET
    suspend fun fetchTelegramChannels(@Url url: String?): Response<TelegramChannelsWrapperParent>

    @GET("https://203.0.113.10:8080/rest/business/business-details/{id}")
    suspend fun fetchBusinessDetails(@Path("id") id: Long): Response<Business>

    @GET("PayBoard/rest/miniAppFeed/getMiniAppFeeds/{pageIndex}")
    suspend fun fetchMiniAppFeeds(@Path("pageIndex") pageIndex: Int, @Query("cashBackFeed") cashBackFeed: Boolean): Response<MiniAppFeedResponse>

    @POST("https://203.0.113.10:8080/api/v1/gamingService/create/bid")
    suspend fun createBid(@Body biddingRequestDTO: BiddingRequestDTO?): Response<BiddingResponseDTO>

    @GET
    suspend fun fetchWalletSummary(@Url walletListUrl: String?): Response<WalletSummaryResponse>

    @GET
    suspend fun fetchBusinesses(@Url url: String?, @Query("offset") offset: Int): Response<BusinessWrapper>

    @GET
    suspend fun fetchBiddingList(@Url url: String?, @Query("biddingType") biddingType: Int): Response<BiddingListResponse>

    @POST("https://203.0.113.10:8080/rest/paymentShop/ownership-renewal")
    suspend fun renewShopOwnership(@Body requestDTO: ShopIdDTO?): Response<ResponseBody>

    @POST("https://203.0.113.10:8080/api/v1/gamingService/check-my-bidding-status")
    suspend fun checkBiddingStatus(@Body checkBiddingRequestDTO: CheckBiddingRequestDTO?): Response<BiddingResponseDTO>

    @GET("PayBoard/rest/commons/get-miniapp-merchandise")
    suspend fun fetchMiniAppMerchandise(): Response<List<MerchandiseMiniAppModel>>

    @GET("PayBoard/rest/commons/getHomeDrawerMenuList?category=DRAWER_HELP")
    suspend fun fetchDrawerHelpMenu(): Response<List<DrawerModel>>

    @POST("PayBoard/rest/user/recover-crypto-wallet")
    suspend fun recoverCryptoWallet(@Body request: EncModel?): Response<M91CryptoWalletCreationResponseDTO>

    @GET("PayBoard/rest/userStepsController/fetchUserStepsCount")
    suspend fun fetchUserStepsCount(@Query("pageIndex") page: Int): UserStepsCoinWrapperResponseDTO

    @POST("PayBoard/rest/user/process-rovi-unstake")
    suspend fun unstakeRovi(@Body readLeaderboardByDates: StakeRoviRequestDTO?): Response<StakeRoviResponseDTO>

    @POST("PayBoard/rest/user/process-rovi-stake")
    suspend fun stakeRovi(@Body readLeaderboardByDates: StakeRoviRequestDTO?): Response<StakeRoviResponseDTO>

    @GET("PayBoard/rest/application/m91ChatToolBarMiniApps")
    suspend fun fetchChatToolbarDaldeNix(): Response<ResponseBody>

    @POST("PayBoard/rest/user/create-crypto-wallet")
    suspend fun createCryptoWallet(@Body readLeaderboardByDates: EncModel?): Response<M91CryptoWalletCreationResponseDTO>

    @GET("PayBoard/rest/user/get-staked-data")
    suspend fun fetchStakedData(): Response<GetStakeRoviDTO>

    @POST("PayBoard/rest/user/change-crypto-wallet-password")
    suspend fun changeCryptoWalletPassword(@Body readLeaderboardByDates: EncModel?): Response<M91CryptoWalletCreationResponseDTO>

    @POST("PayBoard/rest/community-groups/createComunityGroup")
    suspend fun createCommunityGroup(@Body createCommunityDTO: CreateCommunityDTO?): Response<CreateCommunityResponseDTO>

    @POST("PayBoard/rest/userspotlight/update")
    suspend fun updateSpotlightChoice(@Body spotlightUserChoiceModel: SpotlightUserChoiceModel?): Response<ResponseBody>

    @GET
    suspend fun searchBusinesses(@Url url: String?, @Query("offset") offset: Int, @Query("searchTerm") searchTerm: String?): Response<BusinessWrapper>

    companion object {
        /**
         * The service on the back end's base URL: requests fail with NoInternetException when the
         * device is offline, and carry the app's headers (auth token, language, region, device).
         */
        operator fun invoke(
            networkConnectionInterceptor: NetworkConnectivityInterceptor,
            headerInterceptor: HeaderInterceptor
        ): ApiService {
            val okHttpClient = okhttp3.OkHttpClient.Builder()
                .addInterceptor(networkConnectionInterceptor)
                .addInterceptor(headerInterceptor)
                .addInterceptor(org.jalnefen.inputmethod.payboard.rest.ServerSetting.INTERCEPTOR)
                .build()
            return retrofit2.Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(org.jalnefen.inputmethod.payboard.rest.ApiClient.BASE_URL)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
        }
    }
}
