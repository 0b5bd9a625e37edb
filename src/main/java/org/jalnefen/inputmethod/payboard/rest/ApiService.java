/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps to one request: its
 * annotation gives the verb and path, and its arguments are bound into path segments, query
 * strings, JSON bodies, form fields, headers or multipart parts. Relative paths resolve against
 * the base URL of the Retrofit instance that creates this service. Annotations holding a full URL,
 * and methods taking @Url, address other hosts directly. Most methods return Call<ResponseBody>,
 * so callers read and close the raw body themselves; the others depend on the instance's converter
 * to build typed models, and each returned Call runs once unless cloned.
 */
package org.jalnefen.inputmethod.payboard.rest;

import com.elrevik.common.appdb.entities.session.SessionWrapMiniModel;
import com.elrevik.common.models.AdCampaignRequestModel;
import com.elrevik.common.models.AdServed;
import com.elrevik.common.models.AuthTokenModel;
import com.elrevik.common.models.AuthenticationModel;
import com.elrevik.common.models.FeedDataModels.HomeFeedResponse;
import com.elrevik.common.models.ForceUpdateResponse;
import com.elrevik.common.models.InviteFrndRequestModel;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.OTPModel;
import com.elrevik.common.models.Region;
import com.elrevik.common.models.ShareboardPostModal;
import com.elrevik.common.models.UpdateAppendModeModel;
import com.elrevik.common.models.UpdateFCMRequestModel;
import com.elrevik.common.models.UpdateLanguageRequestModel;
import com.elrevik.common.models.UpdateUserRequestModel;
import com.elrevik.common.models.UploadContactRequest;
import com.elrevik.common.models.UserLiteModel;
import com.elrevik.common.models.UserLocationModel;
import com.elrevik.common.models.WeatherDto;
import com.elrevik.common.models.WithdrawRequestModel;
import com.elrevik.common.models.ads.CampaignLiteDto;
import com.elrevik.common.models.carousel_product.CarouselProductListingResponse;
import com.elrevik.common.models.carousels.CarouselReponse;
import com.elrevik.common.models.gif.GifAutoSuggestResult;
import com.elrevik.common.models.gif.GifyFromTenor;
import com.elrevik.common.models.mallFeed.SalesListingType;
import com.elrevik.common.models.quiztimings.GameInfo;
import com.elrevik.common.models.videodetail.CommentModel;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.chat.model.ChatConnectionRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import com.elrevik.common.models.mallFeed.FetchProductDetailBody;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface  ApiService {


    @POST("PayBoard/rest/user/verifyOTP")
    Call<ResponseBody> verifyOTP(@Body OTPModel body);

    @POST("PayBoard/rest/authenticate/signup")
    Call<ResponseBody> authenticate(@Body AuthenticationModel authenticationModel);

    @GET("PayBoard/rest/user/fetchHomeFeeds")
    Call<HomeFeedResponse> getHomeFeed();

    @GET("PayBoard/rest/user/fetchCarouselFeeds")
    Call<CarouselReponse> fetchCarouselFeeds();

    /**
     * Because the annotation holds an absolute URL, the base URL is ignored and q is appended
     * after the fixed parameters, so searchGif("cat") adds &q=cat; a null query leaves q out
     * entirely.
     */
    @GET("https://api.tenor.com/v1/search?key=YOUR_TENOR_API_KEY&safesearch=moderate&limit=50")
    Call<GifyFromTenor> searchGif(@Query("q") String query);

    @GET("https://api.tenor.com/v1/autocomplete?key=YOUR_TENOR_API_KEY&limit=3")
    Call<GifAutoSuggestResult> fetchGifAutoComplete(@Query("tag") String query);

    /**
     * A null pos is dropped from the query string rather than sent as the text null.
     */
    @GET("https://api.tenor.com/v1/trending?key=YOUR_TENOR_API_KEY&limit=50")
    Call<GifyFromTenor> fetchTrendingGif(@Query("pos") String pos);

    @Multipart
    @POST("uploadFile/1")
    Call<ResponseBody> uploadImageForUrl(@Part MultipartBody.Part body);

    @GET("PayBoard/rest/user")
    Call<ResponseBody> getUserProfile();

    @PUT("PayBoard/rest/user")
    Call<ResponseBody> updateUserProfile(@Body UpdateUserRequestModel updateUserRequestModel);

    @GET("PayBoard/rest/language")
    Call<ResponseBody> getLanguageList();

    /**
     * Shares the userSettings endpoint with updateAppendMode below; only the serialized body type
     * decides which settings the request carries.
     */
    @PUT("PayBoard/rest/userSettings")
    Call<ResponseBody> updateUserLanguage(@Body UpdateLanguageRequestModel updateLanguageRequestModel);

    @PUT("PayBoard/rest/userSettings")
    Call<ResponseBody> updateAppendMode(@Body UpdateAppendModeModel appendModeModel);

    @PUT("PayBoard/rest/user/location")
    Call<ResponseBody> updateUserLocation(@Body UserLocationModel userLocationModel);

    @GET("PayBoard/rest/category")
    Call<ResponseBody> getCategoryList();

    @GET("PayBoard/rest/occupation")
    Call<ResponseBody> getOccupationList();

    @GET("PayBoard/rest/user/introducer-count")
    Call<ResponseBody> apiGetReferralData();

    @POST("PayBoard/rest/user/invite")
    Call<ResponseBody> apiInviteFriends(@Body InviteFrndRequestModel body);

    @POST("PayBoard/rest/contacts/sync")
    Call<ResponseBody> uploadContacts(@Body UploadContactRequest uploadContactRequest);

    @GET("PayBoard/rest/withdrawal/settings")
    Call<ResponseBody> isGoogleTezEnabled();

    @GET("PayBoard/rest/withdrawal/terms-conditions")
    Call<ResponseBody> getWithdrawTnC(@Query("lang") String language);

    @GET("PayBoard/rest/user/withdrawal-details")
    Call<ResponseBody> getWalletAndReferDetails();

    @GET("PayBoard/rest/user/notification-feeds")
    Call<ResponseBody> getFeedsForDashBoard();

    @GET("PayBoard/rest/user/notification-feeds-lite")
    Call<ResponseBody> getFeedsLiteForDashBoard();

    /**
     * All three ints are always sent, for example type 1, startIndex 0 and count 20 give
     * walletHistory?type=1&startIndex=0&count=20.
     */
    @GET("PayBoard/rest/user/walletHistory")
    Call<ResponseBody> getWalletHistoryTransactions(@Query("type") int type, @Query("startIndex") int startIndex, @Query("count") int count);

    @GET("PayBoard/rest/application/favourite")
    Call<ResponseBody> getMyFavApps();

    /**
     * The id is substituted into the path, so markFavourite(42) requests user/favourite/app/42;
     * markUnFavourite builds the same shape under unFavourite.
     */
    @GET("PayBoard/rest/user/favourite/app/{id}")
    Call<ResponseBody> markFavourite(@Path("id") long miniAppId);

    @GET("PayBoard/rest/user/unFavourite/app/{id}")
    Call<ResponseBody> markUnFavourite(@Path("id") long miniAppId);

    @GET("PayBoard/rest/user/fetchXAuthId")
    Call<ResponseBody> getXAuthId();

    /**
     * Requests the same chat/connections endpoint as getChatConnections, so both return identical
     * data.
     */
    @GET("PayBoard/rest/user/chat/connections")
    Call<ResponseBody> fetchXAuthId();

    @GET("PayBoard/rest/commons/getSupportedAdNetWorks")
    Call<ResponseBody> getAdNetworkDetail();

    @POST("PayBoard/rest/withdrawal")
    Call<ResponseBody> withdrawRequest(@Body WithdrawRequestModel withdrawRequestModel);

    @GET("PayBoard/rest/user/track-activity")
    Call<ResponseBody> trackUserActivity();

    @GET("PayBoard/rest/application/type/{type}")
    Call<ResponseBody> getDaldeNix(@Path("type") int type);

    @GET("PayBoard/rest/application/categorySpecific/{type}")
    Call<ResponseBody> getDaldeNixCategorySpecific(@Path("type") int type);

    @GET("PayBoard/rest/commons/getDaldeNixHelpVideos")
    Call<ResponseBody> getDaldeNixHelpCategorySpecific();

    /**
     * The id is a boxed Long, and Retrofit rejects a null path value with an exception when the
     * request is built, before anything is sent.
     */
    @GET("PayBoard/rest/commons/getMiniAppDetailsById/{appId}")
    Call<MiniAppModel> getApplicationDetailsById(@Path("appId") Long appId);

    @GET("PayBoard/rest/user/search-city")
    Call<ResponseBody> getCitySuggestion(@Query("searchTerm") String searchTerm);

    @POST("PayBoard/rest/user/track-location")
    Call<ResponseBody> trackUserLocation(@Body UserLocationModel userLocationModel);

    @GET("PayBoard/rest/package")
    Call<ResponseBody> getAllowedPackagesList();

    /**
     * Unlike most methods here, the converter turns the reply into a List<Region>, so a body that
     * is not a JSON array fails in the converter.
     */
    @GET("PayBoard/rest/country/countryList")
    Call<List<Region>> getCountriesList();

    @GET("PayBoard/rest/application/track/{appId}")
    Call<ResponseBody>submitClickTrackOnServer(@Path("appId")long appId);

    @PUT("PayBoard/rest/user/notification")
    Call<ResponseBody> updateFcmToken(@Body UpdateFCMRequestModel updateFCMRequestModel);

    @GET("PayBoard/rest/category/{categoryId}")
    Call<ResponseBody> getAppByCategoryId(@Path("categoryId") long categoryId);

    @GET("PayBoard/rest/user/getuserlitedto/{friendxAuthId}")
    Call<ResponseBody> getUserLiteDto(@Path("friendxAuthId") String friendxAuthId);

    /**
     * Shares fetchWeatherDetails with getWeatherUsingCityName; this variant sends lat and lon as
     * strings with timeStamp, the other sends city with timeStamp.
     */
    @GET("PayBoard/rest/user/fetchWeatherDetails")
    Call<WeatherDto> getWeatherUsingLocation(@Query("lat")String lat, @Query("lon")String lon, @Query("timeStamp")long timeStamp);

    @GET("PayBoard/rest/user/fetchWeatherDetails")
    Call<WeatherDto> getWeatherUsingCityName(@Query("city")String cityName, @Query("timeStamp")long timeStamp);

    @GET("PayBoard/rest/user/overall-leaders")
    Call<ResponseBody> getLeaderBoardAllTimeData();

    @GET("PayBoard/rest/user/weekly-leaders")
    Call<ResponseBody> getLeaderBoardWeeklyData();

    @GET("PayBoard/rest/user/introducer-hierarchy")
    Call<ResponseBody> getIntroducerHierarchy();

    @GET
    Call<ResponseBody> apiAdImpression(@Url String url);

    @GET
    Call<ResponseBody> apiCampaignServe(@Url String url);

    @GET
    Call<CampaignLiteDto> getGarroLixAd(@Url String url);

    /**
     * Posts the AdServed model as JSON to a fixed absolute host, independent of the base URL.
     */
    @POST("https://ads-api.example/prod/AdvImpressionNode")
    Call<ResponseBody> adServed(@Body AdServed adServedModel);

    @GET("PayBoard/rest/application/app-favourite")
    Call<ResponseBody> getAllFavApps();

    @GET("PayBoard/rest/application/dashboard")
    Call<ResponseBody> apiGetOneAppDashBoardData();

    @GET
    Call<ResponseBody> userLikeStoryBoard(@Url String url);

    @GET
    Call<GameInfo> getQuizTimings(@Url String url);

    @GET
    Call<CarouselProductListingResponse> getCarouselProductListing(@Url String url);

    @POST("PayBoard/rest/user/follow")
    Call<ResponseBody> followUser(@Body AuthTokenModel authTokenModel);

    @POST("PayBoard/rest/user/unfollow")
    Call<ResponseBody> unFollowUser(@Body AuthTokenModel authTokenModel);

    @GET("PayBoard/rest/aws/getAdmirers/{userHashId}")
    Call<List<UserLiteModel>> getWhomToFollowForUser(@Path("userHashId") String userHashId);

    /**
     * Combines a caller-supplied address with a JSON body, so the same method can post a campaign
     * request to whichever endpoint the caller resolved.
     */
    @POST
    Call<ResponseBody> getAdCampaign(@Url String url, @Body AdCampaignRequestModel adCampaignRequestModel);

    @FormUrlEncoded
    @POST
    Call<ResponseBody>userLikeFeed(@HeaderMap HashMap<String, String> headers, @Url String url, @Field("userId") String integer, @Field("postId") String postId, @Field("action") String action);
    //Absolute url for like of a feed on storyboard

    @GET("api/zap-book-mbe/v1.2/like-user-post-from-payboard/1/{userPostId}/{userId}")
    Call<ResponseBody> likeUserPost(@Path("userPostId") String userPostId,@Path("userId") String userId);

    @GET("api/zap-book-mbe/v1.2/get-user-post-by-user-post-id-and-viewer-user-id/1/{userPostId}/{userId}")
    Call<ResponseBody> getUserPostDetails(@Path("userPostId") String userPostId,@Path("userId") String userId);

    /**
     * Both ids become path segments and the CommentModel is sent as the JSON body.
     */
    @POST("api/zap-book-mbe/v1.2/post-comment/1/{userPostId}/{userId}")
    Call<ResponseBody> commentOnPost(@Path("userPostId") String userPostId,@Path("userId") String userId, @Body CommentModel commentModel);

    /**
     * Path values fill in by name, so getCommentUserPost("p1", 10, 20) requests
     * get-user-post-comments/1/p1/10/20, with limit before offset.
     */
    @GET("api/zap-book-mbe/v1.2/get-user-post-comments/1/{userPostId}/{limit}/{offset}")
    Call<ResponseBody> getCommentUserPost(@Path("userPostId") String userPostId,@Path("limit") long limit,@Path("offset") long offset);

    /**
     * Sends two caller-built parts, the file and its info. The reply is returned as a Gson
     * JsonElement tree, not a fixed model.
     */
    @Multipart
    @POST("create-user-post-with-attachment/1")
    Call<JsonElement> uploadVideoForZapBookPost(@Part MultipartBody.Part filePart, @Part MultipartBody.Part infos);

    @PUT("PayBoard/rest/user/chat/enable")
    Call<ResponseBody> registerUSerInXmpp();

    @GET("PayBoard/rest/user/chat/connections")
    Call<ResponseBody> getChatConnections();

    /**
     * The Set is serialized as a JSON array of ids, so duplicate ids can never be sent.
     */
    @POST("PayBoard/rest/user/getUserLiteDtoList")
    Call<List<UserLiteModel>> getLikeUserList(@Body Set<String> ids);

    /**
     * The break, request, accept and decline calls all send a ChatConnectionRequest and differ
     * only in path and verb: only request uses POST.
     */
    @PUT("PayBoard/rest/user/chat/connection/break")
    Call<ResponseBody> breakUp(@Body ChatConnectionRequest request);

    @POST("PayBoard/rest/user/chat/connection/request")
    Call<ResponseBody> chatRequest(@Body ChatConnectionRequest request);

    @GET("PayBoard/rest/user/chat/connections/pending")
    Call<ResponseBody> getPendingChatConnections();

    @PUT("PayBoard/rest/user/chat/connection/accept")
    Call<ResponseBody> acceptPendingChatConnections(@Body ChatConnectionRequest request);

    @PUT("PayBoard/rest/user/chat/connection/decline")
    Call<ResponseBody> declinePendingChatConnections(@Body ChatConnectionRequest request);

    /**
     * Requests the category tree with a fixed literal final segment, while fetchSubCategories
     * substitutes a numeric id into the same path.
     */
    @GET("https://shop.example/saleService/get-category-tree/null")
    Call<ResponseBody> categoryTree();

    /**
     * Posts to the same sales-listing URL as fetchProductListing; the two differ only in the body
     * model they serialize.
     */
    @POST("https://shop.example/saleService/sales-listing")
    Call<ResponseBody> saleListing(@Body SalesListingType salesListingType);

    /**
     * Unlike the neighbouring shop calls, this path is relative, so the order lookup goes to the
     * configured base URL.
     */
    @GET("api/v1/orderService/get-order-by-order-id/{orderId}")
    Call<ResponseBody> getOrderDetail(@Path("orderId") String orderId);

    /**
     * Headers come from the map at call time; Retrofit throws if the map or any key or value in it
     * is null.
     */
    @GET("https://posts.example/conversationService/getCategory")
    Call<ResponseBody>getShareBoardCategoryList(@HeaderMap HashMap<String,String> header);

    @POST("https://backend.example:8781/conversationService/insertPost")
    Call<ResponseBody>sharePostNative(@HeaderMap HashMap<String,String> header,@Body ShareboardPostModal body);

    /**
     * The auth token and id are sent as query parameters, not as headers.
     */
    @GET("https://backend.example:8881/userDataService/getUserInfoByAuthToken")
    Call<ResponseBody> getUserInfo(@Query("X-AUTH-TOKEN") String x_auth_token,@Query("X-Auth-Id") String x_auth_id);

    @POST("https://sessions-api.example/test/AddUserSession")
    Call<ResponseBody> updateUserSession(@Body SessionWrapMiniModel requestModel);

    /**
     * Uploads the file part plus a separate part named isResizeRequired carrying the flag.
     */
    @Multipart
    @POST("https://uploads.example/uploadImageNonAsync/1")
    Call<ResponseBody> getimageurl(@Part MultipartBody.Part filePart, @Part(value = "isResizeRequired") boolean isResizeRequired);

    /**
     * The installed version code becomes the last path segment, and the reply is converted into a
     * ForceUpdateResponse.
     */
    @GET("PayBoard/rest/user/app-version/{appVersionCode}")
    Call<ForceUpdateResponse> getForceUpdate(@Path("appVersionCode") int appVersionCode);

    /** The users who liked a post, a page at a time (UserListFragment). */
    @GET("PayBoard/rest/content/getUserWhoLikedContent/{postId}/{pageIndex}")
    Call<List<UserLiteModel>> getPostLikes(@Path("pageIndex") int pageIndex, @Path("postId") long postId);

    /** A page of a post's comments (CommentListFragment). */
    @GET("PayBoard/rest/channels/content/{id}/comments/{pageIndex}")
    Call<ResponseBody> request(@Path("id") long id, @Path("pageIndex") int pageIndex);

    /** A page of national news for the categories given (the lock screen's news strip). */
    @GET("https://articles.example/news91/v2/get_news/{page_index}")
    Call<ResponseBody> getNationalNews(@Path("page_index") int pageIndex, @Query("category") List<String> category);

    /** A page of the user's personalized products (put between the lock screen's news). */
    @POST("PayBoard/rest/mall/personalized-feed")
    Call<List<com.elrevik.common.models.mallFeed.PersonalizedUserFeedDTO>> getPersonalizedFeed(@Body com.elrevik.common.models.OffsetPageLimitModel model);

    /** The user's chat groups by group type (the private group list). */
    @GET("PayBoard/rest/userGroup/fetchGroupList")
    Call<ResponseBody> getUserGroupList();

    /** The channel categories (the channel list screen). */
    @GET("PayBoard/rest/channels/categories")
    Call<ResponseBody> getChannelCategories();

    /** A page of channels from offset, by search query and/or category. */
    @GET("PayBoard/rest/channels/list")
    Call<ResponseBody> getChannelList(@Query("offset") int offset, @Query("query") String query, @Query("category_id") Object categoryId);

    /**
     * Overloads the three-argument form without query. A null categoryId is omitted, and any other
     * value is sent through its toString(), so getChannelList(0, 5) requests
     * channels/list?offset=0&category_id=5.
     */
    @GET("PayBoard/rest/channels/list")
    Call<ResponseBody> getChannelList(@Query("offset") int offset, @Query("category_id") Object categoryId);

    /** A page of shop channels from offset, by search query and/or shop category (Local91Fragment, NearShopsSearchDialog, the shop tabs). */
    @GET("PayBoard/rest/channels/list")
    Call<ResponseBody> getShopList(@Query("offset") int offset, @Query("query") String query, @Query("category_id") Integer shopCategoryId);

    /** Channel categories from offset, each with its channels (ChannelListFragment). */
    @GET("PayBoard/rest/channels/categoryWiseList")
    Call<ResponseBody> getChannelList(@Query("offset") int offset);

    /**
     * Same URL as saleListing, but the body is a FetchProductDetailBody.
     */
    @POST("https://shop.example/saleService/sales-listing")
    Call<ResponseBody> fetchProductListing(@Body FetchProductDetailBody body);

    /**
     * The int id fills the final segment, so fetchSubCategories(12) requests get-category-tree/12.
     */
    @GET("https://shop.example/saleService/get-category-tree/{categoryId}")
    Call<ResponseBody> fetchSubCategories(@Path("categoryId") int categoryId);

    /**
     * Posts the event model as JSON and returns the raw reply.
     */
    @POST("PayBoard/rest/aws/firePBEvent")
    Call<ResponseBody> firePbEvent(@Body com.elrevik.common.models.PBEventModel pbEventModel);

    /** The local page's sub-tabs (Local91Fragment): a JSON list of Local91Model. */
    @GET("PayBoard/rest/local91/tabs")
    Call<ResponseBody> getLocalTabs();
}
