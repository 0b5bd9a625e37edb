package org.jalnefen.inputmethod.payboard.utils

import com.elrevik.common.rest.HeaderInterceptor
import com.elrevik.common.rest.MyApi
import com.elrevik.common.rest.NetworkConnectionInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.architecture.factory.MiniAppFragmentFactory
import org.jalnefen.inputmethod.payboard.architecture.factory.NewGroupListFragmentFactory
import org.jalnefen.inputmethod.payboard.architecture.repository.MiniAppFragmentRepo
import org.jalnefen.inputmethod.payboard.architecture.repository.NewGroupListFragmentRepo
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.MiniAppFragmentViewModel
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.NewGroupListFragmentViewModel
import org.jalnefen.inputmethod.payboard.chat.ui.factory.Shop91Factory
import org.jalnefen.inputmethod.payboard.chat.ui.repository.Shop91Repository
import org.jalnefen.inputmethod.payboard.chat.ui.view_models.Shop91ViewModel
import org.jalnefen.inputmethod.payboard.mvvm.factory.DailyTaskViewModelFactory
import org.jalnefen.inputmethod.payboard.mvvm.repository.DailyTaskClaimRepository
import org.jalnefen.inputmethod.payboard.mvvm.repository.DailyTaskRepository
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.DailyTaskClaimViewModel
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.DailyTaskViewModel

/**
 * Koin resolves each get() by the parameter type the constructor asks for, so every type requested
 * here must be bound exactly once in this or another loaded module, or resolution fails at first
 * use.
 */
val appmodule = module {

    // factory builds a new instance on every injection, while single keeps one per Koin context.
    factory { DailyTaskViewModelFactory(get()) }

    single { NetworkConnectionInterceptor(PayBoardIndicApplication.i()) }

    single { HeaderInterceptor(PayBoardIndicApplication.i()) }

    // Both get() calls resolve by the parameter types of MyApi, so adding a second binding of the
    // same type makes resolution ambiguous.
    single { MyApi(get(), get()) }

    single { DailyTaskRepository(get()) }

    single { DailyTaskClaimRepository(get()) }

    factory { MiniAppFragmentFactory(get()) }

    single { MiniAppFragmentRepo(get()) }

    single { NewGroupListFragmentRepo(get()) }


    // viewModel ties the instance to the owner's ViewModelStore, so it survives configuration
    // changes.
    viewModel { DailyTaskViewModel(get()) }

    viewModel { MiniAppFragmentViewModel(get()) }


    viewModel { DailyTaskClaimViewModel(get()) }

    viewModel { NewGroupListFragmentViewModel(get()) }

    factory { NewGroupListFragmentFactory(get()) }


    factory { Shop91Factory(get()) }
    single { Shop91Repository(get()) }
    viewModel { Shop91ViewModel(get()) }

}
