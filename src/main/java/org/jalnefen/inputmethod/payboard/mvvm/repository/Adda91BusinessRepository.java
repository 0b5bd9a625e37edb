/*
 * Exposes ApiService's business, bidding, NFT and shop calls as Kotlin Flows. Each public method
 * only picks the suspend call and its arguments. The private request helper passes that call to
 * apiRequest from SafeApiRequestWithSealedResponse, with the application instance, and runs it on
 * the IO dispatcher. Nothing runs until a Flow is collected, and each collection makes a new call.
 */
package org.jalnefen.inputmethod.payboard.mvvm.repository;

import com.elrevik.common.models.adda.BiddingRequestDTO;
import com.elrevik.common.models.adda.CheckBiddingRequestDTO;
import com.elrevik.common.models.adda.MetaShopRequestDTO;
import com.elrevik.common.models.adda.ShopIdDTO;
import com.elrevik.common.rest.ApiService;
import com.elrevik.common.rest.SafeApiRequestWithSealedResponse;

import android.text.TextUtils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class Adda91BusinessRepository extends SafeApiRequestWithSealedResponse {

    public final ApiService api;

    public Adda91BusinessRepository(ApiService myApi) {
        Intrinsics.checkNotNullParameter(myApi, "myApi");
        this.api = myApi;
    }

    /**
     * Empty or null text lists businesses by page; other text searches instead. For example, text
     * "tea" goes to searchBusinesses with the same str and i.
     */
    public final Flow getBusinessData(String str, int i, String text) {
        return request(continuation -> TextUtils.isEmpty(text) ? api.fetchBusinesses(str, i, (Continuation) continuation) : api.searchBusinesses(str, i, text, (Continuation) continuation));
    }

    public final Flow getUserBidList(String str) {
        return request(continuation -> api.fetchUserBiddingList(str, (Continuation) continuation));
    }

    public final Flow getBidList(String str, int i) {
        return request(continuation -> api.fetchBiddingList(str, i, (Continuation) continuation));
    }

    public final Flow getBusinessDetailInfo(long id) {
        return request(continuation -> api.fetchBusinessDetails(id, (Continuation) continuation));
    }

    public final Flow getNFTList(String str) {
        return request(continuation -> api.fetchNftList(str, (Continuation) continuation));
    }

    /**
     * Sends the DTO to addBiddingOwnerShop. The two methods below send a ShopIdDTO to
     * addPaymentShop and to renewShopOwnership.
     */
    public final Flow getMetaShopSelling(MetaShopRequestDTO metaShopRequestDTO) {
        return request(continuation -> api.addBiddingOwnerShop(metaShopRequestDTO, (Continuation) continuation));
    }

    public final Flow getMetaShopDetailInfo(ShopIdDTO shopIdDTO) {
        return request(continuation -> api.addPaymentShop(shopIdDTO, (Continuation) continuation));
    }

    public final Flow getOwnershipRenewal(ShopIdDTO shopIdDTO) {
        return request(continuation -> api.renewShopOwnership(shopIdDTO, (Continuation) continuation));
    }

    /**
     * Ids are passed through unchanged; only getBusinessData chooses between two endpoints.
     */
    public final Flow getBiddingDetailInfo(long id) {
        return request(continuation -> api.fetchBiddingDetail(id, (Continuation) continuation));
    }

    public final Flow createBid(BiddingRequestDTO biddingRequestDTO) {
        return request(continuation -> api.createBid(biddingRequestDTO, (Continuation) continuation));
    }

    public final Flow checkMyBiddingStatus(CheckBiddingRequestDTO checkBiddingRequestDTO) {
        return request(continuation -> api.checkBiddingStatus(checkBiddingRequestDTO, (Continuation) continuation));

    }

    /**
     * A Flow that, once collected, sends the call through apiRequest on the IO dispatcher and
     * emits its one result.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Flow request(Function1 call) {
        // The call takes a Continuation, as a suspend function does; apiRequest receives it with
        // the application instance and its result becomes the block's value.
        Function1 block = continuation -> apiRequest(PayBoardIndicApplication.getInstance(), call, (Continuation) continuation);
        // flowOn moves only the upstream block to Dispatchers.IO, so the collector keeps its own
        // context.
        return FlowKt.flowOn(FlowKt.asFlow(block), Dispatchers.getIO());
    }
}
