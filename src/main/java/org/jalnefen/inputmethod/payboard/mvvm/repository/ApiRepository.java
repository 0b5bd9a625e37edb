/*
 * Holds an ApiService on top of SafeApiRequestWithSealedResponse and declares no requests of its
 * own. The constructor rejects a null service.
 */
package org.jalnefen.inputmethod.payboard.mvvm.repository;

import com.elrevik.common.rest.ApiService;
import com.elrevik.common.rest.SafeApiRequestWithSealedResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ApiRepository extends SafeApiRequestWithSealedResponse {
    public final ApiService api;

    public ApiRepository(ApiService myApi) {
        Intrinsics.checkNotNullParameter(myApi, "myApi");
        this.api = myApi;
    }
}
