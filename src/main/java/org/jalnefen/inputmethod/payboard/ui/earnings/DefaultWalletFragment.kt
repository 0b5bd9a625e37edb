/*
 * Drives a wallet screen. onViewCreated binds the layout's views and wires a RecyclerView to
 * EarningsTransactionAdapter over the shared transactions list. refreshWallet runs on resume, on
 * retry and on a local REFRESH_WALLET broadcast; it resets paging and reloads both the history,
 * from the wallet header's click URL, and the crypto wallet details. addTransactions expands each
 * fetched page into normal rows with ad rows placed between them, and configureForWalletType shows
 * the action tiles for one of three history types and makes this fragment their click listener.
 * Sensitive actions first call requestDeviceCredential with a request code from 200 to 204, and
 * onActivityResult resumes the matching action only on RESULT_OK.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import android.app.Activity
import android.app.Dialog
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.brarovex.neopop.PopFrameLayout
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.WalletHistoryResponseModel
import com.elrevik.common.models.WalletHistoryTransactionModel
import com.elrevik.common.models.WalletViewType
import com.elrevik.common.models.WrapperWalletHistoryTransaction
import com.elrevik.common.models.kyc.KycDocumentVerificationStatus
import com.elrevik.common.models.kyc.UserKycStatusResponse
import com.elrevik.common.models.wallet.WalletHeaderModel
import com.elrevik.common.models.wallet.WalletHistoryType
import com.elrevik.common.models.wallet.WalletType
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.AppConstants
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.RequestCodes
import com.elrevik.common.utils.UserPrefs
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer
import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.HomeTabClickListener
import org.jalnefen.inputmethod.payboard.utils.DialogCloseListener
import org.jalnefen.inputmethod.payboard.utils.showGoogleSignInDialog
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import org.jalnefen.inputmethod.payboard.utils.ApiCallbackAdapter
import org.jalnefen.inputmethod.payboard.utils.AppUtils2
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import chat.ui.adapters.ActionClickListener
import chat.ui.adapters.DispatchRunnable
import app.callbacks2.TaskDispatcher
import fonts.FontManager

import network.RetrofitProvider
import resources.ResourceUtils

import app.background.StringResolver

/**
 * The fragment is its own View.OnClickListener. Every view handed setOnClickListener(this) is
 * routed through onClick, which picks its branch by comparing view ids.
 */
