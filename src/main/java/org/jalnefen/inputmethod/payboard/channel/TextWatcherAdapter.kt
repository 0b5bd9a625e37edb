package org.jalnefen.inputmethod.payboard.channel

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import com.google.firebase.database.FirebaseDatabase
import com.money91.R

/** ChannelGroupFragment's message box: the send button while there is text, the mic while it is empty. */
class TextWatcherAdapter(private val fragment: ChannelGroupFragment, private val database: FirebaseDatabase) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val view = fragment.view ?: return
        val hasText = s != null && s.trim().isNotEmpty()
        view.findViewById<ImageButton>(R.id.btn_chatscreen_send)?.visibility = if (hasText) View.VISIBLE else View.GONE
        view.findViewById<ImageButton>(R.id.btn_chatscreen_mic)?.visibility = if (hasText) View.GONE else View.VISIBLE
    }
}
