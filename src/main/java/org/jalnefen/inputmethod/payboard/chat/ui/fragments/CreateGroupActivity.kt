package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.elrevik.common.models.chat.model.GroupType
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.CreateChatGroupDialog

/**
 * Creates a public group: shows the group creation dialog for that type, with no members chosen
 * yet.
 */
class CreateGroupActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen closes with the dialog.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is CreateChatGroupDialog && !isChangingConfigurations) finish()
            }
        }, false)
        if (savedInstanceState == null) {
            CreateChatGroupDialog().newInstance(ArrayList(), GroupType.PUBLIC_GROUP)
                .show(supportFragmentManager, "create_public_group")
        }
    }
}
