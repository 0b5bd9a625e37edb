package org.jalnefen.inputmethod.payboard.mvvm.repository;

import com.elrevik.common.models.adda.BiddingRequestDTO;
import com.elrevik.common.models.adda.CheckBiddingRequestDTO;
import com.elrevik.common.models.adda.MetaShopRequestDTO;
import com.elrevik.common.models.adda.ShopIdDTO;
import com.elrevik.common.rest.ApiService;
import com.elrevik.common.rest.SafeApiRequestWithSealedResponse;

import app.checks.Intrinsics;

import kotlin.reflect.jvm.internal.n0_2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.l0_2;
import kotlinx.coroutines.h0_2;

/**
 * Exposes the Adda91 business, bidding and meta shop requests, each as a Flow built from this
 * repository's ApiService.
 */
public final class Adda91BusinessRepository extends SafeApiRequestWithSealedResponse {

    public final ApiService api;

    /**
     * A null api fails here at construction instead of at the first request.
     */
    public Adda91BusinessRepository(ApiService myApi) {
        Intrinsics.checkNotNullParameter(myApi, "myApi");
        this.api = myApi;
    }

    /**
     * Each method only builds its Flow; the request runs when the Flow is collected, not when the
     * method is called.
     */
    public final Flow getBusinessData(String str, int i, String text) {
        return n0_2.u(new l0_2(new Adda91BusinessRepository$getBusinessData$2(i, text, str, null, this)), h0_2.b);
    }

    public final Flow getUserBidList(String str) {
        return n0_2.u(new l0_2(new Adda91BusinessRepository$getUserBidList$2(this, str, null)), h0_2.b);
    }

    public final Flow getBidList(String str, int i) {
        return n0_2.u(new l0_2(new Adda91BusinessRepository$getBidList$2(this, str, i, null)), h0_2.b);
    }

    /**
     * Business and bidding details are looked up by numeric id, meta shop details by ShopIdDTO.
     */
    public final Flow getBusinessDetailInfo(long id) {
        return n0_2.u(new l0_2(new Adda91BusinessRepository$getBusinessDetailInfo$2(this, id, null)), h0_2.b);
    }

    public final Flow getNFTList(String str) {
        return n0_2.u(new l0_2(new Adda91BusinessRepository$getNFTList$2(this, str, null)), h0_2.b);
    }

    public final Flow getMetaShopSelling(MetaShopRequestDTO metaShopRequestDTO) {
        return n0_2.u(new l0_2(new Adda91BusinessRepository$getMetaShopSelling$2(this, metaShopRequestDTO, null)), h0_2.b);
    }

    public final Flow getMetaShopDetailInfo(ShopIdDTO shopIdDTO) {
        return n0_2.u(new l0_2(new Adda91BusinessRepository$getMetaShopDetailInfo$2(this, shopIdDTO, null)), h0_2.b);
    }

    public final Flow getOwnershipRenewal(ShopIdDTO shopIdDTO) {
        return n0_2.u(new l0_2(new Adda91BusinessRepository$getOwnershipRenewal$2(this, shopIdDTO, null)), h0_2.b);
    }

    public final Flow getBiddingDetailInfo(long id) {
        return n0_2.u(new l0_2(new Adda91BusinessRepository$getBiddingDetailInfo$2(this, id, null)), h0_2.b);
    }

    /**
     * Creating a bid and checking bidding status each send the given DTO as the request.
     */
    public final Flow createBid(BiddingRequestDTO biddingRequestDTO) {
        return n0_2.u(new l0_2(new Adda91BusinessRepository$createBid$2(this, biddingRequestDTO, null)), h0_2.b);
    }

    public final Flow checkMyBiddingStatus(CheckBiddingRequestDTO checkBiddingRequestDTO) {
        return n0_2.u(new l0_2(new Adda91BusinessRepository$checkMyBiddingStatus$2(this, checkBiddingRequestDTO, null)), h0_2.b);

    }
}
