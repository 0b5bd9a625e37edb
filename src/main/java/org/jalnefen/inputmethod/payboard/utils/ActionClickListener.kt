/*
 * Handles the submit click of several dialogs with one click listener, choosing the work by an
 * action code. Each secondary constructor fixes that code and packs its views and callbacks into
 * the untyped payload, extra, target and listener fields, and onClick casts them back by the same
 * code. Code 0 checks a pincode, code 1 places a bid through the business view model and observes
 * the result, code 2 sends a token transfer through Retrofit, and any other code lists an item for
 * sale and waits for the view model's flow. Text comes from StringResolver or from
 * localizedString.
 */
package org.jalnefen.inputmethod.payboard.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import callbacks.ResultCallback3
import com.money91.R
import com.elrevik.common.models.adda.BiddingDetailDTO
import com.elrevik.common.models.adda.BiddingRequestDTO
import com.elrevik.common.models.adda.BiddingStatusEnum
import com.elrevik.common.models.adda.MetaShopRequestDTO
import com.elrevik.common.models.chat.model.OffOnChainRequest
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.rest.DataError
import com.elrevik.common.rest.MessageError
import com.elrevik.common.rest.UnspecifiedError
import kotlinx.coroutines.flow.first
import com.elrevik.common.utils.UserPrefs
import app.receiver.ResultCallback2
import app.background.StringResolver
import network.RetrofitProvider
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.adda91.AddaBiddingRefreshCallback
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.Adda91BusinessViewModel
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils

/**
 * The primary constructor is private because the meaning of payload, extra, target and listener
 * depends on action, so only the secondary constructors below keep the two in step.
 */
