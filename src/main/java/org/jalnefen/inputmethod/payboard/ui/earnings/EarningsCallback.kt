/*
 * Serves as the shared callback of the wallet fragment: one class implements the Retrofit response
 * callback, StatusListener and ResultCallback3, and the integer mode fixed at construction picks
 * which branch of each method runs. In mode 0 a Retrofit response carries one page of wallet
 * history, which is parsed, configures the screen on the first page, is appended to the fragment's
 * list and advances the page index. In the other mode a Retrofit response carries account keys,
 * which are written to the local key-value database. The no-response methods handle a loaded KYC
 * status, transaction results, rating-dialog choices and navigation to the shop tab. All state
 * lives in public fields of the fragment, and most branches first check that the fragment still
 * has an activity, since a reply can arrive after it has detached.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import callbacks.ResultCallback3
import com.google.gson.Gson
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.appdb.entities.KeyValueLocalStorage
import com.elrevik.common.models.DashboardTabEnum
import com.elrevik.common.models.UserWalletIncomeModel
import com.elrevik.common.models.WalletHistoryResponseModel
import com.elrevik.common.models.WalletPrivatePublicKeyResponse
import com.elrevik.common.models.kyc.UserKycStatusResponse
import com.elrevik.common.models.wallet.WalletHistoryType
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs

import okhttp3.ResponseBody
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.showOffchainToOnchainDialog
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils3
import org.jalnefen.inputmethod.payboard.utils.StatusListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import resources.ResourceUtils

/**
 * Shared callback of the wallet screen; [mode] selects which request, result or dialog it serves.
 */
