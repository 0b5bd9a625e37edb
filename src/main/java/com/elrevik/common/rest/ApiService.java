package com.elrevik.common.rest;

import com.elrevik.common.models.EncModel;
import com.elrevik.common.models.GameListResponse;
import com.elrevik.common.models.DaldeNixResponse;
import com.elrevik.common.models.UserStepsCoinWrapperResponseDTO;
import com.elrevik.common.models.adda.BiddingDetailDTO;
import com.elrevik.common.models.adda.BiddingListResponse;
import com.elrevik.common.models.adda.BiddingRequestDTO;
import com.elrevik.common.models.adda.BiddingResponseDTO;
import com.elrevik.common.models.adda.Business;
import com.elrevik.common.models.adda.BusinessWrapper;
import com.elrevik.common.models.adda.CheckBiddingRequestDTO;
import com.elrevik.common.models.adda.MetaShopRequestDTO;
import com.elrevik.common.models.adda.NFTListDTO;
import com.elrevik.common.models.adda.ShopIdDTO;
import com.elrevik.common.models.adda.UserBiddingListDTO;
import com.elrevik.common.models.app_home.DrawerModel;
import com.elrevik.common.models.app_home.TelegramChannelsWrapperParent;
import com.elrevik.common.models.chat.model.CreateCommunityDTO;
import com.elrevik.common.models.chat.model.CreateCommunityResponseDTO;
import com.elrevik.common.models.dailytask.DailyTaskClaimResponse;
import com.elrevik.common.models.dailytask.DailyTaskResponseWrapper;
import com.elrevik.common.models.mini_app.MerchandiseMiniAppModel;
import com.elrevik.common.models.mini_app.MiniAppFeedResponse;
import com.elrevik.common.models.spotlight.SpotlightUserChoiceModel;
import com.elrevik.common.models.wallet.GetStakeRoviDTO;
import com.elrevik.common.models.wallet.M91CryptoWalletCreationResponseDTO;
import com.elrevik.common.models.wallet.StakeRoviRequestDTO;
import com.elrevik.common.models.wallet.StakeRoviResponseDTO;
import com.elrevik.common.models.wallet.WalletSummaryResponse;

import gj.a_2;
import gj.f_2;
import gj.o_2;
import gj.s_2;
import gj.t_2;
import gj.y_2;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.r0_2;

import retrofit2.Response;

/**
 * A service representing the REST methods to be invoked on
 * the server endpoint.
 */
public interface ApiService {

    @f_2("PayBoard/rest/application/categorySpecificByUserHashId/{type}")
    Object fetchCategorySpecificApps(@s_2("type") int type,
                                    Continuation<? super Response<DaldeNixResponse>> contd);

    @o_2("http://203.0.113.10:8080/rest/paymentShop/add-payment-shop")
    Object addPaymentShop(@a_2 ShopIdDTO requestDTO,Continuation<? super Response<BiddingDetailDTO>> contd);

    @f_2
    Object fetchNftList(@y_2 String nftListUrl, Continuation<? super Response<NFTListDTO>> contd);

    @f_2("PayBoard/rest/application/getPlayTabResponse")
    Object fetchPlayTabGames(Continuation<? super Response<GameListResponse>> contd);

    @f_2("PayBoard/rest/dailytask/findDailyTaskForUsers")
    Object findDailyTasks(Continuation<? super Response<DailyTaskResponseWrapper>> contd);

    @f_2
    Object fetchUserBiddingList(@y_2 String url,
                              Continuation<? super Response<UserBiddingListDTO>> contd);

    @f_2("http://203.0.113.10:8080/api/v1/gamingService/get-item-info-by-biddingId/{biddingId}")
    Object fetchBiddingDetail(@s_2("biddingId") long biddingId,
                            Continuation<? super Response<BiddingDetailDTO>> contd);

    @o_2("http://203.0.113.10:8080/rest/paymentShop/add-bidding-owner-shop")
    Object addBiddingOwnerShop(@a_2 MetaShopRequestDTO metaShopRequestDTO, Continuation<? super Response<StakeRoviResponseDTO>> contd);
    @o_2("PayBoard/rest/dailytask/updateTaskForUser")
    Object updateDailyTask(@a_2 EncModel modelBean,Continuation<? super Response<DailyTaskClaimResponse>> contd);

    @f_2
    Object fetchTelegramChannels(@y_2 String url, Continuation<? super Response<TelegramChannelsWrapperParent>> contd);

    @f_2("http://203.0.113.10:8080/rest/business/business-details/{id}")
    Object fetchBusinessDetails(@s_2("id") long id,
                               Continuation<? super Response<Business>> contd);

