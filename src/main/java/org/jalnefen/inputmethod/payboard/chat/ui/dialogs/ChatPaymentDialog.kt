/*
 * Shows a full-screen dialog that sends a chosen coin amount to one or more chat members, or sends
 * a payment request when isPaymentRequest is set. Its public fields are read in onViewCreated and
 * sendTransfers, so callers set them before the dialog is shown. onViewCreated fills the recipient
 * list and loads coin details over the network. When a transfer response and id are given, it also
 * fills and locks the amount and about fields. Pressing the send view checks the amount, shows a
 * progress overlay and, after DELAY_POPUP, calls sendTransfers, which enqueues one request per
 * member and closes the dialog at once, leaving results to the per-coin callbacks.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import com.google.firebase.database.DatabaseReference

import app.support.SearchTextWatcher
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.money91.R
import com.elrevik.common.models.chat.model.CoinType
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.TransferCoinResponce
import com.elrevik.common.models.chat.model.TransferM91RewardRequest
import com.elrevik.common.models.chat.model.TransferOtherCoinRequest
import com.elrevik.common.models.chat.model.TransferRoviTokensRequest
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.AppConstants
import app.lockscreen.TaggedCallback
import network.RetrofitProvider
import resources.ResourceUtils
import chat.ui.adapters.ConnectionAdapter
import app.callbacks2.TaskDispatcher
import ti.FontManager
import java.util.ArrayList
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment
import org.jalnefen.inputmethod.payboard.firebasechat.CoinTransferCallback
import org.jalnefen.inputmethod.payboard.firebasechat.M91RewardTransferCallback
import org.jalnefen.inputmethod.payboard.firebasechat.RoviTokenTransferCallback
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.DialogUtils

class ChatPaymentDialog : DialogFragment() {
    companion object{
        /** The pause between showing the progress overlay and sending the transfers. */
        const val DELAY_POPUP = 300L

        /**
         * Reads the amount and optional about text from the dialog's fields, then enqueues one
         * transfer per member of memberList. Each member gets the whole amount, not a share of it:
         * with two members and 10 entered, each is sent 10. coinSymbol picks the call: ROVI_91 and
         * M_REWARD each have their own request, API call and callback, and any other symbol goes
         * through transferCoins, which is also passed note and reference.
         */
        @JvmStatic
        fun sendTransfers(dialog: ChatPaymentDialog, isPaymentRequest: Boolean) {
            var textAmount = 0.0
            var textAbout :String?= null
            try {
                textAmount =
                    dialog.binding?.barVisualizerRecording?.text.toString().toDouble()
            }catch (e : java.lang.Exception){
                // an unparsable amount is sent as 0
            }
            // The about text is read only when the field's text is non-null; otherwise textAbout
            // stays null and the callbacks receive null.
            if (dialog.binding?.barVisualizerRecorded?.text?.length != null) {
                textAbout = dialog.binding?.barVisualizerRecorded?.text?.toString()?.trim()
            }
            val type =CoinType.ROVI_91

            if (dialog.coinSymbol == type.coinType || dialog.coinSymbol == CoinType.M_REWARD.coinType) {

                // With a null context no request is sent, but the dialog is still dismissed below.
                dialog.context?.let {
                    for (model in dialog.memberList) {
                        // The network is checked again for each member, so a member reached while
                        // offline gets no request and no retry here.
                        if (AppUtils.isNetworkAvailable(it)) {
                            if (dialog.coinSymbol == type.coinType) {
                                val request = TransferRoviTokensRequest()
                                request.toXAuthId = model.xmppUserId
                                request.roviTokens = textAmount

                                RetrofitProvider.getInstance(it).create(
                                    PayBoardApi::class.java
                                ).transferRoviTokens(request)
                                    .enqueue(
                                        RoviTokenTransferCallback(isPaymentRequest, dialog.transferId, dialog.channelName, dialog.chatChannel, dialog.chatType, dialog.connectionData, dialog.channelId, it, request, textAmount, dialog.coinSymbol, model, textAbout)
                                    )
                            } else if (dialog.coinSymbol == CoinType.M_REWARD.coinType) {
                                val request = TransferM91RewardRequest()
                                request.toXAuthId = model.xmppUserId
                                request.m91Rewards = textAmount

                                RetrofitProvider.getInstance(it).create(
                                    PayBoardApi::class.java
                                ).transferRewards(request)
                                    .enqueue(
                                        M91RewardTransferCallback(isPaymentRequest, dialog.transferId, dialog.channelName, dialog.chatChannel, dialog.chatType, dialog.connectionData, dialog.channelId, it, request, textAmount, dialog.coinSymbol, model, textAbout)
                                    )
                            }

                        }
                    }
                }
            } else {
                dialog.context?.let {
                    for (model in dialog.memberList) {
                        if (AppUtils.isNetworkAvailable(it)) {
                            val request = TransferOtherCoinRequest(
                                model.xmppUserId,
                                textAmount,
                                dialog.coinSymbol
                            )

                            RetrofitProvider.getInstance(it).create(PayBoardApi::class.java)
                                .transferCoins(request).enqueue(
                                    CoinTransferCallback(isPaymentRequest, dialog.transferId, dialog.channelName, dialog.chatChannel, dialog.chatType, dialog.connectionData, dialog.channelId,
                                        request, it, textAmount, dialog.coinSymbol, model, textAbout, dialog.note, dialog.reference )
                                )
                        }
                    }
                }
            }

            // Runs right after the requests are enqueued and does not wait for replies. Each
            // callback was given the channel, chat and member data it needs, so replies are
            // handled after the dialog is gone.
            dialog.dismiss()
        }
    }

    @JvmField
    var amount = 0.0
    @JvmField
    var balance = 0.0
    /**
     * Recipients; more than one entry also makes the recordingTime view visible.
     */
    @JvmField
    var memberList = ArrayList<ConnectionData>()
    /**
     * Compared against the ROVI_91 and M_REWARD coin codes to choose the API call, icon, label and
     * info request; any other value is sent to getCryptoCoinList as a coin symbol.
     */
    @JvmField
    var coinSymbol = ""
    /** Display name and icon of the chosen coin, filled in when its details arrive (CoinInfoCallback). */
    @JvmField
    var coinName: String? = null
    @JvmField
    var coinIcon: String? = null
    /**
     * These chat fields are passed unchanged to every transfer callback. note and reference are
     * used only for coins other than ROVI_91 and M_REWARD.
     */
    var channelName = ""
    var chatType = ChatFragment.ChatType.OTHER_CHAT
    var chatChannel : DatabaseReference? = null
    var connectionData: ConnectionData? = null
    var channelId : Long = 0
    var note :String = ""
    var reference :String = ""

    /**
     * When both this and transferId are set, onViewCreated fills and locks the amount and about
     * fields from it; transferId also goes to every transfer callback.
     */
    var transferCoinResponse: TransferCoinResponce? = null
    var transferId: String? = null

    @JvmField
    var binding: ChatPaymentBinding? = null

    /**
     * Registered in onViewCreated; its result goes to TaskDispatcher with mode 0.
     */
    @JvmField
    var securityLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Chooses the send button label and is passed to each transfer callback.
     */
    @JvmField
    var isPaymentRequest = false

    /**
     * If both keyguard checks pass, the credential confirmation screen is launched through the
     * given launcher, with an empty title and no description. If the keyguard is not secure, a
     * dialog asks the user to set a device lock and reports to TaggedCallback mode 1. If the
     * keyguard is secure but isDeviceSecure is false, nothing is launched or shown.
     */
    fun checkDeviceSecurity(launcher: ActivityResultLauncher<Intent>) {
        val km: KeyguardManager =
            activity?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val isSecure = km.isKeyguardSecure
        if (isSecure) {
            val isDeviceSecure = km.isDeviceSecure
            if (isDeviceSecure) {
                val intent: Intent =
                    km.createConfirmDeviceCredentialIntent(
                        "",
                        null
                    )
                launcher.launch(intent)
            }
        } else {
            DialogUtils.showSecurityShieldDialog(
                activity,
                ResourceUtils.getString(R.string.enable_security, context),
                ResourceUtils.getString(R.string.security_title, context),
                ResourceUtils.getString(R.string.set_device_lock, context),
                AppConstants.ResultType.SECURITY,
                TaggedCallback(this, 1)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the view returned is the binding's rootContainer.
        layoutInflater.inflate(R.layout.dialog_chat_payment, null, false).apply {
            binding = ChatPaymentBinding.bind(this)
            return binding!!.rootContainer
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The dialog window only exists by onStart, so its size and status bar colour are set
            // here. The system-bar flag is needed for statusBarColor to have any effect.
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity?.let { context ->
                it.window?.statusBarColor = ContextCompat.getColor(context, R.color.gray_24)
            }

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PayBoardIndicApplication.logFirebaseEvent("SHOW_USERLIST_PAYMENT")

        // btnPlayPauseAudio is the horizontal recipient list, filled by the ConnectionAdapter
        // below.
        binding?.btnPlayPauseAudio?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // The label differs for a payment request and a plain payment.
        if (isPaymentRequest) binding?.recordingTimeLabel?.text = paymentText(
            R.string.pay_request_btn2
        ) else
            binding?.recordingTimeLabel?.text = paymentText(R.string.pay_btn)
        // The adapter is null when there is no context, which leaves the list empty.
        val adapter = context?.let { ConnectionAdapter(it, memberList, false, FontManager(0)) }
        binding?.btnPlayPauseAudio?.adapter = adapter
        binding?.btnDeleteAudio?.setOnClickListener {
            dismiss()
        }
        val type = CoinType.ROVI_91
        // For ROVI_91 and M_REWARD only the wallet income is requested (CoinInfoCallback mode 1);
        // their icon and label are set locally below.
        if (coinSymbol == type.coinType || coinSymbol == CoinType.M_REWARD.coinType) {
            if (AppUtils.isNetworkAvailable(context)) {
                RetrofitProvider.getInstance(context)
                    .create(PayBoardApi::class.java)
                    .fetchExternalUrl("PayBoard/rest/user/get-user-wallet-income-for-m91-home")
                    .enqueue(
                        CoinInfoCallback(
                            this,
                            1
                        )
                    )
            }
        }

        // Both values must be present. Once they are, the two fields are locked even when a zero
        // coin or empty about leaves them blank.
        if(transferCoinResponse != null && transferId != null){

            if (transferCoinResponse?.coin != 0.0){
                binding?.barVisualizerRecording?.setText(transferCoinResponse?.coin?.let { AppUtils.formatDouble(it) }.toString(), TextView.BufferType.EDITABLE)
            }
            binding?.barVisualizerRecording?.isEnabled = false
            // Clearing the key listener stops typing into the field as well as disabling it.
            binding?.barVisualizerRecording?.keyListener = null

            if (!transferCoinResponse?.about.isNullOrEmpty()){
                binding?.barVisualizerRecorded?.setText(transferCoinResponse?.about.toString(), TextView.BufferType.EDITABLE)
            }

            binding?.barVisualizerRecorded?.isEnabled = false
            binding?.barVisualizerRecorded?.keyListener = null
        }

        if (coinSymbol == type.coinType) {
            binding?.btnSendAudio?.setImageResource(R.drawable.r_91_small)
            binding?.seekBar?.text = paymentText(R.string.rtoken)
        } else if (coinSymbol == CoinType.M_REWARD.coinType) {
            binding?.btnSendAudio?.setImageResource(R.drawable.m_91_small)
            binding?.seekBar?.text = paymentText(R.string.mcoin)
        } else {
            // For other coins the icon and label come from the coin list reply (CoinInfoCallback
            // mode 0). The progress overlay is shown only when the request is actually sent.
            if (AppUtils.isNetworkAvailable(context)) {
                binding?.rootLayout?.let { ViewUtils.showProgressBar(it) }
                RetrofitProvider.getInstance(context).create(
                    PayBoardApi::class.java
                ).getCryptoCoinList(coinSymbol).enqueue(
                    CoinInfoCallback(
                        this,
                        0
                    )
                )
            }
        }

        // The extra view is shown only when the payment goes to several members.
        if (memberList.size > 1){
            binding?.recordingTime?.visibility = View.VISIBLE
        }else{
            binding?.recordingTime?.visibility = View.GONE
        }
        // Focus moves to the amount field before showSoftInput, so the keyboard opens on it.
        binding?.barVisualizerRecording?.requestFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding?.barVisualizerRecording, InputMethodManager.SHOW_IMPLICIT)

        binding?.barVisualizerRecording?.addTextChangedListener(SearchTextWatcher(this, 2))
        securityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),

            TaskDispatcher(this, 0) as ActivityResultCallback<ActivityResult>)
        // Handles the send view in both modes. The amount must parse as a Double; otherwise the
        // amount field is refocused and nothing is sent.
        binding?.recordedTimeLabel?.setOnClickListener {
            if (!isPaymentRequest) {
                try {
                    val amount = binding?.barVisualizerRecording?.text.toString().toDouble()
                    if (memberList.size > 1) {
                        var amount = AppUtils.formatDouble(amount / memberList.size).toDouble()
                        amount = AppUtils.formatDouble(amount).toDouble()
                    }

                } catch (e: Exception) {
                    binding?.barVisualizerRecording?.requestFocus()
                    return@setOnClickListener
                }
                // When offline nothing happens: no overlay, no transfer, and the dialog stays
                // open.
                if (AppUtils.isNetworkAvailable(context)) {
                    binding?.rootLayout?.let { ViewUtils.showProgressBar(it) }
                    // The send is posted to the main looper after DELAY_POPUP, so the overlay is
                    // drawn before sendTransfers runs.
                    Handler(Looper.getMainLooper()).postDelayed({
                        sendTransfers(this, isPaymentRequest)
                    }, DELAY_POPUP)

                }
            } else {
                // A payment request uses the same amount check, with no per-member calculation.
                try {
                    val amount = binding?.barVisualizerRecording?.text.toString().toDouble()

                }catch (e : java.lang.Exception){
                    binding?.barVisualizerRecording?.requestFocus()
                    return@setOnClickListener
                }
                // As for a payment, an offline tap leaves the dialog open with nothing sent.
                if (AppUtils.isNetworkAvailable(context)){
                    binding?.rootLayout?.let { ViewUtils.showProgressBar(it) }
                    Handler(Looper.getMainLooper()).postDelayed({
                        sendTransfers(this, isPaymentRequest)
                    }, DELAY_POPUP)

                }}

        }
    }

    /** A localized string of the app's language (downloaded strings first, then the resource). */
    private fun paymentText(resId: Int): String =
        context?.let { ResourceUtils.getString(resId, it) } ?: ""
}
