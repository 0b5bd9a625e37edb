package org.jalnefen.inputmethod.payboard.channel

import android.view.View
import com.elrevik.common.custom_views.EditTextLocalized
import com.google.firebase.database.FirebaseDatabase
import com.money91.R

/** ChannelGroupFragment's send button: the typed text goes out as a post (done checks and clears it). */
class SendClickListener(private val fragment: ChannelGroupFragment, private val database: FirebaseDatabase) : View.OnClickListener {
    override fun onClick(v: View?) {
        val text = fragment.view?.findViewById<EditTextLocalized>(R.id.edt_chatscreen_typeyourmessage)?.text?.toString()
        if (!text.isNullOrBlank()) {
            fragment.done(text)
        }
    }
}
