package org.jalnefen.inputmethod.payboard.channel

import android.view.View
import com.google.firebase.database.FirebaseDatabase

/** ChannelGroupFragment's mic: speech to text, whose result is sent as the message (done). */
class MicClickListener(private val fragment: ChannelGroupFragment, private val database: FirebaseDatabase) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showSpeechToTextDialog()
    }
}
