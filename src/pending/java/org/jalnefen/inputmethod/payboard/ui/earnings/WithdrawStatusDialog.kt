/*
 * Shows a bottom sheet with the status of one withdrawal and lets the user retry it. When the view
 * is created, it reads the transaction id and wallet type from the arguments. If the id is missing
 * it shows a toast and stops; otherwise it shows a spinner and sends a status request whose
 * WithdrawStatusCallback is given this dialog. A retry turns the withdrawal id and token into
 * JSON, AES-encrypts it and sends it with a RetryWithdrawCallback, and retryApiInProgress keeps a
 * second retry from starting. sendBroadcast reports an outcome with the wallet type to local
 * receivers and closes the sheet.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.AesKeysModel
import com.elrevik.common.models.EncModel
import com.elrevik.common.models.RetryWithdrawRequestDto

import common.security.crypto.aes.utils.AesCryptoUtils
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import org.jalnefen.inputmethod.payboard.rest.ApiService
import common.core.data.utils.AesKeysProvider
import common.core.data.utils.LocalizationUtils

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.customwidgets.RoundedCornerBottomSheet

import unnamed.WithdrawStatusClickListener

import app.payboard.ui.earnings.withdraw.callbacks.RetryWithdrawCallback
import app.payboard.ui.earnings.withdraw.callbacks.SnackBarActionListener
import app.payboard.ui.earnings.withdraw.callbacks.WithdrawStatusCallback
import app.payboard.ui.earnings.utils.SnackBarUtils

class WithdrawStatusDialog : RoundedCornerBottomSheet() {

    /**
     * Stays -1 unless the arguments supply an id, and onViewCreated treats any negative value as
     * missing.
     */
    var transactionIdentifier = -1L
    /**
     * Goes out unchanged in the REFRESH_WALLET broadcast, so it stays -1 if the arguments had no
     * WALLET_TYPE.
     */
    private var walletType = -1
    /**
     * Only ever set to true in this class, so once a retry is sent, later calls to
     * apiRetryWithdraw return at once unless other code clears the flag.
     */
    var retryApiInProgress: Boolean = false

    fun apiRetryWithdraw(withdrawalId: Long, userResponseToken: String?) {
        // Returns quietly when the fragment is detached, because the API client needs the
        // activity, or when a retry is already pending.
        if (activity == null || retryApiInProgress) {
            return
        } else {
            retryApiInProgress = true
            val retryWithdrawRequestDto = RetryWithdrawRequestDto().apply {
                authToken = userResponseToken
                this.withdrawalId = withdrawalId
            }

            // The JSON is encrypted with the key, IV and cipher name from the provider, and only
            // the ciphertext is sent, wrapped in EncModel.
            val retryPayload = Gson().toJson(retryWithdrawRequestDto, RetryWithdrawRequestDto::class.java)
            val base64Key: AesKeysModel = AesKeysProvider.getInstance().getAesKeys(PayBoardIndicApplication.getAppContext())
            val encryptedPayLoad = AesCryptoUtils.encrypt(base64Key.aES_KEY, base64Key.iNIT_VECTOR, base64Key.cIPHER, retryPayload)

            ApiClient.getClient(activity).create(ApiService::class.java).retryWithdraw(EncModel(encryptedPayLoad)).enqueue(RetryWithdrawCallback(this))
        }
    }

    fun showSnackBar(msgForSnackBar: String) {
        activity?.let {
            SnackBarUtils.showSnackBar(it, msgForSnackBar,null,SnackBarActionListener(this))
        }
    }

    /**
     * The retry label and its spinner are always set to opposite states, so exactly one of them is
     * shown.
     */
    fun showRetryTV(show:Boolean){
        if (show) {
            view?.findViewById<TextViewLocalized>(R.id.tv_retry)?.visibility = View.VISIBLE
            view?.findViewById<ProgressBar>(R.id.progress_bar_retry)?.visibility = View.GONE
        } else {
            view?.findViewById<TextViewLocalized>(R.id.tv_retry)?.visibility = View.GONE
            view?.findViewById<ProgressBar>(R.id.progress_bar_retry)?.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_withdraw_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mRecyclerView = view.findViewById<RecyclerView>(R.id.recycleViewStatus)
        mRecyclerView?.layoutManager = LinearLayoutManager(activity)
        // INVISIBLE keeps the divider's space in the layout, while GONE on the retry button
        // removes it from the layout.
        view.findViewById<View>(R.id.divider_for_retry)?.visibility = View.INVISIBLE
        view.findViewById<RelativeLayout>(R.id.btn_retry)?.visibility = View.GONE
        // One listener class serves both buttons; the index selects the action
        view.findViewById<TextViewLocalized>(R.id.tv_retry)?.setOnClickListener(WithdrawStatusClickListener(0, this))

        view.findViewById<ImageView>(R.id.image_toggle)?.setOnClickListener(WithdrawStatusClickListener(1, this))

        // A key is read only if it is present, so a missing key leaves the field at its default.
        arguments?.let {
                if(it.containsKey("TRANSACTION_IDENTIFIER"))
                    transactionIdentifier = it.getLong("TRANSACTION_IDENTIFIER",-1L)
                if(it.containsKey("WALLET_TYPE"))
                    walletType = it.getInt("WALLET_TYPE", -1)
        }

        // For example, with no TRANSACTION_IDENTIFIER the id stays -1, so the toast appears, no
        // request is sent and the progress bar stays hidden.
        if (transactionIdentifier < 0) {
            Toast.makeText(activity,
                    LocalizationUtils.instance.getLocalizedString(activity, com.money91.R.string.no_transaction_id), Toast.LENGTH_SHORT).show()
            return
        }

        if (activity != null) {
            view.findViewById<ProgressBar>(R.id.progressStatus)?.visibility = View.VISIBLE

            ApiClient.getClient(activity).create(ApiService::class.java).getWithdrawStatus(transactionIdentifier)
                .enqueue(WithdrawStatusCallback(this))
        }
    }

    fun sendBroadcast(msg: String) {
        LocalBroadcastManager.getInstance(PayBoardIndicApplication.getAppContext()).sendBroadcast(Intent(
                "REFRESH_WALLET"
        ).putExtra("WALLET_TYPE",walletType).putExtra("RETRY_RESULT_MSG", msg))
        // dismissAllowingStateLoss does not throw if the fragment's state has already been saved,
        // which can be the case by the time a network reply arrives.
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet's size can only be changed after the dialog is shown, which is why this is
        // done in a show listener.
        dialog.setOnShowListener(BottomSheetShowListener)
        return dialog
    }

    /**
     * Has no state, so one instance is shared by every dialog.
     */
    internal object BottomSheetShowListener : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface) {
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(com.money91.R.id.design_bottom_sheet)
            // The !! throws if the dialog has no bottom-sheet container view.
            val mBehavior = BottomSheetBehavior.from<View>(bottomSheet!!)
            mBehavior.state=BottomSheetBehavior.STATE_EXPANDED
            // Skipping the collapsed state means a swipe down goes straight from expanded to
            // hidden, which isHideable allows.
            BottomSheetBehavior.from(bottomSheet).skipCollapsed=true
            BottomSheetBehavior.from(bottomSheet).isHideable=true
        }
    }

}
