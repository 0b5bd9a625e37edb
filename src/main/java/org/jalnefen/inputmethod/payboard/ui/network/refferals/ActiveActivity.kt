package org.jalnefen.inputmethod.payboard.ui.network.refferals

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.network.NetworkLevelUsersFragment

/**
 * The network card's activeUser list (NetworkCardFragment): titled from KEY_TITLE, it shows the
 * network's level 1 activeUsers (NetworkLevelUsersFragment).
 */
class ActiveActivity : AppCompatActivity() {

    companion object {
        const val KEY_TITLE = "KEY_TITLE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(KEY_TITLE)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, NetworkLevelUsersFragment.newInstance("activeUser", 1L, false))
                .commit()
        }
    }
}
