/*
 * Registers the app's dependency graph with Koin: shared network pieces, repositories, factories
 * and screen view models. Koin builds each definition only when it is first requested and fills
 * every get() argument by looking up a definition of the needed type, so the order of lines inside
 * the block does not matter. Singles give one instance shared for the container's life, factories
 * give a fresh one per lookup, and viewModel entries are tied to the lifecycle of the screen that
 * asks for them.
 */
package org.jalnefen.inputmethod.payboard.utils

import com.elrevik.common.rest.HeaderInterceptor
import com.elrevik.common.rest.ApiService
import com.elrevik.common.rest.NetworkConnectivityInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.architecture.factory.MiniAppFragmentFactory
import org.jalnefen.inputmethod.payboard.architecture.repository.MiniAppFragmentRepo
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.MiniAppViewModel
import org.jalnefen.inputmethod.payboard.architecture.repository.PlayFragmentRepo
import org.jalnefen.inputmethod.payboard.architecture.repository.NewGroupListFragmentRepo
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.NewGroupListFragmentViewModel
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.PlayViewModel
import org.jalnefen.inputmethod.payboard.mvvm.factory.DailyTaskViewModelFactory
import org.jalnefen.inputmethod.payboard.mvvm.repository.DailyTaskClaimRepository
import org.jalnefen.inputmethod.payboard.mvvm.repository.DailyTaskRepository
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.DailyTaskClaimViewModel
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.DailyTaskViewModel
import org.jalnefen.inputmethod.payboard.mvvm.repository.SupportRepository
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.GenericComposeViewModel
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.EntryListViewModel
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.ItemListViewModel
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.MessageListViewModel
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.PhoneContactViewModel
import org.jalnefen.inputmethod.payboard.mvvm.repository.Adda91BusinessRepository
import org.jalnefen.inputmethod.payboard.mvvm.repository.ApiRepository
import org.jalnefen.inputmethod.payboard.mvvm.repository.CreateCommunityRepository
import org.jalnefen.inputmethod.payboard.mvvm.repository.CreateCryptoWalletRepository
import org.jalnefen.inputmethod.payboard.mvvm.repository.StakeRoviRepository
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.Adda91BusinessViewModel
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.CommunityFit91ViewModel
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.CreateCommunityViewModel
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.CreateCryptoWalletViewModel
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.StakeRoviViewModel
import org.jalnefen.inputmethod.payboard.ui.earnings.WalletSummaryRepo
import org.jalnefen.inputmethod.payboard.ui.earnings.WalletSummaryVM

/**
 * Nothing here takes effect until this module is loaded into Koin at startup. A type requested
 * through get() with no matching definition fails at resolution time, not at load time.
 */
val appmodule = module {

    // A factory, so every injection point gets its own DailyTaskViewModelFactory rather than a
    // shared one.
    factory { DailyTaskViewModelFactory(get()) }

    // Reads the application singleton when Koin first builds this interceptor, so that instance
    // must already exist by the time anything resolves it.
    single { NetworkConnectivityInterceptor(PayBoardIndicApplication.getInstance()) }

    single { HeaderInterceptor(PayBoardIndicApplication.getInstance()) }

    // Its two get() calls are matched by parameter type. Being a single, every definition below
    // that takes an ApiService receives this same object.
    single { ApiService(get(), get()) }

    single { DailyTaskRepository(get()) }

    single { DailyTaskClaimRepository(get()) }

    factory { MiniAppFragmentFactory(get()) }

    single { MiniAppFragmentRepo(get()) }
    single { PlayFragmentRepo(get()) }



    // viewModel definitions return the existing instance for the same owner, such as across
    // rotation, and a new one for a new owner.
    viewModel { DailyTaskViewModel(get()) }

    viewModel { MiniAppViewModel(get()) }
    viewModel { PlayViewModel(get()) }
    // The shopping group list (NewGroupListFragment).
    single { NewGroupListFragmentRepo(get()) }
    viewModel { NewGroupListFragmentViewModel(get()) }
    // Written with fully qualified names instead of imports, which changes nothing about how Koin
    // resolves them.
    single { org.jalnefen.inputmethod.payboard.chat.ui.repository.Shop91Repository(get()) }
    viewModel { org.jalnefen.inputmethod.payboard.chat.ui.view_models.Shop91ViewModel(get()) }


    viewModel { DailyTaskClaimViewModel(get()) }

    // The wallet, business, community and chat screens' repositories and view models.
    single { StakeRoviRepository(get()) }
    viewModel { StakeRoviViewModel(get()) }
    single { Adda91BusinessRepository(get()) }
    viewModel { Adda91BusinessViewModel(get()) }
    single { CreateCryptoWalletRepository(get()) }
    viewModel { CreateCryptoWalletViewModel(get()) }
    single { CreateCommunityRepository(get()) }
    viewModel { CreateCommunityViewModel(get()) }
    single { ApiRepository(get()) }
    viewModel { CommunityFit91ViewModel(get()) }
    single { WalletSummaryRepo(get()) }
    viewModel { WalletSummaryVM(get()) }
    // These four view models take no constructor arguments, so Koin builds them without any
    // lookups.
    viewModel { EntryListViewModel() }
    viewModel { ItemListViewModel() }
    viewModel { MessageListViewModel() }
    viewModel { PhoneContactViewModel() }
    // The Compose support screen (GenericComposeActivity).
    single { SupportRepository(get()) }
    viewModel { GenericComposeViewModel(get()) }





}
