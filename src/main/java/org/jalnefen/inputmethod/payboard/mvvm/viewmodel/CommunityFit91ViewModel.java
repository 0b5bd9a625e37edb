/*
 * Exposes a paged stream of users. It is built from a Pager whose page sources come from a
 * UsersPagerFactory given this view model.
 */
package org.jalnefen.inputmethod.payboard.mvvm.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import org.jalnefen.inputmethod.payboard.mvvm.repository.ApiRepository;

public final class CommunityFit91ViewModel extends ViewModel {

    public final ApiRepository repository;

    public final Flow usersPager;

    public CommunityFit91ViewModel(ApiRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");

        this.repository = repository;

        // The page size is 10 with a prefetch distance of 2; the other settings keep their
        // defaults.
        Pager pager = new Pager(new PagingConfig(10, 2),
                null, new UsersPagerFactory(this));
        // The Pager's flow starts its own paging session for each collector that subscribes.
        Flow flow = pager.getFlow();
        // cachedIn shares the loaded pages in viewModelScope. Collectors that re-subscribe, for
        // example after a configuration change, reuse those pages instead of reloading them, until
        // the view model is cleared.
        this.usersPager = CachedPagingDataKt.cachedIn(flow, ViewModelKt.getViewModelScope(this));
    }
}
