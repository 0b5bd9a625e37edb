/*
 * Receives the KYC records for the connections chosen in ChatSelectMemberDialog and splits those
 * connections into verified and unverified users. The two lists are built by matching xmppUserId
 * between the records and the connections passed in. If any chosen user is unverified, the dialog
 * stays open, shows those users in a horizontal list and keeps the verified list for the
 * share-count button. Otherwise the verified connections go to the dialog's member listener and
 * the dialog closes.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.ui.adapters.ConnectionAdapter
import callbacks.ResultCallback
import com.elrevik.common.appdb.entities.KYCUsersEntity
import com.elrevik.common.models.chat.model.ConnectionData
import ti.FontManager
import org.jalnefen.inputmethod.payboard.ui.dashboard.hide
import org.jalnefen.inputmethod.payboard.ui.dashboard.show
import org.jalnefen.inputmethod.payboard.utils.AppUtils

class MemberListCallback(
    private val dialog: ChatSelectMemberDialog,
    connections: ArrayList<ConnectionData>?
) : ResultCallback {

    private val connections: List<ConnectionData>? = connections

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(o: Any?) {
        (dialog.binding?.lnrComment as View?)?.hide()
        // A null result does nothing further and leaves the dialog open.
        if (o != null) {
            // Split the selected connections by the KYC status of their users
            val users: List<KYCUsersEntity> = o as List<KYCUsersEntity>
            // Each KYC record that fails the check is matched against every connection with the
            // same xmppUserId. If the users are A (not verified) and B (verified) and the
            // connections are cA, cB and cC, this list becomes [cA], the verified list becomes
            // [cB], and cC lands in neither.
            val kycUnSuccessList = users.filter { !it.isKYCStatus }
            val kycUnSuccess: MutableList<ConnectionData> = mutableListOf()
            for (kycUnSuccessUser in kycUnSuccessList) {
                val user =
                    (connections as MutableList<ConnectionData>).filter { it.xmppUserId == kycUnSuccessUser.xmppUserId }
                for (item in user) {
                    kycUnSuccess.add(item)
                }
            }

            val kycSuccessUserList = users.filter { it.isKYCStatus }
            val kycSuccessUser: MutableList<ConnectionData> = mutableListOf()
            for (kycSuccessUserItem in kycSuccessUserList) {
                val user =
                    (connections as MutableList<ConnectionData>).filter { it.xmppUserId == kycSuccessUserItem.xmppUserId }
                for (item in user) {
                    kycSuccessUser.add(item)
                }
            }

            if (kycUnSuccess.isNotEmpty()) {
                dialog.binding?.rlRoot?.show()
                (dialog.binding?.rlRootCopy as RecyclerView?)?.layoutManager =
                    LinearLayoutManager(dialog.activity, LinearLayoutManager.HORIZONTAL, false)
                // When the dialog has no activity, the adapter is null and the list is given no
                // adapter.
                val adapter = dialog.activity?.let {
                    ConnectionAdapter(
                        it,
                        ArrayList(kycUnSuccess),
                        false, FontManager(1)
                    )
                }
                (dialog.binding?.rlRootCopy as RecyclerView?)?.adapter = adapter
                dialog.binding?.ivComment?.setOnClickListener(
                    DialogClickListener(
                        dialog,
                        1
                    )
                )

                // Applies 12 as horizontal padding on the left and right, converted through
                // dimenToPixels with the current display metrics.
                dialog.binding?.tvShareCount?.setPadding(
                    AppUtils.dimenToPixels(dialog.resources.displayMetrics, 12),
                    0,
                    AppUtils.dimenToPixels(dialog.resources.displayMetrics, 12),
                    0
                )
                // Only the verified connections are passed here, so unverified users never reach
                // this click handler.
                dialog.binding?.tvShareCount?.setOnClickListener(
                    com.google.android.material.snackbar.a_2(
                        17,
                        kycSuccessUser,
                        dialog
                    )
                )
            } else {
                dialog.binding?.rlRoot?.hide()
                val listener = dialog.groupMemberListener
                // An empty verified list is still delivered when no record was verified.
                listener?.onMembersSelected(kycSuccessUser)
                dialog.dismiss()
            }
        }
    }

    /**
     * Failure only hides the loading row and leaves the dialog open with no message.
     */
    override fun onFailure() {
        (dialog.binding?.lnrComment as View?)?.hide()
    }
}
