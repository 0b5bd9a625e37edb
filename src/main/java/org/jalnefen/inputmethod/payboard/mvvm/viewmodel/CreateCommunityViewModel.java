/*
 * Tracks the outcome of a single community-creation request in one state flow seeded with
 * UnspecifiedError. loadCreateCommunity resets that flow. It then hands the view model and the
 * request object to a CreateCommunityLoader, whose load runs inside viewModelScope.
 */
package org.jalnefen.inputmethod.payboard.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import com.elrevik.common.models.chat.model.CreateCommunityDTO;
import com.elrevik.common.rest.UnspecifiedError;

import com.elrevik.common.rest.ApiError;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jalnefen.inputmethod.payboard.mvvm.repository.CreateCommunityRepository;

public final class CreateCommunityViewModel extends ViewModel {

    public final CreateCommunityRepository repository;

    public final MutableStateFlow<ApiError> createCommunity;
    /**
     * Same object as createCommunity, so either name sees the same updates.
     */
    public final MutableStateFlow<ApiError> createCommunityAlias;

    public CreateCommunityViewModel(CreateCommunityRepository repository) {
        super();

        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;

        MutableStateFlow<ApiError> flow = StateFlowKt.MutableStateFlow(new UnspecifiedError());

        this.createCommunity = flow;
        this.createCommunityAlias = flow;
    }

    /**
     * The dto is passed on unchecked.
     */
    public final void loadCreateCommunity(CreateCommunityDTO dto) {
        UnspecifiedError error = new UnspecifiedError();
        this.createCommunity.setValue(error);
        // The coroutine is cancelled if the view model is cleared before load finishes. A second
        // call starts another load without stopping the first.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new CreateCommunityLoader(this, dto).load(continuation));
    }
}
