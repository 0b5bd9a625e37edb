package app.callbacks2

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.receiver.ResultCallback2
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.models.OrderDTO
import com.elrevik.common.models.PreSellResponseDTO
import com.elrevik.common.models.kyc.SupportedDocumentDTO
import com.elrevik.common.models.chat.model.ConnectedUsersXmppIds
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.wallet.WalletHistoryType
import com.elrevik.common.models.withdraw_models.AuthenticateResponse
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.AppConstants
import com.elrevik.common.utils.UserPrefs
import listeners.ConnectionStateListener
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ApiCallback
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.ChatPaymentDialog
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity
import org.jalnefen.inputmethod.payboard.ui.dashboard.NavDrawerToggle
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.ui.earnings.BurnM91RewardFragment
import org.jalnefen.inputmethod.payboard.ui.earnings.EarningsFragment
import org.jalnefen.inputmethod.payboard.ui.earnings.KycSubmittedFragment
import org.jalnefen.inputmethod.payboard.ui.earnings.LoadWalletGenericWebViewActivity
import org.jalnefen.inputmethod.payboard.ui.earnings.PreSaleFragment
import org.jalnefen.inputmethod.payboard.ui.earnings.EarningsActionCallback
import org.jalnefen.inputmethod.payboard.ui.earnings.WalletsFragment
import org.jalnefen.inputmethod.payboard.ui.earnings.WithdrawActivity
import org.jalnefen.inputmethod.payboard.ui.earnings.WithdrawFragment2
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import com.elrevik.common.utils.CommonUtils
import org.jalnefen.inputmethod.payboard.utils.DialogButtonListener
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import resources.ResourceUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * Shared callback object; [kind] selects which behaviour each callback runs and [target] holds the
 * object that behaviour works on.
 *
 * As a retrofit callback: 0 burn rewards (BurnM91RewardFragment), 1 exchange options
 * (ResultCallback2), 2 KYC upload (KycSubmittedFragment), 3 wallet load order status
 * (LoadWalletGenericWebViewActivity), 4 pre-sale purchase (PreSaleFragment), 5 supported KYC
 * documents (EarningsFragment), 6 wallet tab headers (WalletsFragment), any other value the
 * transaction password check (WithdrawFragment2).
 * As an activity result callback (kind 0): the device credential check of ChatPaymentDialog.
 * As a ResultCallback2 (kind 0): the dashboard data refresh of NavDrawerToggle.
 * Kind 23 is the connection state registry shared through [register].
 */
class TaskDispatcher : Callback<ResponseBody>, ActivityResultCallback<ActivityResult>, ResultCallback2 {

    @JvmField
    var kind: Int = 0

    @JvmField
    var target: Any? = null