class ActionClickListener private constructor(
    val action: Int,
    val payload: Any?,
    val amountInput: EditText,
    val extra: Any?,
    val context: Context?,
    val target: View?,
    val listener: Any?,
    val dialog: Dialog
) : View.OnClickListener {

    /**
     * Null until the first accepted bid, then reused by every later bid click on this listener.
     */
    private var biddingObserver: BiddingStatusObserver? = null

    /**
     * Action 1 (bidding): payload is the bid detail, extra the view model, target the layout and
     * listener the refresh callback.
     */
    constructor(
        dialog: Dialog,
        context: FragmentActivity,
        amountInput: EditText,
        target: RelativeLayout,
        payload: BiddingDetailDTO,
        extra: Adda91BusinessViewModel,
        listener: AddaBiddingRefreshCallback
    ) : this(1, payload, amountInput, extra, context, target, listener, dialog)

    /**
     * Action 2 (transfer): payload is the submit view, extra the available amount as text, target
     * the progress bar and listener the dialog callback.
     */
    constructor(
        amountInput: EditText,
        context: Context?,
        amount: String,
        submitView: TextView?,
        progressBar: ProgressBar?,
        dialogListener: ResultCallback3,
        dialog: Dialog
    ) : this(2, submitView, amountInput, amount, context, progressBar, dialogListener, dialog)

    /**
     * Action 0 (pincode): payload is the error view, extra the submit view, target the progress
     * bar and listener the pincode callback.
     */
    constructor(
        amountInput: EditText,
        errorView: TextView,
        progressBar: ProgressBar,
        submitView: TextView,
        context: FragmentActivity,
        pincodeListener: SimpleCallback,
        dialog: Dialog
    ) : this(0, errorView, amountInput, submitView, context, progressBar, pincodeListener, dialog)

    /**
     * Action 3 (selling): payload is the view model, extra the item id, target the loader layout
     * and listener the dialog callback.
     */
    constructor(
        amountInput: EditText,
        viewModel: Adda91BusinessViewModel,
        itemId: Long?,
        context: Context?,
        layout: RelativeLayout?,
        dialog: Dialog,
        dialogListener: ResultCallback3
    ) : this(3, viewModel, amountInput, itemId, context, layout, dialogListener, dialog)

    /**
     * Each branch first casts the generic fields back to the types its constructor stored, so a
     * mismatched action code throws a ClassCastException.
     */
    override fun onClick(p0: View?) {
        when (action) {
            0 -> {
                val errorView = payload as TextView
                val progressBar = target as ProgressBar
                val submitView = extra as TextView
                val pincodeListener = listener as SimpleCallback
                // Only a pincode that passes the check is sent. The progress bar takes the submit
                // view's place, and the views, dialog, callback and entered text go to
                // DialogRequestCallback for the answer.
                if (AppUtils.isValidPincode(amountInput.text.toString())) {
                    errorView.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                    submitView.visibility = View.INVISIBLE
                    AppUtils.checkPincode(
                        context,
                        amountInput.text.toString(),
                        DialogRequestCallback(progressBar, pincodeListener, dialog, errorView, submitView, amountInput.text.toString())
                    )
                } else {
                    // The submit view is made visible again here as well, because an earlier valid
                    // attempt may have hidden it.
                    errorView.visibility = View.VISIBLE
                    submitView.visibility = View.VISIBLE
                    errorView.text = StringResolver.getString(R.string.please_enter_valid_pincode, context)
                }
            }
            1 -> {
                val payload = this.payload as BiddingDetailDTO
                val extra = this.extra as Adda91BusinessViewModel
                val target = this.target as RelativeLayout
                val listener = this.listener as ResultCallback2
                // Bids are accepted only while the status string equals STARTED, ignoring case;
                // any other status shows the closed message.
                if (payload.biddingStatus.equals(BiddingStatusEnum.STARTED.name, ignoreCase = true)) {
                    if (amountInput.text.toString().equals("", ignoreCase = true)) {
                        Toast.makeText(
                            context,
                            StringResolver.getString(R.string.enter_bidding_tokens, context),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // A null balance counts as too little. For example, with a balance of 50,
                        // an input of 60 stops here and an input of 40 goes on.
                        if (payload.userFiatBalance == null || amountInput.text.toString()
                                .toDouble() > payload.userFiatBalance.toString().toDouble()
                        ) {
                            Toast.makeText(
                                context,
                                StringResolver.getString(R.string.sufficient_rovi_token_error, context),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            val bid = amountInput.text.toString().toDouble()
                            // A null bound is not checked. For example, with nextBidValue 10 and
                            // maxBidValue 100, bids of 9 and 101 are rejected, while 10 and 100
                            // are accepted.
                            if ((payload.nextBidValue != null && bid < payload.nextBidValue) ||
                                (payload.maxBidValue != null && bid > payload.maxBidValue)
                            ) {
                                // Both bounds are turned into text for the range message, so a
                                // null bound prints as "null".
                                Toast.makeText(
                                    context, String.format(
                                        StringResolver.getString(R.string.enter_bid_amount_range, context),
                                        payload.nextBidValue.toString(),
                                        payload.maxBidValue.toString()
                                    ), Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                PayBoardIndicApplication.logFirebaseEvent("BID_PLACED")
                                // A missing bidding id or relationship id is sent as 0.
                                extra.createBidding(
                                    BiddingRequestDTO(
                                        payload.biddingId ?: 0L,
                                        bid,
                                        payload.sellerItemRelationShipId ?: 0L
                                    )
                                )
                                // One observer serves every click of this dialog; observing it
                                // again adds nothing, so repeated bids keep a single observer.
                                val observer = biddingObserver ?: BiddingStatusObserver(
                                    dialog,
                                    context,
                                    amountInput,
                                    target,
                                    payload,
                                    extra,
                                    listener
                                ).also { biddingObserver = it }
                                // The context is cast to LifecycleOwner here; the FragmentActivity
                                // taken by the bidding constructor satisfies that cast.
                                extra.createBiddingResult.observe(
                                    context as LifecycleOwner,
                                    observer
                                )
                            }
                        }
                    }
                } else {
                    Toast.makeText(
                        context,
                        StringResolver.getString(R.string.bid_closed_error, context),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            2 -> {
                val amount = extra as String
                val submitView = payload as TextView?
                val progressBar = target as ProgressBar?
                val dialogListener = listener as ResultCallback3
                // An empty field skips parsing and shows the token error; text that is present is
                // parsed inside the try below.
                if (amountInput.text?.isNotEmpty()!!) {
                    try {
                        val enteredAmount = amountInput.text?.trim().toString().toDouble()
                        val remaining = enteredAmount -
                                UserPrefs.getOnChainTransferCharge(context).toDouble()
                        val transferAmount = amountInput.text?.trim().toString().toDouble()
                        // The amount must be larger than the transfer charge stored in UserPrefs
                        // and no larger than the available amount. For example, with a charge of 2
                        // and 100 available, 1 fails, 50 passes and 120 fails.
                        if (remaining > 0.0 && transferAmount <= amount.trim().toDouble()) {
                            // The submit view stays disabled and the progress bar visible while
                            // the request runs; DialogRequestCallback receives both views together
                            // with the listener and the dialog.
                            submitView?.isEnabled = false
                            progressBar?.visibility = View.VISIBLE
                            val request = OffOnChainRequest(transferAmount)
                            val callback = DialogRequestCallback(submitView, progressBar, dialogListener, dialog, context)
                            // With no network the no-internet message shows, the submit view
                            // is enabled again and the progress bar hidden, so the user can retry.
                            if (AppUtils.isNetworkAvailable(PayBoardIndicApplication.getInstance())) {
                                RetrofitProvider.getClient(PayBoardIndicApplication.getInstance())
                                    .create(PayBoardApi::class.java)
                                    .transferRoviToOnChain(request)
                                    .enqueue(callback)
                            } else {
                                DialogUtils.showNoInternetDialog(context)
                                submitView?.isEnabled = true
                                progressBar?.visibility = View.GONE
                            }
                        } else {
                            // Amounts at or below the charge, or above the available amount, end
                            // here; this path needs a non-null context.
                            ViewUtils.showMessage(
                                context,
                                localizedString(context!!, R.string.please_enter_valid_amount)
                            )
                        }
                    } catch (e: Exception) {
                        // Amounts that cannot be parsed are ignored.
                    }
                } else {
                    // With a null context the message stays empty and is still passed to
                    // showMessage.
                    var message = ""
                    if (context != null) {
                        message = localizedString(context, R.string.token_error)
                    }
                    ViewUtils.showMessage(context, message)
                }
            }
            else -> {
                // Reached for action 3 and for any code other than 0, 1 and 2.
                val viewModel = payload as Adda91BusinessViewModel
                val itemId = extra as Long?
                val layout = target as RelativeLayout?
                val dialogListener = listener as ResultCallback3
                if (amountInput.text.toString().length > 0) {
                    ViewUtils.hideKeyboard(amountInput)
                    // A non-number price throws here, because this branch has no try/catch.
                    // The listing state is reset, the request sent, and the first answer awaited:
                    // a listed item closes the dialog, an error is reported to the caller.
                    viewModel.metaShopsSelling.value = UnspecifiedError()
                    viewModel.getMetaShopsSelling(MetaShopRequestDTO(amountInput.text.toString().toDouble(), itemId))
                    MediaUtils.launchMain {
                        // first suspends until metaShopsSellingAlias emits a value that is not an
                        // UnspecifiedError, and returns that value.
                        val response = viewModel.metaShopsSellingAlias.first { it !is UnspecifiedError }
                        // The loader is hidden for every outcome, before the listener is told the
                        // result.
                        layout?.let { ViewUtils.hideLoader(it) }
                        when (response) {
                            is DataError -> {
                                // Only a DataError counts as success: its data goes to onSuccess
                                // and the dialog closes. On any failure the dialog stays open.
                                dialogListener.onSuccess(response.data)
                                dialog.dismiss()
                            }
                            is MessageError -> dialogListener.onFailure(response.message)
                            else -> dialogListener.onFailure()
                        }
                    }
                } else {
                    var message = ""
                    if (context != null) {
                        message = localizedString(context, R.string.min_sell_price_error)
                    }
                    // With a null context an empty message is passed on.
                    org.jalnefen.inputmethod.payboard.utils.merged.h_2.h0(context, message)
                }
            }
        }
    }

    /**
     * Reads a string from the application's string map, falling back to the bundled resource.
     * Returns an empty string when the application does not provide a string map.
     */
    private fun localizedString(context: Context, resId: Int): String {
        var message = ""
        val applicationContext = context.applicationContext
        // Only a PayBoardIndicApplication provides the string map.
        if (applicationContext != null && applicationContext is PayBoardIndicApplication) {
            // The string is looked up by the resource's entry name; when languageStrings has no
            // such key, the bundled resource text is used.
            message = (applicationContext as PayBoardIndicApplication)
                .languageStrings[applicationContext.resources.getResourceEntryName(resId)]
                ?: context.resources.getString(resId)
        }
        // Literal backslash-n pairs in stored strings become real line breaks.
        return message.replace("\\n", "\n")
    }
}
