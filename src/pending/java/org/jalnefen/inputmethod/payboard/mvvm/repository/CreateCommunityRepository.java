/*
 * Holds an ApiService and returns loadData's result for a CreateCommunityDTO as a Flow. The
 * constructor rejects a null service with an exception.
 */
package org.jalnefen.inputmethod.payboard.mvvm.repository;

import com.elrevik.common.models.chat.model.CreateCommunityDTO;
import com.elrevik.common.rest.ApiService;
import com.elrevik.common.rest.SafeApiRequestWithSealedResponse;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.n0_2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.l0_2;
import kotlinx.coroutines.h0_2;

public final class CreateCommunityRepository extends SafeApiRequestWithSealedResponse {

    public final ApiService api;

    public CreateCommunityRepository(ApiService myApi) {
        Intrinsics.checkNotNullParameter(myApi, "myApi");
        this.api = myApi;
    }

    public final Flow loadData(CreateCommunityDTO createCommunityDTO) {
        // Each call builds a new CreateCommunityRepository$loadData$2 from this repository and the
        // given DTO, so nothing carries from one call to the next.
        return n0_2.u(new l0_2(new CreateCommunityRepository$loadData$2(this, createCommunityDTO, null)), h0_2.b);
    }
}
