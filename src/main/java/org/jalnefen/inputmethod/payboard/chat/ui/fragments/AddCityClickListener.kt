package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.content.Intent
import android.view.View
import org.jalnefen.inputmethod.payboard.ui.EditProfileFragment
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment

/** ShopListFragment's "select city": the profile editor, where the city is set (as NewChannelListFragment opens it). */
class AddCityClickListener(private val fragment: ShopListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity ?: return
        val intent = Intent(activity, GenericActivityForFragment::class.java)
        intent.putExtra("FRAGMENT_TO_OPEN", EditProfileFragment::class.java.simpleName)
        activity.startActivity(intent)
    }
}