    @f_2("PayBoard/rest/miniAppFeed/getMiniAppFeeds/{pageIndex}")
    Object fetchMiniAppFeeds(@s_2("pageIndex") int pageIndex,
                           @t_2("cashBackFeed") boolean cashBackFeed,
                           Continuation<? super Response<MiniAppFeedResponse>> contd);

    @o_2("http://203.0.113.10:8080/api/v1/gamingService/create/bid")
    Object createBid(@a_2 BiddingRequestDTO biddingRequestDTO,
                                             Continuation<? super Response<BiddingResponseDTO>> contd);

    @f_2
    Object fetchWalletSummary(@y_2 String walletListUrl,
                                               Continuation<? super Response<WalletSummaryResponse>> contd);

    @f_2
    Object fetchBusinesses(@y_2 String url,
                         @t_2("offset") int offset,
                         Continuation<? super Response<BusinessWrapper>> contd);

    @f_2
    Object fetchBiddingList(@y_2 String url,
                          @t_2("biddingType") int biddingType,
                          Continuation<? super Response<BiddingListResponse>> contd);

    @o_2("http://203.0.113.10:8080/rest/paymentShop/ownership-renewal")
    Object renewShopOwnership(@a_2 ShopIdDTO requestDTO,
                            Continuation<? super Response<r0_2>> contd);

    @o_2("http://203.0.113.10:8080/api/v1/gamingService/check-my-bidding-status")
    Object checkBiddingStatus(@a_2 CheckBiddingRequestDTO checkBiddingRequestDTO,
                            Continuation<? super Response<BiddingResponseDTO>> contd);

    @f_2("PayBoard/rest/commons/get-miniapp-merchandise")
    Object fetchMiniAppMerchandise(Continuation<? super Response<List<MerchandiseMiniAppModel>>> contd);

    @f_2("PayBoard/rest/commons/getHomeDrawerMenuList?category=DRAWER_HELP")
    Object fetchDrawerHelpMenu(Continuation<? super Response<List<DrawerModel>>> contd);

    @o_2("PayBoard/rest/user/recover-crypto-wallet")
    Object recoverCryptoWallet(@a_2 EncModel request,
                             Continuation<? super Response<M91CryptoWalletCreationResponseDTO>> contd);


    @f_2("PayBoard/rest/userStepsController/fetchUserStepsCount")
    Object fetchUserStepsCount(@t_2("pageIndex") int page,
                             Continuation<? super UserStepsCoinWrapperResponseDTO> contd);

    @o_2("PayBoard/rest/user/process-rovi-unstake")
    Object unstakeRovi(@a_2 StakeRoviRequestDTO readLeaderboardByDates,
                     Continuation<? super Response<StakeRoviResponseDTO>> contd);

    @o_2("PayBoard/rest/user/process-rovi-stake")
    Object stakeRovi(@a_2 StakeRoviRequestDTO readLeaderboardByDates,
                   Continuation<? super Response<StakeRoviResponseDTO>> contd);

    @f_2("PayBoard/rest/application/m91ChatToolBarMiniApps")
    Object fetchChatToolbarDaldeNix(Continuation<? super Response<r0_2>> contd);

    @o_2("PayBoard/rest/user/create-crypto-wallet")
    Object createCryptoWallet(@a_2 EncModel readLeaderboardByDates,
                            Continuation<? super Response<M91CryptoWalletCreationResponseDTO>> contd);

    @f_2("PayBoard/rest/user/get-staked-data")
    Object fetchStakedData(Continuation<? super Response<GetStakeRoviDTO>> contd);

    @o_2("PayBoard/rest/user/change-crypto-wallet-password")
    Object changeCryptoWalletPassword(@a_2 EncModel readLeaderboardByDates,
                                    Continuation<? super Response<M91CryptoWalletCreationResponseDTO>> contd);

    @o_2("PayBoard/rest/community-groups/createComunityGroup")
    Object createCommunityGroup(@a_2 CreateCommunityDTO createCommunityDTO,Continuation<? super Response<CreateCommunityResponseDTO>> contd);

    @o_2("PayBoard/rest/userspotlight/update")
    Object updateSpotlightChoice(@a_2 SpotlightUserChoiceModel spotlightUserChoiceModel, Continuation<? super Response<r0_2>> contd);

    @f_2
    Object searchBusinesses(@y_2 String url,
                          @t_2("offset") int offset,
                          @t_2("searchTerm") String searchTerm,
                          Continuation<? super Response<BusinessWrapper>> contd);
}