    /** Kind 23 only: the registered connection state listeners, keyed by the registering class. */
    @JvmField
    val listeners: HashMap<String?, ConnectionStateListener?> = HashMap()

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Tells every listener whether the network is up and, when it is, reloads the connection list;
     * its answer reaches the listeners through ApiCallback (index 2).
     */
    fun notifyConnectionState(z: Boolean) {
        if (AppUtils.isNetworkAvailable(PayBoardIndicApplication.getInstance())) {
            for (str in listeners.keys) {
                listeners[str]?.onNetworkAvailable()
            }
            val app = PayBoardIndicApplication.getInstance()
            ApiClient.getClient(app).create(PayBoardApi::class.java).getChatConnections()
                .enqueue(ApiCallback(2, z, this))
        } else {
            for (str2 in listeners.keys) {
                listeners[str2]?.onNetworkLost()
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // -1 is Activity.RESULT_OK. Any other result code does nothing.
        if (result.resultCode == -1) {
            val dialog = target as ChatPaymentDialog
            // A payment request is sent at once; a transfer needs the network.
            if (dialog.isPaymentRequest || AppUtils.isNetworkAvailable(PayBoardIndicApplication.getInstance())) {
                ChatPaymentDialog.sendTransfers(dialog, dialog.isPaymentRequest)
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        when (kind) {
            0 -> {
                // The flag is set again even when the fragment is detached, so the next tap is
                // accepted.
                val fragment = target as BurnM91RewardFragment
                fragment.isFirstLoad = true
                if (fragment.activity != null) {
                    ViewUtils.hide(fragment.binding.rlProgressBar)
                    Toast.makeText(fragment.activity, message(fragment.context, R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                (target as ResultCallback2).onFailure()
            }
            2 -> {
                val fragment = target as KycSubmittedFragment
                if (fragment.activity != null) {
                    fragment.progressBarLayout?.visibility = View.GONE
                    fragment.showRetryState(fragment, message(fragment.activity, R.string.something_went_wrong), true)
                }
            }
            3 -> {
                LoadWalletGenericWebViewActivity.showResultMessage(target as LoadWalletGenericWebViewActivity, null, AppConstants.ResultType.FAIL)
            }
            4 -> {
                val fragment = target as PreSaleFragment
                fragment.isActive = true
                if (fragment.activity != null) {
                    ViewUtils.hide(fragment.binding.rootPanel)
                    Toast.makeText(fragment.activity, message(fragment.context, R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            }
            5 -> {
                val fragment = target as EarningsFragment
                if (fragment.activity != null) {
                    fragment.showErrorView()
                }
            }
            6 -> {
                val fragment = target as WalletsFragment
                if (fragment.activity != null) {
                    fragment.progressBarLayout?.visibility = View.GONE
                    AppUtils.hideKeyboard(fragment.activity)
                    WalletsFragment.showError(fragment, message(fragment.activity, R.string.oops_something_went_wrong))
                }
            }
            else -> {
                val fragment = target as WithdrawFragment2
                if (fragment.activity != null) {
                    fragment.progressLayout.visibility = View.GONE
                    fragment.showError(message(fragment.activity, R.string.something_went_wrong), true)
                }
            }
        }
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        when (kind) {
            0 -> {
                val fragment = target as BurnM91RewardFragment
                fragment.isFirstLoad = true
                if (fragment.activity != null) {
                    ViewUtils.hide(fragment.binding.rlProgressBar)
                    val body = response.body()
                    // A body with status 200 is treated as success. Status 400 shows the server's
                    // message in a dialog, and other error codes go through the shared API error
                    // handler.
                    if (body != null && response.code() == 200) {
                        PayBoardIndicApplication.trackEvent("BURNED_M91_REWARD")
                        Toast.makeText(fragment.activity, message(fragment.context, R.string.burn_rewards), Toast.LENGTH_SHORT).show()
                        try {
                            fragment.activity?.onBackPressed()
                        } catch (e: Exception) {
                            e.message
                        }
                    } else if (response.errorBody() != null) {
                        if (response.code() == 400) {
                            DialogUtils.showAlertDialog(fragment.activity, null, CommonUtils.getErrorMsg(fragment.activity, response))
                        } else {
                            CommonUtils.showApiError(fragment.activity, response)
                        }
                    }
                }
            }
            1 -> {
                val responseBody = response.body()
                try {
                    if (responseBody != null) {
                        val jsonObject = Gson().fromJson(responseBody.string(), JsonObject::class.java)
                        // Only a response with a "data" field is stored. Its JSON text is kept
                        // under "exchange_options" in the user preferences file.
                        if (jsonObject.has("data")) {
                            val editor = PayBoardIndicApplication.getInstance()
                                .getSharedPreferences("pay_board_user_data", 0).edit()
                            editor.putString("exchange_options", jsonObject.get("data").toString())
                            editor.apply()
                            (target as ResultCallback2).onSuccess()
                        } else {
                            (target as ResultCallback2).onFailure()
                        }
                    } else {
                        (target as ResultCallback2).onFailure()
                    }
                } catch (e: Exception) {
                    (target as ResultCallback2).onFailure()
                }
            }
            2 -> {
                val fragment = target as KycSubmittedFragment
                if (fragment.activity != null) {
                    fragment.progressBarLayout?.visibility = View.GONE
                    try {
                        if (response.body() != null) {
                            PayBoardIndicApplication.trackEvent("kyc_upload_api_success")
                            val animationView: LottieAnimationView? = fragment.binding?.animationView
                            animationView?.visibility = View.VISIBLE
                            animationView?.playAnimation()
                        } else if (response.errorBody() != null) {
                            PayBoardIndicApplication.trackEvent("kyc_upload_api_failed")
                            fragment.showRetryState(fragment, CommonUtils.getErrorMsg(fragment.activity, response), false)
                        } else {
                            fragment.showRetryState(fragment, message(fragment.activity, R.string.something_went_wrong), true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            3 -> {
                val activity = target as LoadWalletGenericWebViewActivity
                try {
                    val body = response.body()
                    if (body != null) {
                        val dto = Gson().fromJson(body.string(), OrderDTO::class.java)
                        val shopping = activity.walletType == WalletHistoryType.SHOPPING.intValue()
                        // Order states without a branch here leave the screen open with no result.
                        when (dto.getOrderState().name) {
                            "PAYMENT_PENDING" -> LoadWalletGenericWebViewActivity.showResultMessage(
                                activity, ResourceUtils.getString(R.string.payment_pending, activity), null
                            )
                            "PAYMENT_FAILURE" -> LoadWalletGenericWebViewActivity.showResultMessage(
                                activity,
                                ResourceUtils.getString(
                                    if (shopping) R.string.shopping_points_failure_msg else R.string.generic_wallet_load_failure_msg,
                                    activity
                                ),
                                AppConstants.ResultType.FAIL
                            )
                            "PAYMENT_SUCCESSFUL" -> {
                                LoadWalletGenericWebViewActivity.showResultMessage(
                                    activity,
                                    ResourceUtils.getString(
                                        if (shopping) R.string.shopping_points_success_msg else R.string.generic_wallet_load_success_msg,
                                        activity
                                    ),
                                    AppConstants.ResultType.SUCCESS
                                )
                                // The wallet balance is refreshed only after a successful load.
                                CommonUtils.refreshWalletBalance(activity, null)
                            }
                            "CANCELLED_BY_USER" -> LoadWalletGenericWebViewActivity.showResultMessage(
                                activity, null, AppConstants.ResultType.FAIL
                            )
                            else -> {
                            }
                        }
                    } else {
                        LoadWalletGenericWebViewActivity.showResultMessage(activity, null, AppConstants.ResultType.FAIL)
                    }
                } catch (e: Exception) {
                    LoadWalletGenericWebViewActivity.showResultMessage(activity, null, AppConstants.ResultType.FAIL)
                }
            }
            4 -> {
                val fragment = target as PreSaleFragment
                fragment.isActive = true
                if (fragment.activity != null) {
                    ViewUtils.hide(fragment.binding.rootPanel)
                    val body = response.body()
                    if (body != null && response.code() == 200) {
                        val dto = Gson().fromJson(body.string(), PreSellResponseDTO::class.java)
                        if (dto?.getData() != null) {
                            (fragment.binding.actionView as EditTextLocalized).setText("")
                            showPreSaleResult(fragment, dto.getData())
                        }
                    } else if (response.errorBody() != null) {
                        CommonUtils.showApiError(fragment.activity, response)
                    }
                }
            }
            5 -> {
                val fragment = target as EarningsFragment
                if (fragment.activity != null) {
                    val body = response.body()
                    try {
                        if (body != null) {
                            // The type token keeps the element type of the supported documents list.
                            val type = object : TypeToken<List<SupportedDocumentDTO>>() {}.type
                            fragment.documentList = Gson().fromJson<List<SupportedDocumentDTO>>(body.string(), type)
                            EarningsFragment.`populateDocumentSpinner$lambda$18`(fragment)
                        } else if (response.errorBody() != null) {
                            fragment.showErrorView()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        fragment.showErrorView()
                    }
                }
            }
            6 -> {
                val fragment = target as WalletsFragment
                if (fragment.activity != null) {
                    fragment.progressBarLayout?.visibility = View.GONE
                    try {
                        if (response.body() != null) {
                            WalletsFragment.setUpTabs(fragment, response)
                        } else {
                            if (response.errorBody() != null) {
                                CommonUtils.showApiError(fragment.activity, response)
                            }
                            WalletsFragment.showError(fragment, message(fragment.activity, R.string.oops_something_went_wrong))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                val fragment = target as WithdrawFragment2
                if (fragment.activity != null) {
                    if (response.body() != null) {
                        try {
                            fragment.authResponse =
                                Gson().fromJson(response.body()!!.string(), AuthenticateResponse::class.java)
                            // The payload's own status field is checked, not the HTTP code. A
                            // value other than 200 leaves the progress view visible.
                            if (fragment.authResponse.getHttpStatus().toInt() == 200) {
                                fragment.progressLayout.visibility = View.GONE
                                // Without a transaction password the withdraw screen moves on to
                                // setting one; with it the withdrawal settings are loaded.
                                if (!fragment.authResponse.isData()) {
                                    (fragment.activity as WithdrawActivity).startWithdrawal(
                                        fragment.authResponse.isData(), 0.0, null, null, "", false, true
                                    )
                                } else {
                                    WithdrawFragment2.fetchWalletBalance(fragment, fragment.authResponse.isData())
                                }
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        fragment.progressLayout.visibility = View.GONE
                        fragment.showError(ResourceUtils.getString(R.string.something_went_wrong, fragment.activity), true)
                    }
                }
            }
        }
    }

    /** Kind 0: the dashboard data was reloaded, so its first row is redrawn. */
    override fun onSuccess() {
        val activity = (target as NavDrawerToggle).activity
        if (activity is DashBoardActivity) {
            activity.drawerAdapter?.notifyItemChanged(0)
        }
    }

    override fun onFailure() {
    }

    companion object {
        @JvmField
        var instance: TaskDispatcher? = null

        /** The string in the app language; an empty string without a context. */
        private fun message(context: android.content.Context?, resId: Int): String =
            if (context == null) "" else ResourceUtils.getString(resId, context)

        /** Shows the pre-sale result dialog with the server's text and a success animation. */
        private fun showPreSaleResult(fragment: PreSaleFragment, data: String?) {
            val activity = fragment.activity ?: return
            val action = EarningsActionCallback(fragment, 1)
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(1)
            dialog.setContentView(R.layout.dialog_pre_sale)
            // Width is MATCH_PARENT and height is WRAP_CONTENT.
            dialog.window!!.setLayout(-1, -2)
            dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
            dialog.show()
            val resultView = dialog.findViewById<LottieAnimationView>(R.id.iv_result)!!
            val goToButton: View = dialog.findViewById<Button>(R.id.goToButton)!!
            dialog.findViewById<TextView>(R.id.descriptionText)!!.text = data
            resultView.setAnimation(R.raw.success)
            resultView.playAnimation()
            goToButton.setOnClickListener(DialogButtonListener(dialog, action, 0))
        }

        /**
         * Brings the local connection tables in line with the server list: existing rows are
         * updated, new connections inserted (logging "PAIR" for small batches), and connections no
         * longer on the server deleted (logging "BreakUP").
         */
        @JvmStatic
        fun handleConnections(
            dispatcher: TaskDispatcher,
            connectedUsers: MutableList<ConnectionData>,
            isNew: Boolean
        ) {
            val app = PayBoardIndicApplication.getInstance()
            val db = AppDB.getInstance(app)
            // get user's connected user list from local DB
            val connectedUserXMPPIds: MutableList<String> = db.connectedUsersXmppIdsDao().getAllConnectionsIds()
            val compareUserXMPPIds = ArrayList<String>()
            compareUserXMPPIds.addAll(connectedUserXMPPIds)
            val connectedUsersFromServerXMPPIds = ArrayList<String>()
            // The sets are compared by XMPP id only.
            for (connectedUser in connectedUsers) {
                connectedUsersFromServerXMPPIds.add(connectedUser.getXmppUserId())
            }
            // remove old connected ids from list
            connectedUserXMPPIds.removeAll(connectedUsersFromServerXMPPIds)
            // What remains in connectedUsersFromServerXMPPIds is the server ids not yet stored
            // locally, meaning new connections.
            connectedUsersFromServerXMPPIds.removeAll(compareUserXMPPIds)
            // After these two removals, compareUserXMPPIds holds ids present both locally and on
            // the server.
            compareUserXMPPIds.removeAll(connectedUsersFromServerXMPPIds)
            compareUserXMPPIds.removeAll(connectedUserXMPPIds)
            val usersToRemove = connectedUsers.listIterator()

            while (usersToRemove.hasNext()) {
                val user = usersToRemove.next()
                // Connections that already exist are dropped from the list after their stored row
                // is updated with the server fields. This leaves only new connections to insert
                // below.
                if (!connectedUsersFromServerXMPPIds.contains(user.getXmppUserId())) {
                    if (compareUserXMPPIds.contains(user.getXmppUserId())) {
                        val connectedUser: ConnectionData? =
                            db.connectionsDataDao().getUsersByXmppId(user.getXmppUserId())
                        if (connectedUser != null) {
                            connectedUser.setImage(user.getImage())
                            connectedUser.setName(user.getName())
                            connectedUser.setShowOnTop(user.isShowOnTop())
                            connectedUser.setChatEnabled(user.isChatEnabled())
                            connectedUser.setMoney91User(user.isMoney91User())
                            connectedUser.setSupportedMediatypes(user.getSupportedMediatypes())
                            connectedUser.setHomeDataActionType(user.getHomeDataActionType())
                            connectedUser.setClickUrl(user.getClickUrl())
                            connectedUser.setEventName(user.getEventName())
                            connectedUser.setAppIconUrl(user.getAppIconUrl())
                            connectedUser.setMiniAppModel(user.getMiniAppModel())
                            connectedUser.setDataMap(user.getDataMap())
                        }
                        db.connectionsDataDao().updateConnection(connectedUser)
                    }
                    usersToRemove.remove()
                }
            }
            // Lists of more than 4 new connections are inserted without a "PAIR" event, so a bulk
            // sync does not log one event per user.
            val logPairs = connectedUsers.size <= 4 && isNew
            for (connectedUser in connectedUsers) {
                val ids = ConnectedUsersXmppIds()
                ids.setXmppUserId(connectedUser.getXmppUserId())
                // The channel id is this device's id, an underscore, and the peer's XMPP id.
                connectedUser.setChannelId(
                    UserPrefs.getNativeUniqueDeviceId(app) + "_" + connectedUser.getXmppUserId()
                )
                db.connectedUsersXmppIdsDao().insertAllConnectionIds(ids)
                db.connectionsDataDao().insertAllConnection(connectedUser)
                if (logPairs) {
                    PayBoardIndicApplication.logFirebaseEvent("PAIR")
                }
            }
            // get break up user's xmpp Ids
            for (breakupId in connectedUserXMPPIds) {
                PayBoardIndicApplication.logFirebaseEvent("BreakUP")
                db.connectionsDataDao().deleteUsersByXmppId(breakupId)
                db.connectedUsersXmppIdsDao().deleteUsersXmppId(breakupId)
            }
        }

        /**
         * All registrations share one lazily created kind 23 instance. A second registration under
         * the same class name replaces the earlier listener.
         */
        @JvmStatic
        fun register(className: String?, task: ConnectionStateListener?): TaskDispatcher? {
            if (instance == null) {
                instance = TaskDispatcher(23)
            }
            instance!!.listeners[className] = task
            return instance
        }
    }
}
