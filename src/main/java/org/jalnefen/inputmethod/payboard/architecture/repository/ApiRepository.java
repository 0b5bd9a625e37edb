/*
 * Holds an ApiService for callers to reach through the public api field, inheriting
 * SafeApiRequest; a null service is rejected at construction.
 */
package org.jalnefen.inputmethod.payboard.architecture.repository;

import kotlin.jvm.internal.Intrinsics;

import com.elrevik.common.rest.ApiService;
import com.elrevik.common.rest.SafeApiRequest;

public final class ApiRepository extends SafeApiRequest {
    public final ApiService api;

    public ApiRepository(ApiService myApi) {
        Intrinsics.checkNotNullParameter(myApi, "myApi");
        this.api = myApi;
    }
}
