/*
 * Immutable serializable pair of an application id and the UserAction chosen for it, checked by
 * the Kotlin runtime at construction.
 */
package com.elrevik.common.models.spotlight;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SpotlightUserChoiceModel implements Serializable {
    private final long applicationId;
    private final UserAction userAction;

    public SpotlightUserChoiceModel(long applicationId, UserAction userAction) {
        // Fails fast on a null userAction before either final field is assigned, so the
        // constructor never yields an instance holding a null action.
        Intrinsics.checkNotNullParameter(userAction, "userAction");

        this.applicationId = applicationId;
        this.userAction = userAction;
    }


    public final long getApplicationId() {
        return applicationId;
    }

    public final UserAction getUserAction() {
        return userAction;
    }
}
