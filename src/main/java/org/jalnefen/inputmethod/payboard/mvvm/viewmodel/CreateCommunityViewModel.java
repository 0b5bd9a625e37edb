package org.jalnefen.inputmethod.payboard.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.checks.Intrinsics;

import com.elrevik.common.models.chat.model.CreateCommunityDTO;
import com.elrevik.common.rest.UnspecifiedError;

import coroutines.RetrofitProvider;

import kotlinx.coroutines.flow.y0_2;

import org.bouncycastle.jcajce.provider.asymmetric.dh.a_2;
import org.jalnefen.inputmethod.payboard.mvvm.repository.CreateCommunityRepository;

/**
 * Holds the state of a single community-creation request.
 */
public final class CreateCommunityViewModel extends ViewModel {

    public final CreateCommunityRepository repository;

    public final y0_2 createCommunity;
    public final y0_2 createCommunityAlias;

    /**
     * The repository must be non-null; one holder is created and exposed under both field names.
     */
    public CreateCommunityViewModel(CreateCommunityRepository repository) {
        super();

        Intrinsics.m(repository, "repository");
        this.repository = repository;

        y0_2 flow = a_2.u();

        this.createCommunity = flow;
        this.createCommunityAlias = flow;
    }

    /**
     * Each call resets the state to UnspecifiedError before the request starts, so stale results
     * are not shown while it runs.
     */
    public final void loadCreateCommunity(CreateCommunityDTO dto) {
        UnspecifiedError error = new UnspecifiedError();
        this.createCommunity.i(error);
        RetrofitProvider.launch(ViewModelKt.getViewModelScope(this), null, null,
                new CreateCommunityViewModel$loadCreateCommunity$1(this,
                        dto, null), 3);
    }
}
