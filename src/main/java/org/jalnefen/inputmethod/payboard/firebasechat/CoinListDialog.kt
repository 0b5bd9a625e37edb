/*
 * A full-screen dialog for choosing how to pay, offering two balance cards (mCard and rCard) and a
 * searchable coin list. onCreateView inflates the layout into a FeedItemBinding, and onViewCreated
 * then, when online, starts a wallet-income request and a coin-list request, shows each card
 * according to a shared-preference flag, and wires clicks and search. updateIncomeViews copies
 * wallet amounts into the dialog's fields and text views, and the card click handlers pass those
 * same fields on. A card click or a coin pick goes to listener and then dismisses the dialog; the
 * close icon only dismisses.
 */
package org.jalnefen.inputmethod.payboard.firebasechat

import chat.ui.adapters.CoinListAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.money91.R
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.CoinListResponse
import com.elrevik.common.models.UserWalletIncomeModel
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.UserPrefs
import app.ui.binding.FeedItemBinding
import java.io.Serializable
import java.util.ArrayList
import network.RetrofitProvider
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.utils.AppUtils

class CoinListDialog : DialogFragment() {

    /**
     * Built in onCreateView; every later access goes through ?., so view updates are skipped while
     * it is null.
     */
    @JvmField
    var binding: FeedItemBinding? = null
    /**
     * Set to true just before the wallet-income request is enqueued, and only when the network
     * check passes.
     */
    @JvmField
    var walletLoaded = false
    /**
     * Raw amounts written by updateIncomeViews and handed to listener by the card clicks; they
     * stay 0.0 until updateIncomeViews runs.
     */
    @JvmField
    var totalIncome = 0.0
    @JvmField
    var unStakedBalance = 0.0

    /**
     * Receives every card or coin pick; when null, a pick only dismisses the dialog.
     */
    @JvmField
    var listener: SelectCoinListener? = null
    /**
     * Search callbacks filter through this only when it is non-null, so queries typed before it is
     * set have no effect.
     */
    @JvmField
    var adapter: CoinListAdapter? = null
    /**
     * Display strings paired with the amounts above; empty until updateIncomeViews sets "0.0", a
     * two-decimal string or the h_2.y result.
     */
    @JvmField
    var totalIncomeText = ""
    @JvmField
    var unStakedBalanceText = ""
    @JvmField
    val coinList = ArrayList<CoinListResponse.Coin>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment styles must be set before the dialog is created, so this belongs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the root's layout params are not applied; onStart sizes
        // the window instead.
        val view = getLayoutInflater().inflate(R.layout.dialog_coin_list, null, false)

        // The first view that is missing from the layout aborts with its resource name
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Each lookup throws with the missing resource's name, so a layout lacking any of these
        // ids fails here, not later.
        val ivClose = findRequiredView<ImageView>(R.id.ivClose)
        val mBalance = findRequiredView<TextViewLocalized>(R.id.mBalance)
        val mCard = findRequiredView<CardView>(R.id.mCard)
        val mImageView = findRequiredView<ImageView>(R.id.mImageView)
        val mName = findRequiredView<TextView>(R.id.mName)
        val rBalance = findRequiredView<TextViewLocalized>(R.id.rBalance)
        val rCard = findRequiredView<CardView>(R.id.rCard)
        val rImageView = findRequiredView<ImageView>(R.id.rImageView)
        val rName = findRequiredView<TextView>(R.id.rName)
        val recyclerSuggestion = findRequiredView<RecyclerView>(R.id.recyclerSuggestion)
        val searchView = findRequiredView<SearchView>(R.id.searchView)
        val toolBar = findRequiredView<RelativeLayout>(R.id.toolBar)
        val tvTitle = findRequiredView<TextViewLocalized>(R.id.tv_title)

