/*
 * Exposes mini-app operations as Kotlin suspend functions over a MiniAppRepository. Each method
 * runs, through withContext on Dispatchers.b, a generated coroutine block that holds this view
 * model and the method's arguments. The Object result follows Kotlin's suspend convention: either
 * the block's result or the suspension marker, with the Continuation passed last.
 */
package org.jalnefen.inputmethod.payboard.architecture.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

import org.jalnefen.inputmethod.payboard.architecture.repository.MiniAppRepository;

public final class MiniAppFragmentViewModel extends ViewModel {

    public final MiniAppRepository repository;

    /**
     * Rejects a null repository; the coroutine blocks reach it through this view model.
     */
    public MiniAppFragmentViewModel(MiniAppRepository miniAppRepository) {
        Intrinsics.checkNotNullParameter(miniAppRepository, "repository");
        this.repository = miniAppRepository;
    }

    public final Object addToHome(long appId, Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.b, new MiniAppFragmentViewModel$addToHome$2(this, appId, null), continuation);
    }

    public final Object getFavouriteDaldeNixList(Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.b, new MiniAppFragmentViewModel$getFavouriteDaldeNixList$2(this, null), continuation);
    }

    /**
     * page and refresh are passed unchanged to the feed block, which decides what they mean.
     */
    public final Object getMiniAppFeedList(int page, boolean refresh, Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.b, new MiniAppFragmentViewModel$getMiniAppFeedList$2(this, page, refresh, null), continuation);
    }

    public final Object getMiniAppMerchandise(Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.b, new MiniAppFragmentViewModel$getMiniAppMerchandise$2(this, null), continuation);
    }

    public final Object getDaldeNixList(Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.b, new MiniAppFragmentViewModel$getDaldeNixList$2(this, null), continuation);
    }

    public final Object notForMe(long appId, Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.b, new MiniAppFragmentViewModel$notForMe$2(this, appId, null), continuation);
    }
}
