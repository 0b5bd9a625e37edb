package org.jalnefen.inputmethod.payboard.ui.network.refferals

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.network.NetworkLevelUsersFragment

/**
 * The network card's inActiveUser list (NetworkCardFragment): titled from KEY_TITLE, it shows the
 * network's level 1 inActiveUsers (NetworkLevelUsersFragment).
 */
class InActiveActivity : AppCompatActivity() {

    companion object {
        const val KEY_TITLE = "KEY_TITLE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(KEY_TITLE)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, NetworkLevelUsersFragment.newInstance("inActiveUser", 1L, false))
                .commit()
        }
    }
}