        // Arguments are positional, so their order decides which view backs each binding property.
        binding = FeedItemBinding(
            view as ConstraintLayout, ivClose, mBalance, mCard,
            mImageView, mName, rBalance, rCard, rImageView, rName, recyclerSuggestion,
            searchView, toolBar, tvTitle
        )
        return binding?.getContentLayout()
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {

            // The dialog window exists by onStart, so it is stretched to fill the screen here.
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.getWindow()?.setLayout(width, height)

            // The status bar color set below only takes effect with this window flag.
            dialog.getWindow()?.addFlags(
                android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            )
            // The color lookup needs a Context, so it is skipped while detached from an activity.
            val activity = getActivity()
            if (activity != null) {
                dialog.getWindow()?.setStatusBarColor(
                    androidx.core.content.ContextCompat.getColor(activity, R.color.gray_24)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PayBoardIndicApplication.logFirebaseEvent("SHOW_COIN_CHAT_PAYMENT")
        // A RecyclerView lays out nothing without a layout manager; this gives it a vertical list.
        val currentItems =
            binding?.rlRootCopy as androidx.recyclerview.widget.RecyclerView?
        currentItems?.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(getActivity())
        // Each request has its own network check; when offline neither runs and the amounts keep
        // their defaults.
        if (AppUtils.isNetworkAvailable(getContext())) {
            val request = RetrofitProvider.getClient(context).create(
                PayBoardApi::class.java
            ).fetchExternalUrl("PayBoard/rest/user/get-user-wallet-income-for-m91-home")
            walletLoaded = true
            // The callback receives this dialog instance along with 0.
            request.enqueue(CoinDataCallback(this, 0))
        }
        if (AppUtils.isNetworkAvailable(getContext())) {
            // The coin-list response is handled by CoinListCallback.
            RetrofitProvider.getClient(context).create(
                PayBoardApi::class.java
            ).fetchExternalUrl("https://api.example/coin/list")
                .enqueue(CoinListCallback(this))
        }

        // The flag is read directly from the "pay_board_user_data" preferences; the getInstance
        // result is not used.
        UserPrefs.getInstance()
        // The flag defaults to false, so the mCard card stays hidden unless true has been stored.
        if (getContext()!!.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                .getBoolean("show_mcard_pay", false)
        ) {
            val llShareCount = binding?.llShareCount as androidx.cardview.widget.CardView?
            llShareCount?.visibility = View.VISIBLE
        } else {
            val llShareCount = binding?.llShareCount as androidx.cardview.widget.CardView?
            llShareCount?.visibility = View.GONE
        }

        UserPrefs.getInstance()
        // The same rule applies to the rCard card through "show_rcard_pay".
        if (getContext()!!.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                .getBoolean("show_rcard_pay", false)
        ) {
            val lnrComment = binding?.lnrComment as androidx.cardview.widget.CardView?
            lnrComment?.visibility = View.VISIBLE
        } else {
            val lnrComment = binding?.lnrComment as androidx.cardview.widget.CardView?
            lnrComment?.visibility = View.GONE
        }
        // Sends "mCard" with the current totalIncome fields; before the wallet loads this is 0.0
        // and an empty string.
        val llShareCount2 = binding?.llShareCount as androidx.cardview.widget.CardView?
        llShareCount2?.setOnClickListener {
            listener?.onCoinSelected("mCard", totalIncome, totalIncomeText)
            dismiss()
        }
        val lnrComment2 = binding?.lnrComment as androidx.cardview.widget.CardView?
        lnrComment2?.setOnClickListener {
            // Sends "rCard" with the unstaked balance fields, under the same defaults.
            listener?.onCoinSelected("rCard", unStakedBalance, unStakedBalanceText)
            dismiss()
        }
        // The close icon dismisses without notifying listener.
        val ivComment = binding?.ivComment as android.widget.ImageView?
        ivComment?.setOnClickListener {
            dismiss()
        }
        // Gaining focus is only logged.
        val viewExtra = binding?.viewExtra as androidx.appcompat.widget.SearchView?
        viewExtra?.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                android.util.Log.d("Active", "Active")
            }
        }
        val viewExtra2 = binding?.viewExtra as androidx.appcompat.widget.SearchView?
        viewExtra2?.setOnQueryTextListener(
            object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
                // Returning false leaves submit handling to SearchView.
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                // Every text change refilters the adapter; Android's Filter runs this
                // asynchronously.
                override fun onQueryTextChange(newText: String): Boolean {
                    android.util.Log.d("CoinSearch", newText)
                    if (adapter != null) {
                        adapter!!.filter.filter(newText)
                    }
                    return false
                }
            })
        // Closing the search filters with an empty query, and returning false keeps SearchView's
        // default close behavior.
        binding?.let { closeBinding ->
            (closeBinding.viewExtra as androidx.appcompat.widget.SearchView).setOnCloseListener(
                androidx.appcompat.widget.SearchView.OnCloseListener {
                    if (adapter != null) {
                        adapter!!.filter.filter("")
                    }
                    false
                })
        }

    }

    /** The coin rows' listener: the pick goes to [listener] and the dialog closes. */
    fun coinPickedListener(): SelectCoinListener = object : SelectCoinListener {
        // The same delegate-then-dismiss path as CoinListDialogSetCoinOnResponse3.
        override fun onCoinSelected(coinSymbol: String, amount: Double, balanceShow: String) {
            listener?.onCoinSelected(coinSymbol, amount, balanceShow)
            dismiss()
        }
    }

    /**
     * Implementations must be Serializable.
     */
    interface SelectCoinListener : Serializable {
        fun onCoinSelected(coinSymbol: String, amount: Double, balanceShow: String)
    }

    companion object {
        /**
         * Equals the style that onCreate passes to setStyle.
         */
        const val DEFAULT_STYLE = DialogFragment.STYLE_NORMAL

        /**
         * Formats both balances, for example totalIncome 250.456 becomes "250.46", 0 or a negative
         * value becomes "0.0", and 1500.9 becomes h_2.y(1500) because toLong drops the fraction.
         * If h_2.y throws, the text falls back to "1500.90"; String.format uses the default
         * locale, so the decimal separator can vary.
         */
        @JvmStatic
        fun updateIncomeViews(
            coinListDialog: CoinListDialog,
            data: UserWalletIncomeModel
        ) {
            // The fields are set before any view, so card clicks see the new amounts even when
            // binding is null.
            coinListDialog.totalIncome = data.totalIncome
            coinListDialog.unStakedBalance = data.unStakedBalance
            // Negative totals take the else branch and show "0.0".
            if (data.totalIncome > 0) {
                if (data.totalIncome < 1000) {
                    val tvCommentsCount = coinListDialog.binding?.tvCommentsCount
                    tvCommentsCount?.text = String.format("%.02f", data.totalIncome)
                    coinListDialog.totalIncomeText =
                        String.format("%.02f", data.totalIncome)
                } else {
                    try {
                        val tvCommentsCount = coinListDialog.binding?.tvCommentsCount
                        // h_2.y is called twice, once for the view and once for the stored text.
                        tvCommentsCount?.text = org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(data.totalIncome.toLong())
                        coinListDialog.totalIncomeText =
                            org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(data.totalIncome.toLong())
                    } catch (ex: java.lang.Exception) {
                        val tvCommentsCount = coinListDialog.binding?.tvCommentsCount
                        tvCommentsCount?.text = String.format("%.02f", data.totalIncome)
                        coinListDialog.totalIncomeText =
                            String.format("%.02f", data.totalIncome)
                    }
                }
            } else {
                val tvCommentsCount = coinListDialog.binding?.tvCommentsCount
                tvCommentsCount?.text = "0.0"
                coinListDialog.totalIncomeText = "0.0"
            }
            // unStakedBalance follows the same thresholds and fallback, but its text goes to
            // tvLikes.
            if (coinListDialog.unStakedBalance > 0) {
                if (coinListDialog.unStakedBalance < 1000) {
                    val tvLikes = coinListDialog.binding?.tvLikes
                    tvLikes?.text =
                        String.format("%.02f", coinListDialog.unStakedBalance)
                    coinListDialog.unStakedBalanceText =
                        String.format("%.02f", coinListDialog.unStakedBalance)
                } else {
                    try {
                        val tvLikes = coinListDialog.binding?.tvLikes
                        tvLikes?.text =
                            org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(coinListDialog.unStakedBalance.toLong())
                        coinListDialog.unStakedBalanceText =
                            org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(coinListDialog.unStakedBalance.toLong())
                    } catch (ex: java.lang.Exception) {
                        val tvLikes = coinListDialog.binding?.tvLikes
                        tvLikes?.text =
                            String.format("%.02f", coinListDialog.unStakedBalance)
                        coinListDialog.unStakedBalanceText =
                            String.format("%.02f", coinListDialog.unStakedBalance)
                    }
                }
            } else {
                val tvLikes = coinListDialog.binding?.tvLikes
                tvLikes?.text = "0.0"
                coinListDialog.unStakedBalanceText = "0.0"
            }
        }
    }

}
