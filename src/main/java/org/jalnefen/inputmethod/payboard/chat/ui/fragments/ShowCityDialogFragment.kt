package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import org.jalnefen.inputmethod.payboard.ui.EditProfileFragment
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment

/**
 * The city picker of the public group list: it opens the profile editor, where the user's city is
 * set (as the channel list does), and closes itself.
 */
class ShowCityDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(requireContext(), GenericActivityForFragment::class.java)
        intent.putExtra("FRAGMENT_TO_OPEN", EditProfileFragment::class.java.simpleName)
        startActivity(intent)
        dismissAllowingStateLoss()
    }
}
