package client.features.main.ui.home.dashboard

import androidx.fragment.app.Fragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener

/**
 * The wallet card's guest gate action: the card asks a guest to sign in when it is shown; once
 * signed in, the card's balances stay as bound, so nothing more is run here.
 */
class GuestStatusCallback(val fragment: Fragment) : ActionListener {
    override fun perform() {
    }
}
