/*
 * Receives KYC records while coins are being sent to a chat contact, and decides whether the coin
 * dialog may open. Only the first record is checked, and only when its x_auth_id equals the
 * xmppUserId of the first chat marker. An incomplete status shows a warning dialog. A completed
 * status caches the user in kycUserDao and then calls showCoinDialog. Null or empty lists,
 * mismatched ids, other statuses and failures change nothing.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.appdb.entities.KYCUsersEntity
import com.elrevik.common.models.KYCData
import com.elrevik.common.models.chat.model.ChatMarker
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.KYCStatus
import com.elrevik.common.utils.AppConstants
import resources.ResourceUtils
import org.jalnefen.inputmethod.payboard.adda91.AddaCallback
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import org.jalnefen.inputmethod.payboard.utils.KycCallback

class KycCheckCallback(val chatMarkers : ArrayList<ChatMarker>, val chatFragment: ChatFragment, val clearSelection: Boolean) : KycCallback {
    override fun onKycLoaded(kycList: List<KYCData>?) {
        if(kycList != null && kycList.isNotEmpty()){
            // This needs a non-empty chatMarkers whose first element is a ConnectionData.
            if((chatMarkers[0] as ConnectionData).xmppUserId == kycList[0]!!.x_auth_id){

                val isKycIncomplete = kycList[0]!!.kyc_status == KYCStatus.INCOMPLETE.getStatus()
                if (isKycIncomplete) {
                    DialogUtils.showGiftingSuccessDialog(
                        chatFragment.activity,
                        chatFragment.activity?.let { ResourceUtils.getString(R.string.receiver_user_kyc_error, it) },
                        AppConstants.ResultType.WARNING, AddaCallback(2, chatFragment, chatMarkers))
                }
                else if (kycList[0]!!.kyc_status == KYCStatus.COMPLETED.getStatus()) {
                    val database =  chatFragment.context?.let { AppDB.getInstance(it).kycUserDao() }
                    database?.insertAllKycUsers(
                        KYCUsersEntity().apply {
                            // The cached row is keyed by the recipient's id and stores a KYC flag
                            // of true.
                            setXmppUserId(kycList[0]!!.x_auth_id)
                            setKYCStatus(true)
                        })
                    chatFragment.showCoinDialog(chatMarkers, clearSelection)
                }
            }
        }
    }

    /**
     * A failed lookup shows nothing and does not open the coin dialog.
     */
    override fun onKycFailed() {
    }


}