class DefaultWalletFragment : BaseLayoutFragment(), View.OnClickListener {
    /**
     * Read only by the ll_pay_bills branch of onClick. When it is null and the network is up, that
     * branch shows a "something went wrong" toast instead of opening the web view.
     */
    var payBillsMiniApp: MiniAppModel? = null
    var selectedWalletType = WalletType.WALLET
    /**
     * Chooses the branch in startWithdrawal: true shows a dialog built from the Go_To_telegram
     * strings, and false opens KYCActivity.
     */
    var isTelegramWithdrawal: Boolean = false
    @JvmField var isLoading = false
    /**
     * Page number written into the {pageIndex} placeholder of the history URL. refreshWallet sets
     * it back to 0 before each reload.
     */
    var pageIndex = 0
    /**
     * refreshWallet sets this back to true each time it restarts the history from the first page.
     */
    @JvmField var isFirstLoad = true
    /**
     * Fixed at -1.0. It reaches KYCActivity as the TOTAL_EARNINGS extra in startWithdrawal.
     */
    val totalEarnings = -1.0
    @JvmField var layoutManager: LinearLayoutManager? = null
    /**
     * Taken from the WALLET_HEADER_DATA argument. Its click URL is the template that
     * loadWalletHistory pages through, and its name is sent to KYCActivity as WALLET_NAME.
     */
    var walletHeader: WalletHeaderModel? = null
    /**
     * Handed to the adapter once, at construction in onViewCreated. Assigning it later does not
     * reach the existing adapter through any code in this class.
     */
    var historyType = WalletHistoryType.PAYBOARD.intValue()
    /**
     * Requests an ad in onStart and destroys it in onStop. Its listener, set in onViewCreated, is
     * a WithdrawCallbacks built on this fragment.
     */
    @JvmField var adContainer: MyAdViewContainer? = null
    var iconImageUrl: String? = null
    var retryButton: Button? = null
    var amountText: TextView? = null
    var burnRoviButton: TextViewLocalized? = null
    var sellRoviButton: TextViewLocalized? = null
    var spendButton: TextViewLocalized? = null
    var roviWalletButton: TextViewLocalized? = null
    var stakeRoviButton: TextViewLocalized? = null
    var addToWalletButton: TextViewLocalized? = null
    var withdrawalButton: TextViewLocalized? = null
    var addToWalletLayout: PopFrameLayout? = null
    var withdrawalWalletLayout: PopFrameLayout? = null
    var roviWalletLayout: PopFrameLayout? = null
    var stakeRoviLayout: PopFrameLayout? = null
    var spendLayout: PopFrameLayout? = null
    var burnRoviLayout: PopFrameLayout? = null
    var sellRoviLayout: PopFrameLayout? = null
    var transferToText: TextView? = null
    var roviWalletText: TextView? = null
    var walletAddressText: TextView? = null
    var walletInfoIcon: ImageView? = null
    var addressCopyIcon: ImageView? = null
    var addressTitleContainer: LinearLayout? = null
    var walletAddressContainer: LinearLayout? = null
    var roviWalletContainer: LinearLayout? = null
    var addMoneyLayout: LinearLayout? = null
    var stakedLayout: LinearLayout? = null
    var availableToStakeLayout: LinearLayout? = null
    var walletTypeIcon: ImageView? = null
    var addMoneyText: TextView? = null
    var stakedText: TextView? = null
    var recyclerView: RecyclerView? = null
    var transactionAdapter: EarningsTransactionAdapter? = null
    /**
     * This is the same list object passed to the EarningsTransactionAdapter constructor.
     * refreshWallet clears it, loadWalletHistory may append a null entry and addTransactions
     * appends wrapped rows. After changing it, the adapter must be notified before the rows show.
     */
    @JvmField val transactions = ArrayList<WrapperWalletHistoryTransaction?>()
    @JvmField var progressBar: RelativeLayout? = null
    var retryLayout: RelativeLayout? = null
    var errorLayout: RelativeLayout? = null
    var errorMessageText: TextView? = null
    var errorRetryMessageText: TextView? = null
    /**
     * Stays null when setupGoogleSignIn runs while the fragment has no activity.
     */
    @JvmField var googleSignInClient: GoogleSignInClient? = null
    @JvmField var kycStatusStrip: View? = null
    var kycCloseIcon: View? = null
    var kycStatusText: TextView? = null
    /**
     * Read by updateKycStatus to colour the strip and by startWithdrawal. It is attached as
     * USER_KYC_DATA only when it is non-null.
     */
    var kycStatus: UserKycStatusResponse? = null
    /**
     * updateKycStatus sets this to true only when both documents are VERIFIED. It never sets it
     * back to false.
     */
    @JvmField var isKycApproved: Boolean = false
    val refreshFilter = IntentFilter("REFRESH_WALLET")
    /**
     * Any local broadcast matching refreshFilter's REFRESH_WALLET action triggers a full
     * refreshWallet. It is registered in onViewCreated and unregistered in onDestroyView.
     */
    val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            refreshWallet()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_default_wallet
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the sign-in client first, so googleSignInClient already exists (when an activity
        // is attached) before any tap can need it.
        setupGoogleSignIn()
        // Register for refresh wallet broadcast
        try {
            // Registration comes before the argument check, so an early return below still leaves
            // the receiver registered and onDestroyView's unregister still matches it. A failure
            // here is printed and ignored, and the screen then simply gets no broadcast refreshes.
            LocalBroadcastManager.getInstance(requireActivity())
                .registerReceiver(refreshReceiver, refreshFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If the WALLET_HEADER_DATA key is present but holds null, the method returns before any
        // view is looked up. Every view field then stays null, and the ?. calls in refreshWallet,
        // configureForWalletType and onClick do nothing. If the key is absent altogether, setup
        // continues with walletHeader null.
        if (arguments != null && requireArguments().containsKey("WALLET_HEADER_DATA")) {
            walletHeader =
                requireArguments().getSerializable("WALLET_HEADER_DATA") as WalletHeaderModel?
            if (walletHeader == null) {
                return
            }
        }
        // Each lookup goes through getView(), which here is the view just passed in. A field stays
        // null when its id is missing from the layout, and every later use guards with ?.
        amountText = getView()?.findViewById<TextView?>(R.id.tv_amount)
        amountText?.setTypeface(FontManager.getInstance().getRegularTypeface(getActivity()))
        retryButton = getView()?.findViewById<Button?>(R.id.btn_retry)
        retryButton?.setOnClickListener(this)
        spendButton = getView()?.findViewById<TextViewLocalized?>(R.id.btn_spend)
        burnRoviButton = getView()?.findViewById<TextViewLocalized?>(R.id.btn_burn_rovi)
        sellRoviButton = getView()?.findViewById<TextViewLocalized?>(R.id.btn_sell_rovi)
        roviWalletButton = getView()?.findViewById<TextViewLocalized?>(R.id.btn_rovi_wallet)
        addToWalletButton = getView()?.findViewById<TextViewLocalized?>(R.id.btn_add_to_wallet)
        withdrawalButton =
            getView()?.findViewById<TextViewLocalized?>(R.id.btn_withdrawal_from_wallet)
        stakeRoviButton = getView()?.findViewById<TextViewLocalized?>(R.id.btn_stake_rovi)
        spendLayout = getView()?.findViewById<PopFrameLayout?>(R.id.flSpend)
        burnRoviLayout = getView()?.findViewById<PopFrameLayout?>(R.id.flBurnRovi)
        sellRoviLayout = getView()?.findViewById<PopFrameLayout?>(R.id.flSellRovi)
        roviWalletLayout = getView()?.findViewById<PopFrameLayout?>(R.id.flRoviWallet)
        addToWalletLayout = getView()?.findViewById<PopFrameLayout?>(R.id.fladdToWallet)
        withdrawalWalletLayout =
            getView()?.findViewById<PopFrameLayout?>(R.id.flWithdrawalWallet)
        stakeRoviLayout = getView()?.findViewById<PopFrameLayout?>(R.id.flStakeRovi)
        transferToText = getView()?.findViewById<TextView?>(R.id.transfer_to_text)
        roviWalletContainer = getView()?.findViewById<LinearLayout?>(R.id.lnrRoviWallet)
        spendButton?.setTypeface(FontManager.getInstance().getRegularTypeface(getActivity()))
        stakeRoviButton?.setTypeface(FontManager.getInstance().getRegularTypeface(getActivity()))
        burnRoviButton?.setTypeface(FontManager.getInstance().getRegularTypeface(getActivity()))
        sellRoviButton?.setTypeface(FontManager.getInstance().getRegularTypeface(getActivity()))
        roviWalletButton?.setTypeface(FontManager.getInstance().getRegularTypeface(getActivity()))
        addToWalletButton?.setTypeface(FontManager.getInstance().getRegularTypeface(getActivity()))
        withdrawalButton?.setTypeface(FontManager.getInstance().getRegularTypeface(getActivity()))
        roviWalletText = getView()?.findViewById<TextView?>(R.id.roviwallet_tv)
        roviWalletText?.setTypeface(FontManager.getInstance().getRegularTypeface(getActivity()))
        addressTitleContainer = getView()?.findViewById<LinearLayout?>(R.id.address_title_container)
        walletAddressContainer =
            getView()?.findViewById<LinearLayout?>(R.id.wallet_address_public_key_container)
        walletAddressText = getView()?.findViewById<TextView?>(R.id.wallet_address_public_key)
        walletAddressText?.setTypeface(FontManager.getInstance().getBoldTypeface(getActivity()))
        addressCopyIcon = getView()?.findViewById<ImageView?>(R.id.address_copy)
        walletInfoIcon = getView()?.findViewById<ImageView?>(R.id.wallet_info)
        val walletAddressTitle =
            getView()?.findViewById<TextView?>(R.id.wallet_address_title)
        walletAddressTitle?.setTypeface(FontManager.getInstance().getRegularTypeface(getActivity()))
        addMoneyLayout = getView()?.findViewById<LinearLayout?>(R.id.ll_add_money)
        val addMoneyIcon = getView()?.findViewById<ImageView?>(R.id.iv_add_money)
        walletTypeIcon = getView()?.findViewById<ImageView?>(R.id.iv_wallet_type_icon)
        addMoneyText = getView()?.findViewById<TextView?>(R.id.tv_add_money)
        stakedLayout = getView()?.findViewById<LinearLayout?>(R.id.lnrStaked)
        availableToStakeLayout = getView()?.findViewById<LinearLayout?>(R.id.lnrAvailableToStake)
        stakedText = getView()?.findViewById<TextView?>(R.id.txtStaked)
        val availableToStakeText =
            getView()?.findViewById<TextView?>(R.id.txtAvailableToStake)
        availableToStakeText?.setTypeface(FontManager.getInstance().getMediumTypeface(getActivity()))
        stakedText?.setTypeface(FontManager.getInstance().getMediumTypeface(getActivity()))
        // The two stake rows get their own ActionClickListener instances rather than this
        // fragment, so onClick has no branch for them.
        stakedLayout?.setOnClickListener(ActionClickListener(12))
        availableToStakeLayout?.setOnClickListener(ActionClickListener(13))
        // The add-money row starts hidden, and nothing in this class makes it visible again.
        addMoneyLayout?.setVisibility(View.GONE)
        recyclerView = getView()?.findViewById<RecyclerView?>(R.id.recycler_view)
        progressBar = getView()?.findViewById<RelativeLayout?>(R.id.rl_progress_bar)
        retryLayout = getView()?.findViewById<RelativeLayout?>(R.id.rl_retry)
        errorLayout = getView()?.findViewById<RelativeLayout?>(R.id.rl_error)
        errorMessageText = getView()?.findViewById<TextView?>(R.id.tv_error_message)
        errorRetryMessageText =
            getView()?.findViewById<TextView?>(R.id.tv_error_message_retry_layout)
        kycStatusStrip = getView()?.findViewById<View?>(R.id.cl_kyc_status_strip_parent)
        kycCloseIcon = getView()?.findViewById<View?>(R.id.iv_cross)
        kycStatusText = getView()?.findViewById<TextView?>(R.id.tv_kyc_status_text)
        // The KYC strip's close icon is handled by a KycStripClickListener built on this fragment,
        // not by onClick.
        kycCloseIcon?.setOnClickListener(KycStripClickListener(this, 0))
        // The withdraw row is not kept in a field. It is only wired to this fragment, which
        // handles it in the ll_withdrawl branch of onClick.
        getView()?.findViewById<View?>(R.id.ll_withdrawl)?.setOnClickListener(this)
        val collapsingToolbarLayout =
            getView()?.findViewById<CollapsingToolbarLayout?>(R.id.collapsing_toolbar_layout)
        // The adapter captures the transactions list and the historyType value at this point.
        // Later mutations of the list are visible to it, but later assignments to historyType are
        // not passed again.
        layoutManager = LinearLayoutManager(getActivity())
        recyclerView?.setLayoutManager(layoutManager)
        transactionAdapter = EarningsTransactionAdapter(
            requireActivity(),
            getChildFragmentManager(),
            historyType,
            transactions
        )
        recyclerView?.setAdapter(transactionAdapter)
        // The scroll listener receives the fragment itself, which gives it access to the public
        // paging fields such as isLoading, isFirstLoad and layoutManager.
        recyclerView?.addOnScrollListener(EarningsScrollListener(this))
        // The ad container is found through the view parameter rather than getView(). Its listener
        // is the same WithdrawCallbacks type used for the sign-in dialog and the exchange request.
        adContainer = view.findViewById<MyAdViewContainer?>(R.id.myAdViewContainer)
        adContainer?.setAdListener(WithdrawCallbacks(this))
    }

    override fun onStart() {
        super.onStart()
        adContainer?.requestAd()
    }

    /**
     * The ad is destroyed on stop and requested again on the next start.
     */
    override fun onStop() {
        super.onStop()
        adContainer?.destroyAds()
    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground, including the first display after onViewCreated,
        // restarts the history at page 0 and fetches the wallet details again.
        refreshWallet()
    }

    override fun onDestroyView() {
        try {
            // Unregistering before super.onDestroyView keeps the activity lookup inside the
            // fragment's view lifetime. Any exception is printed and does not stop the view from
            // being destroyed.
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(refreshReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        // Each branch matches one view id. The fl… tiles, address_copy and wallet_info only
        // receive this fragment as their listener inside configureForWalletType, so their branches
        // need that call first.
        if (v.getId() == R.id.ll_pay_bills) {
            PayBoardIndicApplication.logFirebaseEvent("wallet_screen_pay_bills_click")
            // The pay-bills branch has three outcomes: online with a model opens
            // OneAppWebViewActivity, online without a model shows a toast, and offline shows the
            // no-internet dialog.
            val isNetwork = AppUtils.isNetworkAvailable(getActivity())
            if (isNetwork) {
                if (payBillsMiniApp != null) {
                    val intent = Intent(
                        getActivity(),
                        OneAppWebViewActivity::class.java
                    )
                    intent.putExtra("MINI_APP_MODEL", payBillsMiniApp)
                    startActivity(intent)
                } else {
                    Toast.makeText(
                        getActivity(),
                        getLocalizedString(requireActivity(), R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                DialogUtils.showNoInternetDialog(getActivity())
            }
        } else if (v.getId() == R.id.ll_withdrawl) {
            if (getActivity() == null) return
            PayBoardIndicApplication.logFirebaseEvent("withdraw_btn_click_from_default_wallet")
            // The rating prompt replaces the withdrawal only when FIRST_WITHDRAW_DONE is true and
            // RATING_DONE is false in pay_board_user_data. Missing keys read as false. For
            // example, FIRST true and RATING false shows the dialog, while FIRST true and RATING
            // true, or FIRST false, go straight to startWithdrawal.
            if (requireActivity().getApplicationContext()
                    .getSharedPreferences(
                        "pay_board_user_data",
                        Context.MODE_PRIVATE
                    ).getBoolean(
                        "FIRST_WITHDRAW_DONE", false
                    ) && !requireActivity().getApplicationContext().getSharedPreferences(
                    "pay_board_user_data",
                    Context.MODE_PRIVATE
                ).getBoolean(
                    "RATING_DONE", false
                )
            ) {
                val hostActivity = getActivity()
                // Both dialog buttons forward to one EarningsCallback built on this fragment: the
                // positive button calls onActive and the negative button calls onInactive. Neither
                // button calls startWithdrawal directly here.
                val rateListener = EarningsCallback(this, 1)
                val builder = AlertDialog.Builder(hostActivity!!)
                builder.setTitle(ResourceUtils.getString(R.string.rating_request_title, hostActivity))
                builder.setMessage(ResourceUtils.getString(R.string.rating_request_message, hostActivity))
                builder.setPositiveButton(
                    ResourceUtils.getString(R.string.rate_five_star, hostActivity),
                    { _, _ -> rateListener.onActive() }
                )
                builder.setNegativeButton(
                    ResourceUtils.getString(R.string.not_now, hostActivity),
                    { _, _ -> rateListener.onInactive() }
                )
                val dialog = builder.create()
                dialog.show()
                // AlertDialog creates its buttons during show(), so getButton would return null
                // before that point. The all-caps styling therefore has to follow show().
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false)
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false)
            } else {
                startWithdrawal()
            }
        } else if (v.getId() == R.id.ll_add_money) {
            if (getActivity() == null) return
            // Add money only continues in onActivityResult under request code 201, and only after
            // the device credential is confirmed.
            requestDeviceCredential(201)
        } else if (v.getId() == R.id.btn_retry) {
            refreshWallet()
        } else if (v.getId() == R.id.flBurnRovi) {
            PayBoardIndicApplication.logFirebaseEvent("BURN_ROVI")
            // The stored flag is compared with == true, so a missing key (null) counts as
            // disabled, and the tap shows the informational confirm dialog instead of opening the
            // burn fragment.
            val isBurnEnabled: Boolean = AppDB.getInstance(getActivity()!!.getApplicationContext())
                .keyValueLocalStorageDao().getBooleanValueFor("show_burn_button") == true
            if (isBurnEnabled) {
                val rintent = Intent(getContext(), GenericActivityForFragment::class.java)
                rintent.putExtra(
                    "FRAGMENT_TO_OPEN",
                    "BurnM91RewardFragment"
                )
                startActivity(rintent)
            } else DialogUtils.showConfirmDialog(
                getActivity(),
                ResourceUtils.getString(R.string.burn_to_rovi, getActivity()),
                ResourceUtils.getString(R.string.rovi_burn_event_message, getActivity()),
                ResourceUtils.getString(R.string.label_ok, getActivity()),
                null,
                null,
                true
            )
        } else if (v.getId() == R.id.flSpend) {
            PayBoardIndicApplication.logFirebaseEvent("SPEND_CLICKED")
            // Opens dashboard tab 1 through AppUtils2, using the application instance rather than
            // this fragment's activity.
            AppUtils2.openDashboardTab(PayBoardIndicApplication.getInstance(), 1, null)
        } else if (v.getId() == R.id.fladdToWallet) {
            if (getActivity() != null) {
                // With no add-to-wallet URL stored, the tap does nothing. Under request code 203,
                // onActivityResult reads the URL again instead of carrying it through the
                // credential check.
                if (UserPrefs.getAddToFiatWalletUrl(getActivity()) != null) {
                    requestDeviceCredential(203)
                }
            }
        } else if (v.getId() == R.id.flRoviWallet) {
            // If the device part of the private key is not stored, the tap opens the
            // wallet-creation fragment. Otherwise the sign-in client is rebuilt against the
            // current activity and the sign-in dialog is shown.
            val privateKey: String? =
                UserPrefs.getPrivateKeyDevicePart(getContext())
            if (privateKey == null) {
                PayBoardIndicApplication.logFirebaseEvent("CREATE_ROVI_WALLET")
                val rIntent = Intent(getContext(), GenericActivityForFragment::class.java)
                rIntent.putExtra(
                    "FRAGMENT_TO_OPEN",
                    "CreateRoviWalletFragment"
                )
                startActivity(rIntent)
            } else {
                setupGoogleSignIn()
                showGoogleSignInDialog(getActivity(), WithdrawCallbacks(this))
            }
        } else if (v.getId() == R.id.flStakeRovi) {
            PayBoardIndicApplication.logFirebaseEvent("OffChainOnChainDialog_clicked")
            // Stake uses request code 204. The income request is sent from onActivityResult once
            // the credential is confirmed.
            requestDeviceCredential(204)
        } else if (v.getId() == R.id.flSellRovi) {
            // The progress overlay is shown before the network check. Offline, onFailure is called
            // directly on the same WithdrawCallbacks object, so both outcomes end up in that
            // object.
            progressBar?.visibility = View.VISIBLE
            val exchangeCallbacks = WithdrawCallbacks(this)
            if (AppUtils.isNetworkAvailable(getActivity())) {
                RetrofitProvider.getInstance(getActivity())
                    .create(PayBoardApi::class.java)
                    .getExchangeOptions()
                    .enqueue(TaskDispatcher(exchangeCallbacks, 1))
            } else {
                exchangeCallbacks.onFailure()
            }
        } else if (v.getId() == R.id.address_copy) {
            // Copies the stored public key, which is the same value configureForWalletType shows
            // in walletAddressText.
            AppUtils2.copyToClipboard(
                v.getContext(),
                UserPrefs.getWalletPublicKey(v.getContext())
            )
        } else if (v.getId() == R.id.flWithdrawalWallet) {
            if (getActivity() != null) {
                if (UserPrefs.getWithdrawFromFiatWalletUrl(getActivity()) != null) {
                    requestDeviceCredential(202)
                }
            }
        } else if (v.getId() == R.id.wallet_info) {
            // Request code 200 leads to the private-key dialog in onActivityResult.
            requestDeviceCredential(200)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes 200 to 204 come from the requestDeviceCredential calls in onClick, one code per
        // action. Each of those branches acts only on RESULT_OK, so a cancelled credential prompt
        // leaves the screen unchanged.
        if (200 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                getContext()?.let { context ->
                    val dialog = Dialog(context)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.dialog_wallet_private_keys)
                    dialog.setCancelable(false)
                    dialog.getWindow()
                        ?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    dialog.getWindow()?.getDecorView()
                        ?.setBackgroundResource(R.color.transparent)
                    val closeBtn = dialog.findViewById<ImageView?>(R.id.ivClose)
                    closeBtn?.setOnClickListener(DialogCloseListener(dialog, 11))
                    val privateKeyText = dialog.findViewById<TextViewLocalized?>(R.id.tv_private_key)
                    // TextUtils.isEmpty treats both null and "" as empty. In either case the copy
                    // icon is hidden and the secret_key_already_shared text is shown instead of a
                    // stored value.
                    val secretHint: String? = AppDB.getInstance(context.applicationContext)
                        .keyValueLocalStorageDao().getStringValueFor("WALLET_PRIVATE_KEY")
                    var showText: String? = secretHint
                    val copyBtn = dialog.findViewById<ImageView?>(R.id.ivCopy)
                    if (TextUtils.isEmpty(secretHint)) {
                        copyBtn?.setVisibility(View.GONE)
                        showText =
                            ResourceUtils.getString(R.string.secret_key_already_shared, context)
                    } else {
                        copyBtn?.setOnClickListener(HomeTabClickListener(context, 1))
                    }
                    privateKeyText?.setText(showText)
                    dialog.show()
                }
            }
        } else if (201 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                PayBoardIndicApplication.logFirebaseEvent("wallet_screen_add_money_click")
                if (getActivity() == null) return
                val addMoneyUrl: String? = null
                val topUpUrl: String? = null
                // Opens LoadWalletGenericWebViewActivity, with WALLET_TYPE set to the SHOPPING
                // history type.
                val intent: Intent = Intent(
                    getActivity(),
                    LoadWalletGenericWebViewActivity::class.java
                )
                intent.putExtra("URL_TO_OPEN", addMoneyUrl)
                intent.putExtra("BUY_BCOINS_BASE_URL", topUpUrl)
                intent.putExtra(
                    "WALLET_TYPE",
                    WalletHistoryType.SHOPPING.intValue()
                )
                startActivity(intent)
            }
        } else if (202 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                PayBoardIndicApplication.logFirebaseEvent("WITHDRAWAL_FROM_FIAT_WALLET")
                // The URL is read again after the credential check. onClick only requested the
                // check when this preference was non-null.
                val withdraWalletUrl: String =
                    UserPrefs.getWithdrawFromFiatWalletUrl(getActivity())
                openMiniApp(withdraWalletUrl)
            }
        } else if (203 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                PayBoardIndicApplication.logFirebaseEvent("ADD_TO_WALLET")
                val addToWalletUrl: String =
                    UserPrefs.getAddToFiatWalletUrl(getActivity())
                openMiniApp(addToWalletUrl)
            }
        } else if (requestCode == 1010) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account: GoogleSignInAccount? = if (getActivity() != null)
                    GoogleSignIn.getLastSignedInAccount(
                        requireActivity()
                    ) else null
                // The Google id is stored and the wallet mini app refreshed only when a last
                // signed-in account with a non-null id exists. Otherwise nothing changes.
                if (account != null && account.getId() != null) {
                    UserPrefs.setGoogleId(getActivity(), account.getId())
                    AppUtils2.refreshWalletMiniApp(
                        RequestCodes.requestCodeSecond.toLong(),
                        requireContext(),
                        null
                    )
                }
            } catch (e: ApiException) {
                val statusCode: Int = e.getStatusCode()
            }
        } else if (requestCode == 204) { // for stake rovi
            if (resultCode == Activity.RESULT_OK) {
                // The progress overlay is shown first. The income request goes out only when the
                // network is available.
                progressBar?.visibility = View.VISIBLE
                val context = getContext()
                val incomeListener = EarningsCallback(this, 2)
                if (AppUtils.isNetworkAvailable(context)) {
                    RetrofitProvider.getInstance(context)
                        .create(PayBoardApi::class.java)
                        .fetchUrl("PayBoard/rest/user/get-user-wallet-income-for-m91-home")
                        .enqueue(ApiCallbackAdapter(incomeListener, 4))
                }
            }
        }
    }

    fun setupGoogleSignIn() {
        // These are the default sign-in options plus an ID token request for the given server
        // client id.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()
        val hostActivity = getActivity()
        // The client is created only when an activity is attached. This method runs in
        // onViewCreated and again before the sign-in dialog, so the client matches the current
        // activity.
        googleSignInClient = if (hostActivity != null) GoogleSignIn.getClient(
            hostActivity,
            gso
        ) else null
    }

    fun openMiniApp(url: String) {
        // Only the URL varies between calls. The icon, name and id of the MiniAppModel are fixed,
        // so the add and withdraw flows open the same mini app on different pages.
        val miniAppModel: MiniAppModel = MiniAppModel()
        miniAppModel.setIconImageURL("https://cdn.marketplace.example/adeb3918-d492-43ed-86a6-ae4140ce05ec_original.jpg")
        miniAppModel.setName("Marketplace")
        miniAppModel.setApplicationURL(url)
        miniAppModel.setId(148L)

        val intent: Intent =
            Intent(getContext(), OneAppWebViewActivity::class.java)
        intent.putExtra("MINI_APP_MODEL", miniAppModel)
        intent.putExtra("ENABLE_NATIVE_BACK", true)
        intent.putExtra(
            "HIDE_THREE_DOTS_ON_NATIVE_BACK",
            true
        )
        // FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_SINGLE_TOP are added together. The launch goes
        // through getActivity(), so nothing starts when the fragment is detached.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getActivity()?.startActivity(intent)
    }

    fun startWithdrawal() {
        if (isTelegramWithdrawal) {
            val goToTelegram: String =
                ResourceUtils.getString(R.string.Go_To_telegram, getContext())
            val message: String =
                ResourceUtils.getString(R.string.Withdrawal_message_for_telegram, getContext())
            val withdrawTitle: String = ResourceUtils.getString(R.string.withdraw, getContext())
            ResourceUtils.getString(R.string.cancel_button, getContext())
            // The dialog has a title, a message and one labelled action. The second label is
            // passed as null, and the action goes to EarningsActionListener built on this
            // fragment.
            DialogUtils.showNewUiDialog(
                getContext(),
                withdrawTitle,
                message,
                goToTelegram,
                null,
                EarningsActionListener(this, 1)
            )
        } else {
            // KYCActivity gets the fixed totalEarnings, the selected wallet type, the icon URL and
            // the header name, which is null when there is no header. FLAG_ACTIVITY_CLEAR_TOP is
            // added to the intent.
            val intent: Intent = Intent(getActivity(), KYCActivity::class.java)
            intent.putExtra("TOTAL_EARNINGS", totalEarnings)
            intent.putExtra("WALLET_TYPE", selectedWalletType)
            intent.putExtra("ICON_IMAGE_URL", iconImageUrl)
            intent.putExtra("WALLET_NAME", walletHeader?.getName())
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val kycData = kycStatus
            if (kycData != null) {
                intent.putExtra("USER_KYC_DATA", kycData)
            }
            startActivity(intent)
        }
    }

    fun refreshWallet() {
        // The screen switches to loading and both error layouts are hidden before any request
        // starts.
        progressBar?.visibility = View.VISIBLE
        retryLayout?.visibility = View.GONE
        errorLayout?.visibility = View.GONE
        pageIndex = 0
        // The list is cleared and the adapter notified before loadWalletHistory runs, so that
        // method sees an empty list and does not append its null row. For example, 10 old rows
        // become 0, and the first page then starts without a null entry.
        transactions.clear()
        transactionAdapter?.notifyDataSetChanged()
        isFirstLoad = true
        isLoading = false
        loadWalletHistory()
        // Wallet details are fetched separately and only when online. When offline, only the
        // history call reacts, by showing the retry layout.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            RetrofitProvider.getInstance(getActivity())
                .create(PayBoardApi::class.java)
                .getCryptoWalletDetails()
                .enqueue(EarningsCallback(this, 1))
        }
    }

    fun configureForWalletType(walletType: Int) {
        // Returns early when detached. A type matching none of the three branches below leaves
        // every view as it was.
        if (getActivity() == null) return
        if (walletType == WalletHistoryType.ROVI_TOKEN.intValue()) {
            roviWalletText?.visibility = View.VISIBLE
            addressTitleContainer?.visibility = View.GONE
            walletAddressContainer?.visibility = View.GONE
            stakeRoviButton?.setText(getLocalizedString(getActivity(), R.string.add_to_wallet))
            try {
                // Handler() binds to the calling thread's looper, so this must run on a looper
                // thread such as the main thread. Any exception from scheduling the 200 ms delayed
                // runnable is caught and ignored.
                Handler().postDelayed(DispatchRunnable(this, 19), 200.toLong())
            } catch (e: Exception) {
                e.message
            }
            roviWalletButton?.setText(getLocalizedString(getActivity(), R.string.rovi_wallet))
            sellRoviButton?.setText(getLocalizedString(getActivity(), R.string.exchange))
            sellRoviLayout?.visibility = View.VISIBLE
            stakeRoviLayout?.let { ViewUtils.show(it) }
            transferToText?.let { ViewUtils.show(it) }
            // The flag defaults to false, so the create-wallet container stays hidden unless the
            // preference is set to true.
            val show_create_crypto_wallet: Boolean =
                getContext()!!.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                    .getBoolean("show_create_crypto_wallet", false)
            if (show_create_crypto_wallet) roviWalletContainer?.let { ViewUtils.show(it) }
            else roviWalletContainer?.let { ViewUtils.hide(it) }
            roviWalletLayout?.visibility = View.VISIBLE
            burnRoviLayout?.visibility = View.GONE
            spendLayout?.visibility = View.GONE
            withdrawalWalletLayout?.visibility = View.GONE
            addToWalletLayout?.visibility = View.GONE
            // When a public key is stored, it is shown along with the copy and info icons.
            // Otherwise a placeholder message appears and both icons are hidden, so their onClick
            // branches cannot be reached by tapping.
            if (UserPrefs.getWalletPublicKey(getActivity()) != null) {
                walletAddressText?.setText(
                    UserPrefs.getWalletPublicKey(getActivity())
                )
                addressCopyIcon?.visibility = View.VISIBLE
                walletInfoIcon?.visibility = View.VISIBLE
            } else {
                walletAddressText?.setText(
                    getLocalizedString(getActivity(), R.string.address_can_only_fetched_once)
                )
                addressCopyIcon?.visibility = View.GONE
                walletInfoIcon?.visibility = View.GONE
            }
            // These listeners are assigned only in this branch, so the sell, stake, wallet, copy
            // and info taps reach onClick only after a ROVI_TOKEN configuration.
            sellRoviLayout?.setOnClickListener(this)
            stakeRoviLayout?.setOnClickListener(this)
            roviWalletLayout?.setOnClickListener(this)
            addressCopyIcon?.setOnClickListener(this)
            walletInfoIcon?.setOnClickListener(this)
        } else if (walletType == WalletHistoryType.C91_WALLET.intValue()) {
            spendButton?.setText(getLocalizedString(getActivity(), R.string.spend))
            burnRoviButton?.setText(getLocalizedString(getActivity(), R.string.burn_to_rovi))
            roviWalletText?.visibility = View.GONE
            addressTitleContainer?.visibility = View.GONE
            walletAddressContainer?.visibility = View.GONE
            burnRoviLayout?.visibility = View.VISIBLE
            spendLayout?.visibility = View.VISIBLE
            sellRoviLayout?.visibility = View.GONE
            stakeRoviLayout?.let { ViewUtils.hide(it) }
            roviWalletContainer?.let { ViewUtils.hide(it) }
            transferToText?.let { ViewUtils.hide(it) }
            roviWalletLayout?.visibility = View.GONE
            addressCopyIcon?.visibility = View.GONE
            walletInfoIcon?.visibility = View.GONE
            addToWalletLayout?.visibility = View.GONE
            withdrawalWalletLayout?.visibility = View.GONE
            // The burn and spend tiles only get this fragment as their listener here.
            burnRoviLayout?.setOnClickListener(this)
            spendLayout?.setOnClickListener(this)
        } else if (walletType == WalletHistoryType.FIAT.intValue()) {
            addToWalletButton?.setText(getLocalizedString(getActivity(), R.string.add_to_fiat_wallet))
            // The FIAT branch hides the spend and burn buttons themselves, not just their layouts.
            // The C91 branch sets only the layouts' visibility, so these buttons stay GONE after a
            // FIAT configuration.
            spendButton?.visibility = View.GONE
            burnRoviButton?.visibility = View.GONE
            roviWalletText?.visibility = View.GONE
            addressTitleContainer?.visibility = View.GONE
            walletAddressContainer?.visibility = View.GONE
            burnRoviLayout?.visibility = View.GONE
            spendLayout?.visibility = View.GONE
            sellRoviLayout?.visibility = View.GONE
            stakeRoviLayout?.let { ViewUtils.hide(it) }
            roviWalletContainer?.let { ViewUtils.hide(it) }
            transferToText?.let { ViewUtils.hide(it) }
            roviWalletLayout?.visibility = View.GONE
            addressCopyIcon?.visibility = View.GONE
            walletInfoIcon?.visibility = View.GONE
            addToWalletLayout?.visibility = View.VISIBLE
            withdrawalWalletLayout?.visibility = View.VISIBLE
            addToWalletLayout?.setOnClickListener(this)
            withdrawalWalletLayout?.setOnClickListener(this)
        }
    }

    fun loadWalletHistory() {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            isLoading = true
            // A null entry is appended only when the list already has rows. A first page after
            // refreshWallet therefore adds none, while 6 existing rows become 7 entries with the
            // null last.
            if (transactions.size > 0) {
                transactions.add(null)
            }
            transactionAdapter?.notifyDataSetChanged()
            val cBuilder = RetrofitProvider.getInstance(getActivity())
            val api: PayBoardApi = cBuilder.create(PayBoardApi::class.java)
            var url: String = walletHeader?.getClickUrl().toString()
            // The {pageIndex} placeholder is replaced with the page number. For example,
            // page={pageIndex} with pageIndex 2 gives page=2.
            url = url.replace("{pageIndex}", pageIndex.toString())
            // The response goes to an EarningsCallback built on this fragment with 0. The same
            // pair is passed to the security dialog in requestDeviceCredential.
            api.fetchRemoteUrl(url).enqueue(EarningsCallback(this, 0))
        } else {
            // Offline, the progress overlay is hidden and the retry layout is shown. isLoading
            // stays as refreshWallet left it.
            progressBar?.visibility = View.GONE
            showError(
                getLocalizedString(requireActivity(), R.string.oops_no_internet), true
            )
        }
    }

    fun requestDeviceCredential(uniquReqCode: Int) {
        // Needs an attached activity to obtain the keyguard service.
        val km =
            activity?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // There are three outcomes. A secure keyguard on a secure device launches the credential
        // prompt with the given request code. A secure keyguard where isDeviceSecure is false does
        // nothing. A keyguard that is not secure shows the security-shield dialog asking the user
        // to set a device lock.
        if (km.isKeyguardSecure()) {
            if (km.isDeviceSecure()) {
                val intent: Intent? = km.createConfirmDeviceCredentialIntent("", null)
                startActivityForResult(intent, uniquReqCode)
            }
        } else {
            DialogUtils.showSecurityShieldDialog(
                getActivity(), ResourceUtils.getString(R.string.enable_security, getContext()),
                ResourceUtils.getString(R.string.security_title, getActivity()),
                ResourceUtils.getString(R.string.set_device_lock, getActivity()),
                AppConstants.ResultType.SECURITY,
                EarningsCallback(this, 0)
            )
        }
    }

    fun showError(msg: String?, isNeedToShowRetryBtn: Boolean) {
        // Only the retry layout and its button are made visible. errorLayout stays hidden, as
        // refreshWallet left it.
        retryLayout?.visibility = View.VISIBLE
        errorRetryMessageText?.setText(msg)
        retryButton?.visibility = View.VISIBLE
    }

    fun addTransactions(historyResponse: WalletHistoryResponseModel) {
        // The page is appended to the shared transactions list. This method does not notify the
        // adapter and does not remove a null entry that loadWalletHistory appended.
        val len: Int = historyResponse.data.walletTransactionHistory.size
        // An empty page adds nothing, not even an ad row.
        if (len == 0) return
        val historyList: MutableList<WrapperWalletHistoryTransaction?> =
            this.transactions
        // a single entry is followed by one ad; longer lists get an ad after every three entries
        if (len == 1) {
            var trans: WrapperWalletHistoryTransaction
            val historyModel: WalletHistoryTransactionModel? =
                historyResponse.data.walletTransactionHistory.get(0) as WalletHistoryTransactionModel?
            trans = WrapperWalletHistoryTransaction()
            trans.walletHistoryTransactionModel = historyModel
            trans.walletViewType = WalletViewType.NORMAL_VIEW
            historyList.add(trans)

            trans = WrapperWalletHistoryTransaction()
            trans.walletViewType = WalletViewType.ADS_VIEW
            historyList.add(trans)
        } else {
            // The outer loop takes up to three entries per pass through the inner loop, then adds
            // one ad only if entries remain. For 7 entries this gives 3 rows, an ad, 3 rows, an ad
            // and 1 row. For 2 entries it gives 2 rows and no ad, unlike the single-entry case
            // above.
            var i: Int = 0
            while (i < len) {
                var j: Int = 1
                // see how many normal views you have to add
                while (i < len && j <= 3) {
                    val trans: WrapperWalletHistoryTransaction = WrapperWalletHistoryTransaction()
                    val historyModel: WalletHistoryTransactionModel? =
                        historyResponse.data.walletTransactionHistory.get(i) as WalletHistoryTransactionModel?
                    trans.walletHistoryTransactionModel = historyModel
                    trans.walletViewType = WalletViewType.NORMAL_VIEW
                    historyList.add(trans)
                    j++
                    i++
                }

                // handle the ads view
                if (i < len) {
                    val adTrans: WrapperWalletHistoryTransaction = WrapperWalletHistoryTransaction()
                    adTrans.walletViewType = WalletViewType.ADS_VIEW
                    historyList.add(adTrans)
                }
            }
        }
    }

    // Localized text from the application's string table, falling back to resources; "\n" escapes become line breaks
    private fun getLocalizedString(context: Context?, resName: Int): String {
        // A null context yields an empty string, which callers then set as blank text.
        if (context == null) {
            return ""
        }
        var text = ""
        val applicationContext = context.applicationContext
        // The text is resolved only when the application context implements ScrollStateAware, and
        // it is then cast to PayBoardIndicApplication for its languageStrings. Otherwise text
        // stays "", and the method returns an empty string without a resource lookup.
        if (applicationContext != null && applicationContext is ScrollStateAware) {
            text = StringResolver.resolve(
                applicationContext,
                resName,
                (applicationContext as PayBoardIndicApplication).languageStrings
            ) as String? ?: context.resources.getString(resName)
        }
        return text.replace("\\n", "\n")
    }

    companion object {
        const val NO_FLAGS = 0

        @JvmStatic
        fun updateKycStatus(fragment: DefaultWalletFragment) {
            val kycStatus = fragment.kycStatus
            val panCardStatus: KycDocumentVerificationStatus?
            val aadhaarCardStatus: KycDocumentVerificationStatus?
            if (kycStatus != null) {
                // Each document's status comes from its name through fromName. A missing PAN card
                // or ID proof leaves that status null.
                panCardStatus =
                    if (kycStatus.getUserPanCard() != null) KycDocumentVerificationStatus.fromName(
                        kycStatus.getUserPanCard().getKycDocumentVerificationStatus()
                    ) else null
                aadhaarCardStatus =
                    if (kycStatus.getIdProof() != null) KycDocumentVerificationStatus.fromName(
                        kycStatus.getIdProof().getKycDocumentVerificationStatus()
                    ) else null
            } else {
                panCardStatus = null
                aadhaarCardStatus = null
            }
            // The approved text is the default. It is kept when no case below matches; for
            // example, with both statuses null the strip's visibility is untouched and it reads as
            // approved.
            var kycStatusText: String =
                ResourceUtils.getString(R.string.kyc_status_approved, PayBoardIndicApplication.getInstance())
            if (panCardStatus != null && aadhaarCardStatus != null) {
                // The strip is made visible only here, when both statuses are known. The
                // one-document cases below change its colour and text but not its visibility.
                fragment.kycStatusStrip?.visibility = View.VISIBLE
                //Case: PancardVerification : VERIFIED AadhaarCardVerification : VERIFIED
                if (panCardStatus == KycDocumentVerificationStatus.VERIFIED && aadhaarCardStatus == KycDocumentVerificationStatus.VERIFIED) {
                    fragment.kycStatusStrip?.setBackgroundColor(
                        fragment.getResources()
                            .getColor(R.color.green_color)
                    )
                    kycStatusText =
                        ResourceUtils.getString(R.string.kyc_status_approved, PayBoardIndicApplication.getInstance())

                    // The preference defaults to true, so the approved strip stays visible unless
                    // TO_SHOW_KYC_APPROVED_STRIP has been stored as false.
                    val isKycVerifiedMsgShown: Boolean =
                        PayBoardIndicApplication.getInstance().getSharedPreferences(
                            "pay_board_user_data",
                            Context.MODE_PRIVATE
                        ).getBoolean(
                            "TO_SHOW_KYC_APPROVED_STRIP", true
                        )
                    if (!isKycVerifiedMsgShown) {
                        fragment.kycStatusStrip?.visibility = View.GONE
                    }
                    fragment.isKycApproved = true
                    //Case: PancardVerification : REJECTED
                } else if (panCardStatus == KycDocumentVerificationStatus.REJECTED) {
                    fragment.kycStatusStrip?.setBackgroundColor(
                        fragment.getResources()
                            .getColor(R.color.kyc_error_color)
                    )
                    kycStatusText = ResourceUtils.getString(
                        R.string.kyc_status_document_rejected,
                        PayBoardIndicApplication.getInstance()
                    )
                    //Case: AadhaarCardVerification : REJECTED
                } else if (aadhaarCardStatus == KycDocumentVerificationStatus.REJECTED) {
                    fragment.kycStatusStrip?.setBackgroundColor(
                        fragment.getResources()
                            .getColor(R.color.kyc_error_color)
                    )
                    kycStatusText = ResourceUtils.getString(
                        R.string.kyc_status_document_rejected,
                        PayBoardIndicApplication.getInstance()
                    )
                    //Case: else (AKA: any is UNDER PROCESSING)
                } else {
                    // This covers every known pair that is neither both VERIFIED nor contains a
                    // REJECTED. For example, a VERIFIED PAN card with an ID proof in any other
                    // status gets the under-processing colour and text.
                    fragment.kycStatusStrip?.setBackgroundColor(
                        fragment.getResources()
                            .getColor(R.color.kyc_under_processing_color)
                    )
                    kycStatusText = ResourceUtils.getString(
                        R.string.kyc_status_document_under_processing, PayBoardIndicApplication.getInstance()
                    )
                }
            } else if (panCardStatus != null && panCardStatus == KycDocumentVerificationStatus.REJECTED) {
                // Only one document's status is known here, and it is REJECTED. The strip gets the
                // error colour and rejected text, but its visibility is left as it was.
                fragment.kycStatusStrip?.setBackgroundColor(
                    fragment.getResources()
                        .getColor(R.color.kyc_error_color)
                )
                kycStatusText = ResourceUtils.getString(
                    R.string.kyc_status_document_rejected, PayBoardIndicApplication.getInstance()
                )
                //Case: AadhaarCardVerification : REJECTED
            } else if (aadhaarCardStatus != null && aadhaarCardStatus == KycDocumentVerificationStatus.REJECTED) {
                fragment.kycStatusStrip?.setBackgroundColor(
                    fragment.getResources()
                        .getColor(R.color.kyc_error_color)
                )
                kycStatusText = ResourceUtils.getString(
                    R.string.kyc_status_document_rejected,
                    PayBoardIndicApplication.getInstance()
                )
            }
            // The label is written in every case, including the approved default when no branch
            // changed it.
            fragment.kycStatusText?.setText(kycStatusText)
        }
    }
}
