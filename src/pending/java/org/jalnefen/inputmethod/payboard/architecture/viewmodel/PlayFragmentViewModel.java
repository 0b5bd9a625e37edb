/*
 * Holds a PlayRepository for a lifecycle-scoped ViewModel; its one call is a suspend function seen
 * from Java, taking the caller's continuation last.
 */
package org.jalnefen.inputmethod.payboard.architecture.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

import org.jalnefen.inputmethod.payboard.architecture.repository.PlayRepository;

/**
 * Runs its repository call on the Dispatchers.b context and suspends the caller until the
 * mini-apps list arrives.
 */
public final class PlayFragmentViewModel extends ViewModel {

    public final PlayRepository repository;

    public PlayFragmentViewModel(PlayRepository playRepository) {
        // Fails at construction on a null repository, so later calls need no null check.
        Intrinsics.checkNotNullParameter(playRepository, "repository");
        this.repository = playRepository;
    }

    public final Object getDaldeNixList(Continuation continuation) {
        // Returns either the finished result or the coroutine suspension marker, hence the Object
        // return type.
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.b, new PlayFragmentViewModel$getDaldeNixList$2(this, null), continuation);
    }
}