class EarningsCallback(
    val fragment: DefaultWalletFragment,
    val mode: Int
) : StatusListener, Callback<ResponseBody>, ResultCallback3 {

    /**
     * Retrofit calls this when the request did not produce an HTTP response at all; only mode 0
     * reacts, undoing the loading state of the history request and showing an error.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        when (mode) {
            0 -> { // wallet history request failed
                if (fragment.activity != null) {
                    // MutableList.remove(null) drops the first null entry if there is one and
                    // changes nothing otherwise; the adapter is then told to redraw the list.
                    fragment.transactions.remove(null)
                    fragment.transactionAdapter?.notifyDataSetChanged()
                    // Cleared so that the fragment no longer treats a history request as in
                    // flight.
                    fragment.isLoading = false
                    fragment.progressBar?.visibility = View.GONE
                    AppUtils.showSomethingWentWrong(fragment.activity)
                    // The non-null assertion relies on the activity check at the top of this
                    // branch.
                    val activity = fragment.activity!!
                    val ctx = activity.applicationContext
                    val errorText: String?
                    if (ctx != null && ctx is ScrollStateAware) {
                        // Localized text comes from the application's languageStrings map, keyed
                        // by resource entry name: for R.string.oops_something_went_wrong the key
                        // is "oops_something_went_wrong". A missing key gives null, so the elvis
                        // falls back to the bundled string resource.
                        val res = (ctx as PayBoardIndicApplication).languageStrings
                        errorText = res[ctx.getResources().getResourceEntryName(R.string.oops_something_went_wrong)] as String?
                            ?: activity.getResources().getString(R.string.oops_something_went_wrong)
                    } else {
                        // When the application context does not implement ScrollStateAware, the
                        // message is empty rather than the bundled string.
                        errorText = ""
                    }
                    // Turns literal backslash-n pairs from the stored text into real line breaks,
                    // so "Oops\nTry again" written with a literal backslash shows on two lines.
                    fragment.showError(errorText?.replace("\\n", "\n"), true)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Mode 0 handles one page of wallet history; every other mode handles the reply carrying the
     * wallet's public and private keys.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        when (mode) {
            0 -> { // one page of the wallet history
                if (fragment.activity != null) {
                    fragment.progressBar?.visibility = View.GONE
                    // A reference to the fragment's list, not a copy; on the first page it is
                    // handed to the new adapter, and it is used for the size checks and the null
                    // removal at the end.
                    val oldTransactionList = fragment.transactions
                    var responseJsonString400: String?
                    val rawResponse = response.body()
                    if (rawResponse != null) {
                        try {
                            // ResponseBody.string() reads the whole body and closes it, so it can
                            // be read only once.
                            responseJsonString400 = rawResponse.string()
                            // Any parse error, or a null model from an empty body, lands in the
                            // catch block below, which shows the generic error.
                            val model = Gson().fromJson(responseJsonString400, WalletHistoryResponseModel::class.java)
                            // The status checked is the one inside the JSON body, not the HTTP
                            // code; any value other than 200 shows the generic error.
                            if (model.httpStatus == 200L) {
                                // Updated on every page, not only the first.
                                fragment.isTelegramWithdrawal = model.data.isOpenWithdrawalInKb91
                                // First-page setup: the wallet type sent by the server decides
                                // which button flags are saved and how the adapter is built.
                                if (fragment.pageIndex == 0) {
                                    fragment.historyType = model.data.withdrawalType.intValue()

                                    // C91_WALLET saves only the burn flag and ROVI_TOKEN saves the
                                    // sell, buy and trade flags; other types leave the stored
                                    // flags unchanged.
                                    if (fragment.historyType == WalletHistoryType.C91_WALLET.intValue()) {
                                        UserPrefs.setShowBurnButton(
                                            PayBoardIndicApplication.getInstance(),
                                            model.data.isShowBurnBtn
                                        )
                                    } else if (fragment.historyType == WalletHistoryType.ROVI_TOKEN.intValue()) {
                                        UserPrefs.setShowSellButton(
                                            PayBoardIndicApplication.getInstance(),
                                            model.data.isShowSellBtn
                                        )
                                        UserPrefs.setShowBuyButton(
                                            PayBoardIndicApplication.getInstance(),
                                            model.data.isShowBuyBtn
                                        )
                                        UserPrefs.setShowTradeButton(
                                            PayBoardIndicApplication.getInstance(),
                                            model.data.isShowTradeBtn
                                        )
                                    }

                                    // Runs after the button flags are saved and before the adapter
                                    // is created.
                                    fragment.configureForWalletType(fragment.historyType)
                                    if (fragment.historyType == WalletHistoryType.ROVI_TOKEN.intValue()) {
                                        if (model.data != null) {
                                            model.data.roviBalanceStakingDetails
                                        }
                                    }
                                    // selectedWalletType is reused for the follow-up request
                                    // below, and iconImageUrl is read when the icon is loaded.
                                    fragment.selectedWalletType = model.data.walletType
                                    fragment.iconImageUrl = model.data.walletIconUrl

                                    // The adapter wraps the fragment's shared list, so later pages
                                    // only need the notifyDataSetChanged at the end rather than a
                                    // new adapter.
                                    val adapter = EarningsTransactionAdapter(
                                        fragment.requireActivity(), fragment.childFragmentManager,
                                        fragment.historyType, oldTransactionList
                                    )
                                    fragment.transactionAdapter = adapter
                                    fragment.recyclerView?.setAdapter(adapter)
                                }

                                if (fragment.pageIndex == 0) {
                                    // Balance and icon are set only while the first page is being
                                    // handled.
                                    fragment.amountText?.setText(model.data.currentBalance.toString())
                                    AppUtils.loadImageWithFallback(
                                        fragment.requireActivity(), fragment.walletTypeIcon,
                                        fragment.iconImageUrl
                                    )

                                    // BOARD_COIN wallets skip the mini-app, withdrawal, add-money
                                    // and profile handling.
                                    if (fragment.historyType != WalletHistoryType.BOARD_COIN.intValue()) {
                                        fragment.payBillsMiniApp = model.data.application
                                        model.data.payAtDukaanMiniAppModel

                                        val isWithdraw = model.data.isWithDrawalEnabled
                                        if (isWithdraw) {
                                            // When withdrawal is enabled, another history request
                                            // for the same selectedWalletType goes out with a
                                            // fresh mode-0 callback, whose reply is handled by
                                            // this same branch.
                                            AppUtils3.sharedHelper.fetchWalletHistory(
                                                fragment.activity, fragment.selectedWalletType,
                                                EarningsCallback(fragment, 0)
                                            )
                                        }
                                        // The add-money layout is hidden whenever withdrawal is
                                        // enabled; otherwise it shows only when
                                        // isAddToWalletEnabled is true.
                                        if (isWithdraw) {
                                            fragment.addMoneyLayout?.visibility = View.GONE
                                        } else {
                                            if (model.data.isAddToWalletEnabled) {
                                                fragment.addMoneyLayout?.visibility = View.VISIBLE
                                                if (fragment.addMoneyText != null) {
                                                    val activity = fragment.activity
                                                    // Uses the same localized-string lookup as the error
                                                    // text, with an empty label when there is no
                                                    // activity or the application is not
                                                    // ScrollStateAware.
                                                    val addMoneyLabel: String?
                                                    if (activity == null) {
                                                        addMoneyLabel = ""
                                                    } else {
                                                        val appCtx = activity.applicationContext
                                                        if (appCtx != null && appCtx is ScrollStateAware) {
                                                            val key = appCtx.getResources().getResourceEntryName(R.string.add_to_wallet)
                                                            addMoneyLabel = (appCtx as PayBoardIndicApplication).languageStrings[key] as String?
                                                                ?: activity.getResources().getString(R.string.add_to_wallet)
                                                        } else {
                                                            addMoneyLabel = ""
                                                        }
                                                    }
                                                    fragment.addMoneyText?.setText(addMoneyLabel?.replace("\\n", "\n"))
                                                }
                                            } else {
                                                fragment.addMoneyLayout?.visibility = View.GONE
                                            }

                                            if (!TextUtils.isEmpty(model.data.addMoneyBaseUrl)
                                                && !TextUtils.isEmpty(model.data.addMoneyUrl)
                                            ) {
                                                // addMoneyBaseUrl and addMoneyUrl available
                                            }
                                        }

                                        // The user summary is re-serialized to JSON and saved as
                                        // profile data only when the server sent one.
                                        if (model.data.userLiteDto != null) {
                                            UserPrefs.setUserProfileData(
                                                fragment.activity, Gson().toJson(model.data.userLiteDto).toString()
                                            )
                                        }
                                    }
                                }

                                // The page is appended before the index moves on, so the next
                                // request asks for the following page and the first-page setup
                                // above does not run again.
                                fragment.addTransactions(model)
                                // isFirstLoad turns false once the list holds at least
                                // totalRecords items; with totalRecords 25 and 25 items held, 25
                                // <= 25 turns it off. The size still counts any null entry, which
                                // is removed only at the end.
                                fragment.pageIndex++
                                if (model.data.totalRecords <= oldTransactionList.size) fragment.isFirstLoad = false

                                // An empty list after the page was added shows the error layout
                                // with the no-transactions text in place of a list.
                                if (oldTransactionList.size == 0) {
                                    fragment.errorLayout?.visibility = View.VISIBLE
                                    if (fragment.errorMessageText != null) {
                                        val activityCtx = fragment.requireActivity()
                                        val noTxText: String?
                                        if (activityCtx == null) {
                                            noTxText = ""
                                        } else {
                                            val appCtx = activityCtx.applicationContext
                                            if (appCtx != null && appCtx is ScrollStateAware) {
                                                val res = (appCtx as PayBoardIndicApplication).languageStrings
                                                noTxText = res[appCtx.getResources().getResourceEntryName(R.string.no_transactions)] as String?
                                                    ?: activityCtx.getResources().getString(R.string.no_transactions)
                                            } else {
                                                noTxText = ""
                                            }
                                        }
                                        fragment.errorMessageText?.setText(noTxText?.replace("\\n", "\n"))
                                    }
                                }
                            } else {
                                // A parsed reply whose body status is not 200 gets the generic
                                // message from ResourceUtils.
                                fragment.showError(ResourceUtils.getString(R.string.oops_something_went_wrong, fragment.activity), true)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            fragment.showError(ResourceUtils.getString(R.string.oops_something_went_wrong, fragment.activity), true)
                        }
                    } else if (response.errorBody() != null) {
                        // An HTTP error reply is passed to the shared error handler first, then
                        // the generic localized message is shown.
                        AppUtils.handleErrorResponse(fragment.activity, response)
                        val activity = fragment.activity!!
                        val ctx = activity.applicationContext
                        val errorMsg: String?
                        if (ctx != null && ctx is ScrollStateAware) {
                            val res = (ctx as PayBoardIndicApplication).languageStrings
                            errorMsg = (res[ctx.getResources().getResourceEntryName(R.string.oops_something_went_wrong)] as String?
                                ?: activity.getResources().getString(R.string.oops_something_went_wrong))
                        } else {
                            errorMsg = ""
                        }
                        fragment.showError(errorMsg?.replace("\\n", "\n"), true)
                    } else {
                        // Reached when the reply has neither a body nor an error body.
                        val activity = fragment.activity!!
                        val ctx = activity.applicationContext
                        val errorMsg: String?
                        if (ctx != null && ctx is ScrollStateAware) {
                            val res = (ctx as PayBoardIndicApplication).languageStrings
                            errorMsg = (res[ctx.getResources().getResourceEntryName(R.string.oops_something_went_wrong)] as String?
                                ?: activity.getResources().getString(R.string.oops_something_went_wrong))
                        } else {
                            errorMsg = ""
                        }
                        fragment.showError(errorMsg?.replace("\\n", "\n"), true)
                    }
                    // Runs after every outcome above, including the catch, so loading is always
                    // cleared and any null entry removed before the redraw.
                    fragment.isLoading = false
                    oldTransactionList.remove(null)
                    fragment.transactionAdapter?.notifyDataSetChanged()
                }
            }
            else -> { // wallet public and private key
                // Key reply: this branch does not use the history list or the page index.
                if (fragment.activity != null) {
                    fragment.progressBar?.visibility = View.GONE
                    val rawResponse = response.body()
                    var stakingResponse: String?
                    var stakingResponse1: WalletPrivatePublicKeyResponse?
                    if (rawResponse != null) {
                        stakingResponse = rawResponse.string()
                        stakingResponse1 = Gson().fromJson(stakingResponse, WalletPrivatePublicKeyResponse::class.java)
                        // The null check covers an empty body, for which Gson returns null.
                        if (stakingResponse1 != null && stakingResponse1.httpStatus == 200L) {
                            // A successful key reply always switches the fragment to the
                            // ROVI_TOKEN history type.
                            fragment.historyType = WalletHistoryType.ROVI_TOKEN.intValue()
                            // A non-empty public key is saved under "WALLET_PUBLIC_KEY" with the
                            // current time as its update stamp.
                            if (stakingResponse1.data.accountPublicKey != null) {
                                if (stakingResponse1.data.accountPublicKey?.length ?: 0 > 0) {
                                    val activity = fragment.activity
                                    val storage = KeyValueLocalStorage()
                                    storage.keyName = "WALLET_PUBLIC_KEY"
                                    storage.stringValue = stakingResponse1.data.accountPublicKey
                                    storage.lastUpdatedMillis = System.currentTimeMillis()
                                    AppDB.getInstance(activity!!.applicationContext)
                                        .keyValueLocalStorageDao().putValue(storage)
                                    fragment.addressCopyIcon?.visibility = View.VISIBLE
                                    fragment.walletInfoIcon?.visibility = View.VISIBLE
                                }
                            }
                            // The address shown comes from UserPrefs.getWalletPublicKey, not
                            // directly from this reply, and is shown only when that value is not
                            // null.
                            if (UserPrefs.getWalletPublicKey(fragment.activity) != null) {
                                fragment.walletAddressText?.text =
                                    UserPrefs.getWalletPublicKey(fragment.activity)
                                fragment.addressCopyIcon?.visibility = View.VISIBLE
                                fragment.walletInfoIcon?.visibility = View.VISIBLE
                            }
                            // A non-empty private key is saved under "WALLET_PRIVATE_KEY" in the
                            // same way, and the copy and info icons are shown.
                            if (stakingResponse1.data.privateKey != null) {
                                if (stakingResponse1.data.privateKey?.length ?: 0 > 0) {
                                    fragment.addressCopyIcon?.visibility = View.VISIBLE
                                    fragment.walletInfoIcon?.visibility = View.VISIBLE
                                    val activity = fragment.activity
                                    val storage = KeyValueLocalStorage()
                                    storage.keyName = "WALLET_PRIVATE_KEY"
                                    storage.stringValue = stakingResponse1.data.privateKey
                                    storage.lastUpdatedMillis = System.currentTimeMillis()
                                    AppDB.getInstance(activity!!.applicationContext)
                                        .keyValueLocalStorageDao().putValue(storage)
                                }
                            }
                        }
                    } else if (response.errorBody() != null) {
                        // Error handling here matches the history branch but leaves the loading
                        // flag and list untouched.
                        AppUtils.handleErrorResponse(fragment.activity, response)
                        val activity = fragment.activity!!
                        val ctx = activity.applicationContext
                        val errorMsg: String?
                        if (ctx != null && ctx is ScrollStateAware) {
                            val res = (ctx as PayBoardIndicApplication).languageStrings
                            errorMsg = (res[ctx.getResources().getResourceEntryName(R.string.oops_something_went_wrong)] as String?
                                ?: activity.getResources().getString(R.string.oops_something_went_wrong))
                        } else {
                            errorMsg = ""
                        }
                        fragment.showError(errorMsg?.replace("\\n", "\n"), true)
                    } else {
                        val activity = fragment.activity!!
                        val ctx = activity.applicationContext
                        val errorMsg: String?
                        if (ctx != null && ctx is ScrollStateAware) {
                            val res = (ctx as PayBoardIndicApplication).languageStrings
                            errorMsg = (res[ctx.getResources().getResourceEntryName(R.string.oops_something_went_wrong)] as String?
                                ?: activity.getResources().getString(R.string.oops_something_went_wrong))
                        } else {
                            errorMsg = ""
                        }
                        fragment.showError(errorMsg?.replace("\\n", "\n"), true)
                    }
                }
            }
        }
    }

    /**
     * Mode 0 receives the KYC status, mode 1 the outcome of a transaction, and any other mode the
     * unstaked balance.
     */
    override fun onSuccess(result: Any?) {
        when (mode) {
            0 -> { // KYC status loaded
                if (fragment.activity != null) {
                    try {
                        // Only a UserKycStatusResponse replaces the stored status; any other
                        // result keeps the previous one, and the strip is still updated.
                        if (result != null && result is UserKycStatusResponse) {
                            fragment.kycStatus = result
                        }

                        DefaultWalletFragment.updateKycStatus(fragment)
                        // The KYC strip's click handler is KycStripClickListener in mode 1.
                        fragment.kycStatusStrip?.setOnClickListener(KycStripClickListener(fragment, 1))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // An exception here calls this object's own no-argument onFailure, which
                        // takes its mode-0 branch.
                        onFailure()
                    }
                }
            }
            1 -> { // transaction finished or timed out
                // The string "timeout" means the transaction is still pending: a dialog reports it
                // as initiated, with EarningsActionListener in mode 0 handling the button.
                if (result is String && result == "timeout") {
                    DialogUtils.showNewUiDialog(
                        fragment.activity,
                        fragment.activity?.let { ResourceUtils.getString(R.string.success, it) },
                        fragment.activity?.let { ResourceUtils.getString(R.string.Transaction_Initiated_msg, it) },
                        fragment.activity?.let { ResourceUtils.getString(R.string.ok, it) }, "",
                        EarningsActionListener(fragment, 0)
                    )
                } else {
                    // Any other result counts as completed: a success toast is shown and the
                    // wallet is refreshed.
                    val ctx = fragment.context
                    var successText: String? = ""
                    if (ctx != null) {
                        val appCtx = ctx.applicationContext
                        if (appCtx != null && appCtx is ScrollStateAware) {
                            val res = (appCtx as PayBoardIndicApplication).languageStrings
                            successText = res[appCtx.getResources().getResourceEntryName(R.string.success)] as String?
                                ?: ctx.resources.getString(R.string.success)
                        }
                        successText = successText?.replace("\\n", "\n")
                    }
                    Toast.makeText(ctx, successText, Toast.LENGTH_LONG).show()
                    fragment.refreshWallet()
                }
            }
            else -> { // unstaked balance loaded
                // The dialog gets the unstaked balance as text, and its result comes back through
                // a mode-1 callback, so it lands in the transaction branch above.
                val unstakedBalance = result as UserWalletIncomeModel?
                fragment.progressBar?.visibility = View.GONE
                PayBoardIndicApplication.logFirebaseEvent("OffChainOnChainDialog_Open")
                showOffchainToOnchainDialog(
                    fragment.context,
                    (unstakedBalance?.unStakedBalance ?: result).toString(),
                    EarningsCallback(fragment, 1),
                    true
                )
            }
        }
    }

    override fun onActive() {
        when (mode) {
            0 -> { // ask the user to set a screen lock
                if (AppUtils.isActivityAlive(fragment.context)) {
                    // This action string is the platform's
                    // DevicePolicyManager.ACTION_SET_NEW_PASSWORD, which opens the system
                    // screen-lock setup.
                    val intent = Intent("android.app.action.SET_NEW_PASSWORD")
                    fragment.startActivity(intent)
                }
            }
            1 -> { // "rate now" in the rating dialog
                val prefs = UserPrefs.getInstance()
                // RATING_DONE is written to the "pay_board_user_data" preferences; apply() saves
                // it in the background before the store page opens.
                val prefsEditor = fragment.activity!!.applicationContext
                    .getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit()
                prefsEditor.putBoolean("RATING_DONE", true)
                prefsEditor.apply()
                PayBoardIndicApplication.logFirebaseEvent("rate_now")
                AppActionUtils.openAppOnPlayStore(fragment.activity)
            }
            else -> { // open the shop tab of the dashboard
                if (fragment.activity != null) {
                    PayBoardIndicApplication.logFirebaseEvent("mall_from_wallet")
                    val intent = Intent(fragment.activity, DashBoardActivity::class.java)
                    // The dashboard is told to open the SHOP91 tab by name;
                    // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing dashboard, and
                    // the current activity is then finished.
                    intent.putExtra("TAB_TO_OPEN", DashboardTabEnum.SHOP91.name)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    fragment.startActivity(intent)
                    fragment.activity!!.finish()
                }
            }
        }
    }

    /**
     * Mode 1 continues to the withdrawal after "rate later"; modes other than 0 and 1 refresh the
     * wallet if the fragment is still attached.
     */
    override fun onInactive() {
        when (mode) {
            0 -> {
            }
            1 -> { // "rate later" in the rating dialog
                PayBoardIndicApplication.logFirebaseEvent("rate_later")
                fragment.startWithdrawal()
            }
            else -> {
                if (fragment.activity != null) {
                    fragment.refreshWallet()
                }
            }
        }
    }

    /**
     * Only modes other than 0 and 1 have a visible effect, hiding the progress bar.
     */
    override fun onFailure() {
        when (mode) {
            0 -> {
                fragment.activity
            }
            1 -> {
            }
            else -> {
                fragment.progressBar?.visibility = View.GONE
            }
        }
    }
}
