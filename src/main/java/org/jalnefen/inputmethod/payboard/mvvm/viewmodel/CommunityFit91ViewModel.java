package org.jalnefen.inputmethod.payboard.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import app.checks.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import org.jalnefen.inputmethod.payboard.mvvm.repository.ApiRepository;

/**
 * Exposes a paged users stream that is cached in viewModelScope, so it survives re-collection
 * across configuration changes.
 */
public final class CommunityFit91ViewModel extends ViewModel {

    public final ApiRepository repository;

    public final Flow usersPager;

    public CommunityFit91ViewModel(ApiRepository repository) {
        super();
        Intrinsics.m(repository, "repository");

        this.repository = repository;

        // The page size is 10 with a prefetch distance of 2, placeholders are off, and the 60
        // passed here is the config's maximum size argument.
        Pager pager = new Pager(new PagingConfig(10, 2, false, 0, 0, 0, 60, null),
                null, new CommunityFit91ViewModel$usersPager$1(this), 2, null);
        Flow flow = pager.getFlow();
        this.usersPager = CachedPagingDataKt.cachedIn(flow, ViewModelKt.getViewModelScope(this));
    }
}
