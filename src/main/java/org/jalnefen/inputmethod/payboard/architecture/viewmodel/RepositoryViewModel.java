/*
 * A ViewModel whose constructor only checks that the ApiRepository is non-null, failing with the
 * name "repository"; it keeps no reference to it.
 */
package org.jalnefen.inputmethod.payboard.architecture.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jalnefen.inputmethod.payboard.architecture.repository.ApiRepository;

public final class RepositoryViewModel extends ViewModel {

    public RepositoryViewModel(ApiRepository apiRepository) {
        Intrinsics.checkNotNullParameter(apiRepository, "repository");
    }

}
