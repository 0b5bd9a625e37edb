/*
 * Completes three kinds of server requests through one ResultCallback2, picking the branch by
 * kind: 0 closes a rating dialog, 1 walks contact batches, and any other value stores a server
 * date string. Each branch casts payload unchecked, so it must be the type its kind expects or a
 * ClassCastException is thrown. For kind 1 this same handler is passed back to
 * AppUtils.checkContactsOnServer, so every success starts the next batch.
 */
package org.jalnefen.inputmethod.payboard.utils

import android.view.View
import app.receiver.ResultCallback2
import com.elrevik.common.models.PhoneContact as Contact
import com.elrevik.common.utils.UserPrefs
import kotlin.jvm.internal.Ref
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class CallbackHandler(
    val payload: Any?,
    val kind: Int,
) : ResultCallback2 {

    override fun onSuccess(response: Any?) {
        when (kind) {
            0 -> {
                val listener = payload as RatingSubmitListener
                listener.dialog.dismiss()
                listener.progressBar.visibility = View.GONE
            }

            1 -> {
                val outer = payload as List<List<Contact>>
                // One batch is sent per success, using the shared AppUtils.contactSyncBatch index.
                // With 3 batches and the index at 0: 3 > 1 sends outer[1], 3 > 2 sends outer[2],
                // then 3 > 3 fails and the broadcast and timestamp end the sync.
                if (outer.size > AppUtils.contactSyncBatch + 1) {
                    AppUtils.contactSyncBatch = AppUtils.contactSyncBatch + 1
                    AppUtils.checkContactsOnServer(outer[AppUtils.contactSyncBatch], this)
                } else {
                    PayBoardIndicApplication.getInstance()
                        .sendBroadcast(com.fasterxml.jackson.databind.node.b_2.a("com.chat.action_contact_sync"))
                    UserPrefs.saveLongPref(
                        PayBoardIndicApplication.getInstance(),
                        "CONTACTS_DOWNLOADED_TIME_STAMP",
                        System.currentTimeMillis()
                    )
                }
            }

            else -> {
                // The response is written into the ref's element, so any holder of the ref sees
                // it, and it is saved with its sync time.
                val ref = payload as Ref.ObjectRef<String>
                ref.element = response as String
                UserPrefs.saveLongPref(
                    PayBoardIndicApplication.getInstance(),
                    "LAST_TIME_CURRENT_TIME_SYNCED_FROM_SERVER",
                    System.currentTimeMillis()
                )
                UserPrefs.savePrefValue(
                    PayBoardIndicApplication.getInstance(),
                    "FORMATTED_DATE_SYNCED_FROM_SERVER",
                    ref.element
                )
            }
        }
    }

    override fun onFailure() {
        when (kind) {
            0 -> {
                val listener = payload as RatingSubmitListener
                listener.progressBar.visibility = View.GONE
                listener.submitButton.visibility = View.VISIBLE
            }

            1 -> {
                // The download time is reset to 0; kinds other than 0 and 1 do nothing on failure.
                UserPrefs.saveLongPref(
                    PayBoardIndicApplication.getInstance(),
                    "CONTACTS_DOWNLOADED_TIME_STAMP",
                    0L
                )
            }
        }
    }
}
