package com.elrevik.common.rest;

import com.elrevik.common.appdb.entities.session.SessionWrapMiniModel;
import com.elrevik.common.models.AddNewTagDto;
import com.elrevik.common.models.AuthTokenModel;
import com.elrevik.common.models.BlockedUserUsingWrongMediumDTO;
import com.elrevik.common.models.BurnDataResponse;
import com.elrevik.common.models.CallIntimateModel;
import com.elrevik.common.models.ChannelContentRePostRequestDTO;
import com.elrevik.common.models.CheckContactRequest;
import com.elrevik.common.models.CommunityJoinLeaveRequest;
import com.elrevik.common.models.ContentSubTagDTO;
import com.elrevik.common.models.CrashLogsDTO;
import com.elrevik.common.models.EncModel;
import com.elrevik.common.models.EstimateCalculationRequestDTO;
import com.elrevik.common.models.FeedDataModels.ShareMsgWithDeepLink;
import com.elrevik.common.models.ForceUpdateResponse;
import com.elrevik.common.models.InviteFrndRequestModel;
import com.elrevik.common.models.ItemIdRequestBody;
import com.elrevik.common.models.JoinToReferralGroupRequestDTO;
import com.elrevik.common.models.KycDTORequest;
import com.elrevik.common.models.M91RewardsToBurnDTO;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.NewsCommentDTO;
import com.elrevik.common.models.PincodeResponseModel;
import com.elrevik.common.models.PreLaunchDataResponse;
import com.elrevik.common.models.PreSellRoviTokenResponse;
import com.elrevik.common.models.ProcessRoviExchangeDTO;
import com.elrevik.common.models.ProductListRequest;
import com.elrevik.common.models.RefreshTokenRequestBody;
import com.elrevik.common.models.ReportAbuseRequestModel;
import com.elrevik.common.models.RoviTokenToPurchase;
import com.elrevik.common.models.UpdateFCMRequestModel;
import com.elrevik.common.models.UpdateLanguageRequestModel;
import com.elrevik.common.models.UpdateUserRequestModel;
import com.elrevik.common.models.UserCrashDTO;
import com.elrevik.common.models.UserLiteModel;
import com.elrevik.common.models.UserLiteModelWrapper;
import com.elrevik.common.models.UserLocationModel;
import com.elrevik.common.models.UserStepsCointRequestDTO;
import com.elrevik.common.models.chat.model.AddUserGroupMemeberRequestDTO;
import com.elrevik.common.models.chat.model.ChatConnectionRequest;
import com.elrevik.common.models.chat.model.FetchGroupCommentRequestDTO;
import com.elrevik.common.models.chat.model.FetchGroupDetailRequestDTO;
import com.elrevik.common.models.chat.model.InviteAndGiftContactDTO;
import com.elrevik.common.models.chat.model.InviteAndGiftContactNewDTO;
import com.elrevik.common.models.chat.model.JoinGroupDTO;
import com.elrevik.common.models.chat.model.JoinPublicGroupRequestDTO;
import com.elrevik.common.models.chat.model.GroupNotificationRequestDTO;
import com.elrevik.common.models.chat.model.JoinGroupFromInviteRequestDTO;
import com.elrevik.common.models.chat.model.OffOnChainRequest;
import com.elrevik.common.models.chat.model.OrderStateRequest;
import com.elrevik.common.models.chat.model.PostCommentInGroupRequestDTO;
import com.elrevik.common.models.chat.model.PreOrderRequestDTO;
import com.elrevik.common.models.chat.model.RatingRequest;
import com.elrevik.common.models.chat.model.ShoppingGroupChatDTO;
import com.elrevik.common.models.chat.model.TransferM91RewardRequest;
import com.elrevik.common.models.chat.model.TransferOtherCoinRequest;
import com.elrevik.common.models.chat.model.TransferRoviTokensRequest;
import com.elrevik.common.models.chat.model.UpdateUserJourneyTaskRequest;
import com.elrevik.common.models.chat.model.UserGroupRequestDTO;
import com.elrevik.common.models.chat.model.UserGroupUpdateRequestDTO;
import com.elrevik.common.models.dailytask.DailyTaskClaimResponse;
import com.elrevik.common.models.dailytask.DailyTaskResponseWrapper;
import com.elrevik.common.models.kyc.KycUploadRequest;
import com.elrevik.common.models.mallFeed.FetchProductDetailBody;
import com.elrevik.common.models.sandookModels.UserActivityRequestDto;
import com.elrevik.common.models.scratch_card.ApplicationIdRequestBody;
import com.elrevik.common.models.scratch_card.RedeemRewardDTO;
import com.elrevik.common.models.scratch_card.Response;
import com.elrevik.common.models.status.UserStatusActivityRequestBody;
import com.elrevik.common.models.videodetail.ContentCommentRequestDTO;
import com.elrevik.common.models.wallet.WithdrawLogsResponse;
import com.elrevik.common.models.wheel_model.WheelApplicationIdDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface PayBoardApi {

    @GET("PayBoard/rest/user")
    Call<ResponseBody> getUser();

    @GET("PayBoard/rest/channels/getGifts")
    Call<ResponseBody> getGifts(@Query("mediaType") String mediaType);

    @POST("PayBoard/rest/user/updateBlockedUserUsingWrongMediumDTO")
    Call<ResponseBody> updateBlockedUserUsingWrongMedium(@Body BlockedUserUsingWrongMediumDTO dto);

    @POST("PayBoard/rest/user/transfer-coins")
    Call<ResponseBody> transferCoins(@Body TransferOtherCoinRequest request);

    @POST("PayBoard/rest/user/transfer-rovi-to-on-chain")
    Call<ResponseBody> transferRoviToOnChain(@Body OffOnChainRequest request);

    @POST("PayBoard/rest/user/transfer-rovi-tokens")
    Call<ResponseBody> transferRoviTokens(@Body TransferRoviTokensRequest request);

    @POST("PayBoard/rest/user/transfer-m91-rewards")
    Call<ResponseBody> transferRewards(@Body TransferM91RewardRequest request);

    @POST("PayBoard/rest/user/process-rovi-burn")
    Call<ResponseBody> processRoviBurn(@Body M91RewardsToBurnDTO request);

    @POST("PayBoard/rest/user/process-rovi-exchange")
    Call<ResponseBody> processRoviExchange(@Body ProcessRoviExchangeDTO request);

    @Multipart
    @POST("PayBoard/rest/user/upload-video-chat-message")
    Call<ResponseBody> uploadVideoChatMessage(@Part MultipartBody.Part... files);

    /**
     * The two scalar fields are named form parts sent ahead of the files. Their RequestBody
     * content, such as "15000" for 15 seconds, is sent exactly as built by the caller, so the
     * media type and text format are the caller's responsibility.
     */
    @Multipart
    @POST("PayBoard/rest/user/add-user-status")
    Call<ResponseBody> uploadUserStatus(

            @Part("duration_in_millis") RequestBody durationInMiliis,
            @Part("file_size_in_bytes") RequestBody length,
            @Part MultipartBody.Part... files);


    @PUT("PayBoard/rest/user")
    Call<ResponseBody> updateUser(@Body UpdateUserRequestModel user);

    @PUT("PayBoard/rest/user/notification")
    Call<ResponseBody> updateFcmToken(@Body UpdateFCMRequestModel user);

    @GET("PayBoard/rest/user/fetchGuestUser")
    Call<ResponseBody> fetchGuestUser();

    @GET("PayBoard/rest/user/getUserLiteByPhone/{phone}")
    Call<ResponseBody> getUserLiteByPhone(@Path("phone") String phone);

    @GET("PayBoard/rest/user/getuserliteWithTotalContentCount/{friendxAuthId}")
    Call<ResponseBody> getUserLiteWithTotalContentCount(@Path("friendxAuthId") String friendxAuthId);


    @POST("PayBoard/rest/user/chat/connection/request")
    Call<ResponseBody> requestChatConnection(@Body ChatConnectionRequest request);

    @PUT("PayBoard/rest/user/chat/connection/accept")
    Call<ResponseBody> acceptChatConnection(@Body ChatConnectionRequest request);

    @PUT("PayBoard/rest/user/chat/connection/decline")
    Call<ResponseBody> declineChatConnection(@Body ChatConnectionRequest request);

    @PUT("PayBoard/rest/user/chat/connection/accept-all")
    Call<ResponseBody> acceptAllChatConnections();

    @PUT("PayBoard/rest/user/chat/connection/decline-all")
    Call<ResponseBody> declineAllChatConnections();

    @GET("PayBoard/rest/user/chat/connection/{friendxAuthId}")
    Call<ResponseBody> getUserLiteByFriendXAuthId(@Path("friendxAuthId") String friendxAuthId);

    @GET("PayBoard/rest/user/chat/connections")
    Call<ResponseBody> getChatConnections();


    @GET("PayBoard/rest/channels/content/get-all-feed-v1/{lastPostRecievedId}")
    Call<ResponseBody> getAllFeedV1(@Path("lastPostRecievedId") String lastPostRecievedId);

    /**
     * This shares its path with getAllFeedV1 and only adds the cmGroupId query parameter. Because
     * cmGroupId is a primitive long it is always sent, so passing 0 sends "cmGroupId=0" rather
     * than omitting the parameter.
     */
    @GET("PayBoard/rest/channels/content/get-all-feed-v1/{lastPostRecievedId}")
    Call<ResponseBody> getAllFeedV1WithGroup(@Path("lastPostRecievedId") String lastPostRecievedId,@Query("cmGroupId") long cmGroupId);

    @POST("PayBoard/rest/userInvitation/inviteAndGiftRewardsToContact")
    Call<ResponseBody> inviteAndGiftRewardsToContact(@Body InviteAndGiftContactNewDTO inviteAndGiftContactDTO);

    @GET("PayBoard/rest/channels/content/get-trending-feed/{pageIndex}")
    Call<ResponseBody> getTrendingFeed(@Path("pageIndex") long pageIndex);

    @GET("PayBoard/rest/channels/content/get-mine-feed/{pageIndex}")
    Call<ResponseBody> getMineFeed(@Path("pageIndex") long pageIndex);

    @GET("PayBoard/rest/channels/content/get-local-news/{pageIndex}")
    Call<ResponseBody> getLocalNews(@Path("pageIndex") int pageIndex);

    @GET("PayBoard/rest/channels/content/get-trending-stickers/{pageIndex}")
    Call<ResponseBody> getTrendingStickers(@Path("pageIndex") long pageIndex);

    @GET("PayBoard/rest/channels/content/get-stickers/{pageIndex}")
    Call<ResponseBody> getStickers(@Path("pageIndex") long pageIndex);

    @GET("PayBoard/rest/channels/content/getFeedByContentTag/{contentTagId}/{pageIndex}")
    Call<ResponseBody> getFeedByContentTag(@Path("contentTagId") long contentTagId,
                                           @Path("pageIndex") long pageIndex);

    @GET("PayBoard/rest/channels/content/getFeedBySubContentTag/{subContentTagId}/{pageIndex}")
    Call<ResponseBody> getFeedBySubContentTag(@Path("subContentTagId") long subContentTagId,
                                              @Path("pageIndex") long pageIndex);

    @GET("PayBoard/rest/channels/content/get-friends-feed/{pageIndex}")
    Call<ResponseBody> getFriendsFeed(@Path("pageIndex") long pageIndex);

    /**
     * type is inserted as a raw path segment, which selects the content route on the server.
     */
    @GET("PayBoard/rest/channels/content/{type}/{friendXAuthId}/{pageIndex}")
    Call<ResponseBody> getChannelContentByType(@Path("type") String type, @Path("friendXAuthId") String friendXAuthId, @Path("pageIndex") int pageIndex);

    @GET("PayBoard/rest/package/getAppSpecificInformation")
    Call<ResponseBody> getAppSpecificInformation();

    @GET("PayBoard/rest/package")
    Call<ResponseBody> getPackage();
    /**
     * The EncModel bodies used on authentication, payment and gift endpoints are sent as given.
     * Any encryption of their content happens before this call.
     */
    @POST("PayBoard/rest/authenticate/loginviaWhatsApp")
    Call<ResponseBody> loginViaWhatsApp(@Body EncModel encModel);

    @POST("PayBoard/rest/authenticate/signupEncToken")
    Call<ResponseBody> signupEncToken(@Body EncModel encModel);

    @POST("PayBoard/rest/user/verifyOTPEnc")
    Call<ResponseBody> verifyOtpEnc(@Body EncModel encModel);

    @POST("PayBoard/rest/authenticate/updateTransactionPassword")
    Call<ResponseBody> updateTransactionPassword(@Body EncModel encModel);

    @GET("PayBoard/rest/authenticate/isTransactionPasswordSet")
    Call<ResponseBody> isTransactionPasswordSet();

    @POST("PayBoard/rest/authenticate/validateUserTransactionPassword")
    Call<ResponseBody> validateTransactionPassword(@Body EncModel encModel);

    @POST("PayBoard/rest/userInvitation/unlockGiftRewardsToContact")
    Call<ResponseBody> unlockGiftRewardsToContact(@Body InviteAndGiftContactDTO inviteAndGiftContactDTO);

    @POST("PayBoard/rest/channels/sendGiftToUserEncV1")
    Call<ResponseBody> sendGiftToUserEnc(@Body EncModel encModel);

    @GET("PayBoard/rest/channels/contentV1/{userPostId}")
    Call<ResponseBody> getContentV1(@Path("userPostId") long userPostId);

    /**
     * The typed List return needs a JSON converter on the Retrofit instance.
     */
    @GET("PayBoard/rest/content/getContentSubCategories/{contentTagId}/{pageIndex}")
    Call<List<ContentSubTagDTO>> getContentSubCategories(@Path("contentTagId") long contentTagId, @Path("pageIndex") int pageIndex);

    @GET("PayBoard/rest/content/getContentSupporters/{userPostId}/{page}")
    Call<ResponseBody> getContentSupporters(@Path("userPostId") long userPostId,
                                            @Path("page") int page);

    /**
     * groupType is a path segment that selects the kind of group created, and the DTO is the JSON
     * body.
     */
    @POST("PayBoard/rest/userGroup/{groupType}")
    Call<ResponseBody> createUserGroup(@Body UserGroupRequestDTO userGroupRequestDTO,@Path("groupType") String groupType);

    @PUT("PayBoard/rest/userGroup/updateGroup")
    Call<ResponseBody> updateGroup(@Body UserGroupUpdateRequestDTO userGroupRequestDTO);

    @GET("PayBoard/rest/userGroup/getGroupDetails/{groupId}")
    Call<ResponseBody> getGroupDetails(@Path("groupId") Long id);

    @GET("PayBoard/rest/userGroup/getPublicGroupDetails/{groupId}")
    Call<ResponseBody> getPublicGroupDetails(@Path("groupId") Long id);

    /**
     * Leaving a group is issued as a GET even though it changes state. Any caching or retry layer
     * that treats GET as side-effect free would apply here too.
     */
    @GET("PayBoard/rest/userGroup/leaveGroup/{groupId}")
    Call<ResponseBody> leaveGroup(@Path("groupId") Long id);

    @POST("PayBoard/rest/userGroup/joinPublicGroup")
    Call<ResponseBody> joinPublicGroup(@Body JoinPublicGroupRequestDTO joinPublicGroupRequestDTO);

    @POST("PayBoard/rest/userGroup/join-group-from-invite")
    Call<ResponseBody> joinGroupFromInvite(@Body JoinGroupDTO joinGroupDTO);

    @GET("PayBoard/rest/userGroup/fetchGroupList")
    Call<ResponseBody> fetchGroupList();

    /** The public groups of the user's city that the user may join. */
    @GET("PayBoard/rest/userGroup/fetchPublicGroupList")
    Call<ResponseBody> fetchPublicGroupList();

    /**
     * The trailing slash is part of the path, so the request goes to ".../addGroupMembers/"
     * exactly.
     */
    @PUT("PayBoard/rest/userGroup/addGroupMembers/")
    Call<ResponseBody> addGroupMembers(@Body AddUserGroupMemeberRequestDTO addGroupMemeberRequestDTO);


    @GET
    Call<ResponseBody> fetchUrl(@Url String endpoint);

    @GET("PayBoard/rest/content/searchContentCategoriesWithSubCategories")
    Call<ResponseBody> searchContentCategoriesWithSubCategories(
            @Query("appId") long appId,
            @Query("searchTerm") String searchTerm);

    @GET("PayBoard/rest/content/getContentCategoriesWithSubCategories")
    Call<ResponseBody> getContentCategoriesWithSubCategories(

            @Query("appId") long appId,
            @Query("maxResult") int maxResult);

    @GET("PayBoard/rest/content/getContentReportingReasons")
    Call<ResponseBody> getContentReportingReasons();


    @POST("PayBoard/rest/content/saveContentSubTag")
    Call<ResponseBody> saveContentSubTag(@Body AddNewTagDto tag);


    /**
     * A single unnamed part means the MultipartBody.Part must carry its own name and filename, as
     * with the other upload methods below.
     */
    @POST("PayBoard/rest/imageUpload/upload")
    @Multipart
    Call<ResponseBody> uploadImage(@Part MultipartBody.Part requestBody);

    @POST("PayBoard/rest/content/addChannelContentEnc")
    Call<ResponseBody> addChannelContentEnc(@Body EncModel encModel);

    @PUT("PayBoard/rest/content/increaseViewCount/{contentId}")
    Call<ResponseBody> increaseViewCount(@Path("contentId") long contentId);

    @GET("PayBoard/rest/channels/fetchRelevantContent/{id}")
    Call<ResponseBody> fetchRelevantContent(@Path("id") Long id);

    @PUT("PayBoard/rest/content/updateContentSubTag/{contentSubTagId}/{contentId}")
    Call<ResponseBody> updateContentSubTag(@Path("contentSubTagId") long contentSubTagId,
                                           @Path("contentId") long contentId);

    /**
     * Like, dislike and the count-increase endpoints below are GETs that change server state. The
     * same caching and retry caveat applies.
     */
    @GET("PayBoard/rest/content/like/{contentId}")
    Call<ResponseBody> likeContent(@Path("contentId") Long contentId);

    @GET("PayBoard/rest/content/dislike/{contentId}")
    Call<ResponseBody> dislikeContent(@Path("contentId") Long contentId);

    @GET("PayBoard/rest/channels/fetchfeedLiteBy/{postId}")
    Call<ResponseBody> fetchFeedLiteById(@Path("postId") Long postId);

    /**
     * The Java parameter order (pageIndex, postId) is the reverse of the path order
     * ({postId}/{pageIndex}). Retrofit binds by name, so this works, but callers must pass the
     * page first. Swapping the arguments at a call site compiles silently because one is int and
     * the other autoboxes to Long.
     */
    @GET("PayBoard/rest/content/getUserWhoLikedContent/{postId}/{pageIndex}")
    Call<List<UserLiteModel>> getUsersWhoLikedContent(@Path("pageIndex") int pageIndex, @Path("postId") Long postId);


    /**
     * This is the same endpoint as getUsersWhoLikedContent with the sendFollowerInfo flag
     * appended, and it has the same reversed argument order. The primitive boolean means the flag
     * is always sent, including "false".
     */
    @GET("PayBoard/rest/content/getUserWhoLikedContent/{postId}/{pageIndex}")
    Call<List<UserLiteModel>> getUsersWhoLikedContentWithFollowers(@Path("pageIndex") int pageIndex, @Path("postId") Long postId, @Query("sendFollowerInfo") boolean sendFollowerInfo);

    /**
     * isMoreEarning and homeListType travel as HTTP headers rather than query parameters. If
     * homeListType is null, Retrofit drops that header, while the primitive isMoreEarning is
     * always sent as "true" or "false".
     */
    @GET("PayBoard/rest/commons/fetchHomeDataV3")
    Call<ResponseBody> fetchHomeData(@Query("pageIndex") int pageIndex,
                                     @Header("isMoreEarning") boolean isMoreEarning,
                                     @Header("homeListType") String homeListType);

    /**
     * The Java parameter is named homeListType but is sent as the "homeTopTabType" header.
     */
    @GET("PayBoard/rest/commons/fetchCardByHomeAppType")
    Call<ResponseBody> fetchCardByHomeAppType(@Query("pageIndex") int pageIndex, @Header("homeTopTabType") String homeListType);

    @GET("PayBoard/rest/channels/content/{id}/comments/{pageIndex}")
    Call<ResponseBody> getCommentsByContentId(@Path("id") Long id,
                                              @Path("pageIndex") int pageIndex);

    @POST("PayBoard/rest/content/commentv2")
    Call<ResponseBody> commentOnContent(@Body ContentCommentRequestDTO contentCommentRequestDTO);

    /**
     * startIndex and count page the hierarchy; for example, startIndex=20 with count=10 requests
     * the third page of ten.
     */
    @GET("PayBoard/rest/user/introducer-hierarchy")
    Call<ResponseBody> getIntroducerHierarchy(@Query("startIndex") long startIndex,
                                              @Query("count") long count);

    @GET("PayBoard/rest/userInvitation/findIfContactIsAlreadyreferred/{phone}")
    Call<ResponseBody> findIfContactAlreadyReferred(@Path("phone") String phone);

    @GET("PayBoard/rest/user/introducer-count")
    Call<ResponseBody> getIntroducerCount();

    /**
     * The absolute URL bypasses the configured base URL, so server time always comes from this
     * fixed host even when the base URL is switched between environments.
     */
    @GET("https://backend.example/PayBoard/rest/commons/getServerTime")
    Call<ResponseBody> getServerTime();

    @GET("https://backend.example/PayBoard/rest/commons/getFormattedDateFromServer")
    Call<ResponseBody> getFormattedDateFromServer();

    @GET("PayBoard/rest/commons/getAppMenuListV1")
    Call<ResponseBody> getAppMenuList();

    @GET("PayBoard/rest/commons/getHomeDrawerMenuList")
    Call<ResponseBody> getHomeDrawerMenuList();

    @GET("PayBoard/rest/hometabs/getHomeTabsV1")
    Call<ResponseBody> getHomeTabs();

    @PUT("PayBoard/rest/commons/updateCommentSuggestionsFrequency/{commentId}")
    Call<ResponseBody> updateCommentSuggestionsFrequency(@Path("commentId") Long commentId);

    @GET("PayBoard/rest/commons/getCommentSuggestions")
    Call<ResponseBody> getCommentSuggestions();

    @GET("PayBoard/rest/commons/getNotificationSettings")
    Call<ResponseBody> getNotificationSettings();

    @GET("PayBoard/rest/commons/getUserSpecificDetail")
    Call<ResponseBody> getUserSpecificDetail();

    @GET("PayBoard/rest/commons/userWalletOrTransferAction")
    Call<ResponseBody> getUserWalletOrTransferAction();

    @GET("PayBoard/rest/commons/getUserDeepLinkByAppName")
    Call<ResponseBody> getUserDeepLinkByAppName();

    @GET("PayBoard/rest/user/weekly-leaders")
    Call<ResponseBody> getWeeklyLeaders(@Query("walletType") String walletType);

    @GET("PayBoard/rest/user/overall-leaders")
    Call<ResponseBody> getOverallLeaders(@Query("walletType") String walletType);

    @POST("PayBoard/rest/commons/uploadMedia")
    @Multipart
    Call<ResponseBody> uploadMediaFile(@Part MultipartBody.Part requestBody);

    @POST("PayBoard/rest/commons/uploadFileToE2EServer")
    @Multipart
    Call<ResponseBody> uploadFileToE2EServer(@Part MultipartBody.Part requestBody);

    @POST("PayBoard/rest/commons/updateNarrowSliderForHome")
    Call<ResponseBody> updateNarrowSliderForHome(@Body UpdateUserJourneyTaskRequest updateUserJourneyTaskRequest);

    /**
     * All three values are path segments, so an empty userId or allowedSetting leaves an empty
     * segment in the URL.
     */
    @GET("PayBoard/rest/commons/getNotificationData/{userid}/{allowedSetting}/{pageIndex}")
    Call<ResponseBody> getNotificationData(@Path("userid") String userId,
                                           @Path("allowedSetting") String allowedSetting,
                                           @Path("pageIndex") long pageIndex);

    @GET("PayBoard/rest/commons/fetchRegions")
    Call<ResponseBody> fetchRegions();

    @POST("PayBoard/rest/commons/updateUserJourneyTask")
    Call<ResponseBody> updateUserJourneyTask(@Body UpdateUserJourneyTaskRequest updateUserJourneyTaskRequest);

    @GET("PayBoard/rest/commons/categorySpecificHelpVideos")
    Call<ResponseBody> getCategorySpecificHelpVideos();

    @POST("PayBoard/rest/commons/whatsapp-status-shared")
    Call<ResponseBody> logWhatsAppStatusShared();

    @GET("PayBoard/rest/application/m91ChatToolBarMiniApps")
    Call<ResponseBody> getChatToolBarDaldeNix();

    @GET("PayBoard/rest/appres/fetchAppStringResourcesV1")
    Call<ResponseBody> fetchAppStringResources(@QueryMap Map<String, String> languageId);

    @GET
    Call<ResponseBody> fetchCustomUrl(@Url String endpoint);

    @GET("PayBoard/rest/commons/getMiniAppDetailsById/{appId}")
    Call<MiniAppModel> getMiniAppDetails(@Path("appId") Long appId);

    @GET("PayBoard/rest/channels/fetchContentDeepLink/{postId}")
    Call<ShareMsgWithDeepLink> fetchContentDeepLink(@Path("postId") String postId);

    @POST("PayBoard/rest/commons/logAppCrashes")
    Call<ResponseBody> logAppCrashes(@Body CrashLogsDTO appCrashlogs);

    @POST("PayBoard/rest/content/repost")
    Call<ResponseBody> repostContent(@Body ChannelContentRePostRequestDTO channelContentRePostRequestDTO);

    /**
     * The target URL is supplied at runtime, so the crash log goes wherever the caller points it.
     */
    @POST
    Call<ResponseBody> logUserCrash(@Url String url, @Body UserCrashDTO user);

    /**
     * The target URL is supplied at runtime, as with logUserCrash.
     */
    @POST
    Call<ResponseBody> postCallIntimate(@Url String url, @Body CallIntimateModel user);

    @POST("PayBoard/rest/user/record-user-activity")
    Call<ResponseBody> recordUserActivity(@Body UserActivityRequestDto userActivityRequestDto);

    @POST("PayBoard/rest/user/fetchUserDetailsFromPhone")
    Call<ResponseBody> fetchUserDetailsFromPhone(@Body CheckContactRequest checkContactRequest);

    /**
     * Despite the parameter name taskId, this body is an EncModel, and the response is parsed into
     * DailyTaskClaimResponse.
     */
    @POST("PayBoard/rest/dailytask/updateTaskForUserV1")
    Call<DailyTaskClaimResponse> updateTaskForUser(@Body EncModel taskId);

    @GET("PayBoard/rest/dailytask/findDailyTaskForUsersV1")
    Call<DailyTaskResponseWrapper> findDailyTaskForUsers();

    @GET("PayBoard/rest/community-groups/search/{pageIndex}")
    Call<ResponseBody> searchCommunityGroups(@Path("pageIndex") long pageIndex, @Query("searchTerm") String searchTerm);

    @GET("PayBoard/rest/community-groups/list/{categoryId}/{pageIndex}")
    Call<ResponseBody> getCommunityGroupList(@Path("categoryId") long categoryId, @Path("pageIndex") long pageIndex);

    @GET("PayBoard/rest/community-groups/joined-list/{pageIndex}")
    Call<ResponseBody> getJoinedCommunityGroups(@Path("pageIndex") long pageIndex);


    @GET("PayBoard/rest/community-groups/getTrendingCommunityGroups")
    Call<ResponseBody> getTrendingCommunityGroups();

    @POST("PayBoard/rest/community-groups/join-group")
    Call<ResponseBody> joinCommunityGroup(@Body CommunityJoinLeaveRequest CommunityJoinLeaveRequest);

    @POST("PayBoard/rest/community-groups/leave-group")
    Call<ResponseBody> leaveCommunityGroup(@Body CommunityJoinLeaveRequest CommunityJoinLeaveRequest);

    @GET("PayBoard/rest/community-groups/category")
    Call<ResponseBody> getCommunityGroupCategories();

    @GET("PayBoard/rest/community-groups/details/{groupId}")
    Call<ResponseBody> getCommunityGroupDetails(@Path("groupId") long groupId);

    @POST("PayBoard/rest/user/estimate-burn-calculation")
    Call<ResponseBody> estimateBurnCalculation(@Body EstimateCalculationRequestDTO estimateCalculationRequestDTO);

    @GET("PayBoard/rest/user/estimate-burn-data")
    Call<ResponseBody> getEstimateBurnData();

    @GET("PayBoard/rest/country/states")
    Call<ResponseBody> getCountryStates();

    /**
     * The wallet type is sent as the "WalletType" header, not as a query parameter.
     * getWithdrawalSettingsV2 does the same.
     */
    @GET("PayBoard/rest/userKYC/getUserKYCDocument")
    Call<ResponseBody> getUserKycDocument(@Header("WalletType") String walletType);

    @GET("PayBoard/rest/userKYC/getSupportedKYCTypes")
    Call<ResponseBody> getSupportedKycTypes();

    @GET("PayBoard/rest/country/getCountryListByCountryCode/{countryCode}")
    Call<ResponseBody> getCountryListByCode(@Path("countryCode") String countryCode);

    @GET("PayBoard/rest/country/district/{stateId}")
    Call<ResponseBody> getDistrictsByState(@Path("stateId") String stateId);

    @POST("PayBoard/rest/userKYC/uploadKYCDocument")
    Call<ResponseBody> uploadKycDocument(@Body KycUploadRequest kycUploadRequest);

    @GET("PayBoard/rest/merchant/getBankNames")
    Call<ResponseBody> getBankNames();


    @POST("PayBoard/rest/merchant/addBankInformationV1")
    Call<ResponseBody> addBankInformation(@Body EncModel encModel);

    @POST("PayBoard/rest/merchant/addUPIInformationV1")
    Call<ResponseBody> addUpiInformation(@Body EncModel encModel);

    @POST("PayBoard/rest/merchant/updateDefaultWithdrawal")
    Call<ResponseBody> updateDefaultWithdrawal(@Body EncModel encModel);

    /**
     * Despite the parameter name encModel, this body is a RefreshTokenRequestBody.
     */
    @POST("PayBoard/rest/user/refresh-token")
    Call<ResponseBody> refreshToken(@Body RefreshTokenRequestBody encModel);

    @GET("PayBoard/rest/pincode/{pincode}")
    Call<PincodeResponseModel> getPincodeDetails(@Path("pincode") String pincode);

    @PUT("PayBoard/rest/user/location")
    Call<ResponseBody> updateUserLocation(@Body UserLocationModel userLocationModel);

    @GET("PayBoard/rest/withdrawal/rulesV1")
    Call<ResponseBody> getWithdrawalRules();

    @GET("PayBoard/rest/withdrawal/settings")
    Call<ResponseBody> getWithdrawalSettings();

    @GET("PayBoard/rest/withdrawal/settingsv2")
    Call<ResponseBody> getWithdrawalSettingsV2(@Header("WalletType") String walletType);

    @GET("PayBoard/rest/withdrawal/terms-conditions")
    Call<ResponseBody> getWithdrawalTermsConditions(@Query("lang") String langId);

    @GET("PayBoard/rest/withdrawal/fetchWithdrawalStateByWithdrawalId/{withdrawalId}")
    Call<WithdrawLogsResponse> fetchWithdrawalStateById(@Path("withdrawalId") long withdrawalId);

    @GET("PayBoard/rest/userNetwork/activeNetworkStatsLocalMall91")
    Call<ResponseBody> getLocalActiveNetworkStats();

    /**
     * A null refresh is left out of the query, so the server receives no refresh flag at all
     * rather than "false". getPayTxNetwork and getTradeTxNetwork behave the same way.
     */
    @GET("PayBoard/rest/userNetwork/activeNetworkStats")
    Call<ResponseBody> getActiveNetworkStats(@Query("refresh") Boolean refresh);

    @POST("PayBoard/rest/channels/report-abuse")
    Call<ResponseBody> reportAbuse(@Body ReportAbuseRequestModel reportAbuseRequestModel);

    @GET("PayBoard/rest/application/track/{appId}")
    Call<ResponseBody> trackApplication(@Path("appId") long appId);

    @POST("PayBoard/rest/notification/sendLocalizedNotificationEnc")
    Call<ResponseBody> sendLocalizedNotification(@Body EncModel encModel);

    @GET("PayBoard/rest/content/sendNotificationToFollowers/{contentId}")
    Call<ResponseBody> sendNotificationToFollowers(@Path("contentId") long contentId);

    @GET("PayBoard/rest/content/send-notification-community-members/{contentId}")
    Call<ResponseBody> sendNotificationToCommunityMembers(@Path("contentId") long contentId);

    @GET("PayBoard/rest/content/increaseDownloadCount/{contentId}")
    Call<ResponseBody> increaseDownloadCount(@Path("contentId") long contentId);

    /**
     * contentId is a String here, unlike the long used by the sibling count endpoints.
     */
    @GET("PayBoard/rest/content/increaseShareCount/{contentId}")
    Call<ResponseBody> increaseShareCount(@Path("contentId") String contentId);

    @GET("PayBoard/rest/language/fetchLanguageByCountryId/{countryId}")
    Call<ResponseBody> fetchLanguageByCountryId(@Path("countryId") int countryId);

    @GET("PayBoard/rest/language/fetchLanguageByRegionId/{regionId}")
    Call<ResponseBody> fetchLanguageByRegionId(@Path("regionId") String regionId);

    @GET("PayBoard/rest/notification/unsubscribeAndReSubscribe")
    Call<ResponseBody> unsubscribeAndReSubscribe();

    @GET("PayBoard/rest/user/app-version/{appVersionCode}")
    Call<ForceUpdateResponse> getAppVersionUpdate(@Path("appVersionCode") int appVersionCode);

    @GET("PayBoard/rest/occupation")
    Call<ResponseBody> getOccupations();

    @PUT("PayBoard/rest/userSettings")
    Call<ResponseBody> updateUserSettings(@Body UpdateLanguageRequestModel updateLanguageRequestModel);


    @POST("PayBoard/rest/user/invite")
    Call<ResponseBody> inviteFriend(@Body InviteFrndRequestModel inviteFrndRequestModel);

    /**
     * level, startIndex, count and forOrder are primitives and always sent. searchUserNetwork
     * reaches the same path with an added searchTerm.
     */
    @GET("PayBoard/rest/userNetwork/{userType}")
    Call<ResponseBody> getUserNetwork(@Path("userType") String userType, @Query("level") long level, @Query("startIndex") long startIndex, @Query("count") long count, @Query("forOrder") boolean forOrder);

    @GET("PayBoard/rest/userNetwork/{userType}")
    Call<ResponseBody> searchUserNetwork(@Path("userType") String userType, @Query("level") long level, @Query("startIndex") long startIndex, @Query("count") long count, @Query("searchTerm") String searchTerm, @Query("forOrder") boolean forOrder);


    @POST("PayBoard/rest/user/follow")
    Call<ResponseBody> followUser(@Body AuthTokenModel friendxAuthId);

    @POST("PayBoard/rest/user/unfollow")
    Call<ResponseBody> unfollowUser(@Body AuthTokenModel friendxAuthId);

    @POST("PayBoard/rest/userStepsController/updateUserStepsCount")
    Call<ResponseBody> updateUserSteps(@Body UserStepsCointRequestDTO userStepsCointRequestDTO);

    @PUT("PayBoard/rest/userGroup/removeMemberFromGroup/{groupId}/{groupMemberHashId}")
    Call<ResponseBody> removeMemberFromGroup(@Path("groupId") Long groupId, @Path("groupMemberHashId") String groupMemberHashId);

    @PUT("PayBoard/rest/userGroup/makeMemberGroupAdmin/{groupId}/{groupMemberHashId}")
    Call<ResponseBody> makeMemberGroupAdmin(@Path("groupId") Long groupId, @Path("groupMemberHashId") String groupMemberHashId);

    @PUT("PayBoard/rest/userGroup/blockGroupMember/{groupId}/{groupMemberHashId}")
    Call<ResponseBody> blockGroupMember(@Path("groupId") Long groupId, @Path("groupMemberHashId") String groupMemberHashId);

    @PUT("PayBoard/rest/userGroup/unBlockGroupMember/{groupId}/{groupMemberHashId}")
    Call<ResponseBody> unBlockGroupMember(@Path("groupId") Long groupId, @Path("groupMemberHashId") String groupMemberHashId);

    @POST("PayBoard/rest/channels/unlockMessageEncV1")
    Call<ResponseBody> unlockMessageEnc(@Body EncModel encModel);

    @POST("PayBoard/rest/authenticate/verifyTransactionOTPEnc")
    Call<ResponseBody> verifyTransactionOtpEnc(@Body EncModel encModel);

    @POST("PayBoard/rest/notification/notifyGroupChat")
    Call<ResponseBody> notifyGroupChat(@Body EncModel encModel);

    @GET("PayBoard/rest/user/get-status/{hashId}")
    Call<ResponseBody> getUserStatus(@Path("hashId") String hashId);

    @GET("PayBoard/rest/user/get-users-status-activty-by-status-id/{statusId}/{pageIndex}")
    Call<ResponseBody> getUsersStatusActivityByStatusId(@Path("statusId") long statusId, @Path("pageIndex") int pageIndex);

    @PUT("PayBoard/rest/user/user-status-activity")
    Call<ResponseBody> updateUserStatusActivity(@Body UserStatusActivityRequestBody user);

    /** Takes a status down (StatusStoriesActivity); statusId 0 takes down all of the user's statuses. */
    @PUT("PayBoard/rest/user/mark-status-inactive/{statusId}")
    Call<ResponseBody> markStatusInactive(@Path("statusId") long statusId);

    @GET("PayBoard/rest/user/get-payout-to-collect")
    Call<ResponseBody> getPayoutToCollect();

    /**
     * Collecting a payout is a GET with no body, so repeating the call repeats the request.
     */
    @GET("PayBoard/rest/user/collect-self-payout")
    Call<ResponseBody> collectSelfPayout();

    @GET
    Call<ResponseBody> fetchEndpointUrl(@Url String endpoint);

    @GET
    Call<ResponseBody> fetchRemoteUrl(@Url String endpoint);

    @GET
    Call<ResponseBody> fetchAbsoluteUrl(@Url String getTransactionEndPoint);

    @GET
    Call<ResponseBody> getTransactionHistory(@Url String getTransactionEndPoint,
                                             @Query("walletType") String walletType,
                                             @Query("startTime") Long startTime,
                                             @Query("endTime") Long endTime,
                                             @Query("forUser") boolean forUser,
                                             @Query("transactionCount") int transactionCount);

    @GET("PayBoard/rest/social/getTabsHeaderForSocial/WALLET")
    Call<ResponseBody> getWalletSocialTabsHeader();

    @GET("https://coins.example/crypto/coin/list")
    Call<ResponseBody> getCryptoCoinList(@Query("symbol") String symbol);

    @GET("PayBoard/rest/social/getTabsForSocialV1")
    Call<ResponseBody> getSocialTabs();

    @GET("https://rewards.example/rewardService/lottery/show-popup")
    Call<ResponseBody> getLotteryPopup();

    /**
     * Closing an account is a GET keyed only by accountType.
     */
    @GET("PayBoard/rest/merchant/closeAccount/{accountType}")
    Call<ResponseBody> closeMerchantAccount(@Path("accountType") String accountType);

    @GET("PayBoard/rest/user/get-bookmarked-feeds/{pageIndex}/{actyivitySource}")
    Call<ResponseBody> getBookmarkedFeeds(@Path("pageIndex") int pageIndex, @Path("actyivitySource") String actyivitySource);

    /**
     * Deleting a group is a GET keyed only by groupId.
     */
    @GET("PayBoard/rest/userGroup/deleteGroup/{groupId}")
    Call<ResponseBody> deleteGroupById(@Path("groupId") Long groupId);

    @GET("PayBoard/rest/userNetwork/pay91-tx-network")
    Call<ResponseBody> getPayTxNetwork(@Query("refresh") Boolean refresh);

    @GET("PayBoard/rest/userNetwork/activeNetworkStatsMall91")
    Call<ResponseBody> getShopActiveNetworkStats();

    @GET("PayBoard/rest/userNetwork/trade91-tx-network")
    Call<ResponseBody> getTradeTxNetwork(@Query("refresh") Boolean refresh);

    @GET("PayBoard/rest/channels/content/getFeedsForLockScreen/{pageIndex}")
    Call<ResponseBody> getFeedsForLockScreen(@Path("pageIndex") int pageIndex);

    @POST("PayBoard/rest/user/joinUserToPrivateReferralTreeGroup")
    Call<ResponseBody> joinPrivateReferralTreeGroup(@Body JoinToReferralGroupRequestDTO joinToReferralGroupRequestDTO);

    @GET("PayBoard/rest/user/crypto-wallet-details")
    Call<ResponseBody> getCryptoWalletDetails();

    @GET("PayBoard/rest/user/get-crypto-wallet-keys")
    Call<ResponseBody> getCryptoWalletKeys();

    @GET
    Call<ResponseBody> fetchExternalUrl(@Url String url);

    @POST("PayBoard/rest/userSessionTracking/add")
    Call<ResponseBody> addUserSession(@Body SessionWrapMiniModel sessionWrapMiniModel);

    @GET("PayBoard/rest/userSessionTracking/fetchTimeSpentByUserToday")
    Call<ResponseBody> fetchTimeSpentToday();


    @GET("PayBoard/rest/user/fetchUserRefferalCodeById/{userId}")
    Call<ResponseBody> getUserReferralCode(@Path("userId") String userId);

    @GET("PayBoard/rest/user/chat/connections/pending")
    Call<ResponseBody> getPendingChatConnections();

    @GET("PayBoard/rest/r91/pre-launch-details")
    Call<PreLaunchDataResponse> getPreLaunchDetails();

    @GET("PayBoard/rest/user/rovi-exchange-data")
    Call<PreSellRoviTokenResponse> getRoviExchangeData();

    @POST("PayBoard/rest/r91/create-order")
    Call<ResponseBody> createRoviOrder(@Body RoviTokenToPurchase r);


    @GET("PayBoard/rest/user/get-burn-data")
    Call<BurnDataResponse> getBurnData();

    @GET("https://shop-api.example/bannerService/merchandise-by-type/C91_INVENTORY")
    Call<ResponseBody> getMerchandiseByType();

    @GET("https://shop-api.example/saleService/getProductAds")
    Call<ResponseBody> getProductAds();

    @POST("https://shop-api.example/saleService/sales-listing")
    Call<ResponseBody> getSalesListing(@Body FetchProductDetailBody fetchProductDetailBody);

    @POST("https://shop-api.example/saleService/sales-details")
    Call<ResponseBody> getSalesDetails(@Body ItemIdRequestBody itemIdRequestBody);

    @POST("https://shop-api.example/groupShoppingService/get-mall91-groups")
    Call<ResponseBody> getShoppingGroups(@Body ShoppingGroupChatDTO shoppingGroupChatDTO);

    @POST("https://shop-api.example/groupShoppingService/join-shopping-group-from-invite")
    Call<ResponseBody> joinShoppingGroupFromInvite(@Body JoinGroupFromInviteRequestDTO joinGroupDTO);

    @POST("https://shop-api.example/groupShoppingService/update-notification")
    Call<ResponseBody> updateNotification(@Body GroupNotificationRequestDTO groupNotificationRequestDTO);

    @POST("https://shop-api.example/groupShoppingService/fetch-mall91-group-detail")
    Call<ResponseBody> fetchShoppingGroupDetail(@Body FetchGroupDetailRequestDTO fetchGroupDetailRequestDTO);

    @POST("https://shop-api.example/groupShoppingService/post-comment")
    Call<ResponseBody> postCommentInGroup(@Body PostCommentInGroupRequestDTO p);

    @POST("https://shop-api.example/groupShoppingService/fetch-comment")
    Call<ResponseBody> fetchGroupComment(@Body FetchGroupCommentRequestDTO fetchGroupCommentRequestDTO);

    @GET("https://shop-api.example/groupShoppingService/groupItem/status/{id}/{status}")
    Call<ResponseBody> getGroupItemStatus(@Path("id") String id, @Path("status") String status);

    @POST("https://shop-api.example/orderService/create-pre-order")
    Call<ResponseBody> createPreOrder(@Body PreOrderRequestDTO preOrderRequestDTO);

    /**
     * This path is relative, unlike the sibling order endpoints that use absolute shop-api URLs.
     * It only reaches the order service when this interface is built with a base URL that serves
     * "api/v1/"; against the default base it resolves under that host instead.
     */
    @GET("api/v1/orderService/get-order-by-order-id/{orderId}")
    Call<ResponseBody> getOrderByOrderId(@Path("orderId") String preOrderId);

    /**
     * The order id goes in the path and the new state goes in the body.
     */
    @POST("https://shop-api.example/orderService/change-order-state-from-app/{preOrderId}")
    Call<ResponseBody> changeOrderState(@Path("preOrderId") String id, @Body OrderStateRequest orderState);

    @POST("https://stores.example/api/v1/catalogueService/localshop/get-products")
    Call<ResponseBody> getLocalShopProducts(@Body ProductListRequest productListRequest);


    /**
     * This shares its URL with getLuckyWinner and differs only in which query flag it sends; a
     * null flag drops the parameter.
     */
    @GET("https://rewards.example/rewardService/lucky/winner")
    Call<ResponseBody> getLuckyWinnerToday(@Query("showTodayWinner") Boolean showWinner);

    @GET("https://rewards.example/rewardService/lucky/winner")
    Call<ResponseBody> getLuckyWinner(@Query("isRequiredForm") Boolean isRequiredForm);

    @POST("https://rewards.example/rewardService/scratch-option-by-application")
    Call<ResponseBody> getScratchOptionByApplication(@Body ApplicationIdRequestBody deviceId);

    /**
     * Response here is the scratch_card model, not retrofit2.Response.
     */
    @POST("https://rewards.example/rewardService/redeem-reward")
    Call<Response> redeemScratchReward(@Body RedeemRewardDTO redeemRewardDTO);

    @POST("https://rewards.example/rewardService/lottery/options")
    Call<ResponseBody> getLotteryOptions(@Body WheelApplicationIdDto dto);

    /**
     * The trailing "4" is fixed in the path, and there is no body or parameter, so every call
     * targets the same path.
     */
    @POST("https://rewards.example/rewardService/redeem/lucky-winner/4")
    Call<ResponseBody> redeemLuckyWinner();

    @GET("PayBoard/rest/commons/getExchangeOptions")
    Call<ResponseBody> getExchangeOptions();


    /**
     * The trailing slash in ".../6/" is kept exactly as written, while the V8 variant below has
     * none.
     */
    @Multipart
    @POST("https://upload.example/uploadMediaFile/6/")
    Call<ResponseBody> uploadMediaFileToMediaServer(@Part MultipartBody.Part requestBody);

    @Multipart
    @POST("https://upload.example/uploadMediaFile/8")
    Call<ResponseBody> uploadMediaFileV8(@Part MultipartBody.Part requestBody);


    /**
     * The page is sent as the "page_no" query parameter, while getNews sends its page in the path.
     */
    @GET("https://articles.example/news91/v2/like/{news_id}")
    Call<UserLiteModelWrapper> getNewsLikes(@Path("news_id") String news_id,
                                            @Query("page_no") int pageNo);

    @GET("https://articles.example/news91/v2/get_category")
    Call<ResponseBody> getNewsCategories();

    /**
     * Each list element becomes a repeated "category" query parameter; for example ["a","b"] gives
     * "?category=a&category=b". A null list omits the parameter.
     */
    @GET("https://articles.example/news91/v2/get_news/{page_index}")
    Call<ResponseBody> getNews(@Path("page_index") int pageIndex,
                               @Query("category") List<String> category);

    /**
     * The whole UserLiteModel is serialized as the request body to identify who liked the item.
     * dislikeNews sends the same shape.
     */
    @POST("https://articles.example/news91/v2/like/{news_id}")
    Call<ResponseBody> likeNews(@Path("news_id") String news_id, @Body UserLiteModel user);


    @POST("https://articles.example/news91/v2/comment/{news_id}")
    Call<ResponseBody> commentOnNews(@Path("news_id") String news_id, @Body NewsCommentDTO newsCommentDTO);


    @GET("https://articles.example/news91/v2/comment/{news_id}")
    Call<ResponseBody> getNewsComments(@Path("news_id") String news_id,
                                       @Query("page_no") int pageNo);


    @POST("https://articles.example/news91/v2/dislike/{news_id}")
    Call<ResponseBody> dislikeNews(@Path("news_id") String news_id, @Body UserLiteModel user);


    ////////////////////////////AD NETWORK //////////////////////

    @GET("https://ads.example/rest/campaign/ad-network-served")
    Call<ResponseBody> trackAdNetworkServed(
            @Query("adNetwork") String adNetwork,
            @Query("userfingerPrint") String userfingerPrint,
            @Query("operatingSystem") String operatingSystem,
            @Query("device") String device,
            @Query("pincode") String pincode,
            @Query("name") String name,
            @Query("phoneNumber") String phoneNumber,
            @Query("pbUserId") String pbUserId
    );

    /**
     * This takes the same eight query parameters as trackAdNetworkServed. Null arguments are
     * omitted from the query string, so absent fields simply do not appear.
     */
    @GET("https://ads.example/rest/campaign/ad-network-impression-viewed")
    Call<ResponseBody> trackAdNetworkImpression(
            @Query("adNetwork") String adNetwork,
            @Query("userfingerPrint") String userfingerPrint,
            @Query("operatingSystem") String operatingSystem,
            @Query("device") String device,
            @Query("pincode") String pincode,
            @Query("name") String name,
            @Query("phoneNumber") String phoneNumber,
            @Query("pbUserId") String pbUserId
    );

    /**
     * This takes the same parameter set again for click tracking. Only the path distinguishes
     * served, impression and click.
     */
    @GET("https://ads.example/rest/campaign/ad-network-click-tracking")
    Call<ResponseBody> trackAdNetworkClick(
            @Query("adNetwork") String adNetwork,
            @Query("userfingerPrint") String userfingerPrint,
            @Query("operatingSystem") String operatingSystem,
            @Query("device") String device,
            @Query("pincode") String pincode,
            @Query("name") String name,
            @Query("phoneNumber") String phoneNumber,
            @Query("pbUserId") String pbUserId
    );

    @POST("https://kyc.example/user/kyc")
    Call<ResponseBody> submitKyc(@Body KycDTORequest requestBody);

    @POST("https://tasks.example/tasks/rating/")
    Call<ResponseBody> submitTaskRating(@Body RatingRequest ratingRequest);


    @GET("PayBoard/rest/user/search-city")
    Call<ResponseBody> searchCity(@Query("searchTerm") String searchTerm);

    /**
     * Both the page and the page size are path segments; for example, /3/20 asks for page 3 with
     * 20 items per page.
     */
    @GET("PayBoard/rest/appDev/cashback91/list/{pageIndex}/{limit}")
    Call<ResponseBody> getCashbackList(@Path("pageIndex") long pageIndex, @Path("limit") long limit);

    @GET
    Call<ResponseBody> fetchResourceUrl(@Url String url);

    /** Endpoint template of the trending vertical-video feed (VideoFeedFragment fills {pageIndex}). */
    String TRENDING_FEED = "PayBoard/rest/channels/content/get-trending-feed/{pageIndex}";

    /** Endpoint template of the all-posts vertical-video feed (VideoFeedFragment fills {lastPostRecievedId}). */
    String ALL_FEED_V1 = "PayBoard/rest/channels/content/get-all-feed-v1/{lastPostRecievedId}";

    // The one-to-one chat's games (ChatActivity): the games a connection can be
    // challenged to, a challenge, and joining one.
    @GET("PayBoard/rest/battle/getGameList")
    Call<java.util.List<com.elrevik.common.models.tournaments.BattleData>> getGameList();

    @POST("PayBoard/rest/battle/sendBattleRequest")
    Call<ResponseBody> sendBattleRequest(@Body com.elrevik.common.models.tournaments.BattleData battleData);

    @POST("PayBoard/rest/battle/connectBattle/{referenceId}")
    Call<com.elrevik.common.models.chat.model.ConnectBattleResponse> connectBattle(@Body com.elrevik.common.models.chat.model.ConnectBattleRequest request, @Path("referenceId") String referenceId);

    /** The lock screen carousel's house ads: a plain list of campaigns. */
    @GET
    Call<java.util.ArrayList<com.elrevik.common.models.ads.CampaignLiteDto>> fetchAdList(@Url String url);

    /** Joins or leaves a channel (channel.ChannelGroupFragment's switch); answers {httpStatus}. */
    @POST("PayBoard/rest/channels/subscribeUnsubscribe")
    Call<ResponseBody> subscribeUnsubscribe(@Body com.elrevik.common.models.chat.model.channel_model.SubscriptionModel model);

    /** One channel (ChannelData) with the user's subscription and member count: {httpStatus, data}. */
    @GET("PayBoard/rest/channels/channelDetails/{id}")
    Call<ResponseBody> getChannelDetails(@Path("id") Object id);
}
