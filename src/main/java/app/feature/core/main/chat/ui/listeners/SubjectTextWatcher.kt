package app.feature.core.main.chat.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.money91.R
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.CreateChatGroupDialog

/** The group name's watcher of CreateChatGroupDialog: counts down the 25 characters a name may have. */
class SubjectTextWatcher(private val dialog: CreateChatGroupDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            dialog.view?.findViewById<TextView>(R.id.tvGroupNameCounter)?.text = (25 - s.length).toString()
        }
    }
}
