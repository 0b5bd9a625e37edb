package org.jalnefen.inputmethod.payboard.ui.earnings

import kotlinx.coroutines.CoroutineScope

// Coroutine block started while the view is created; makes sure the user's details are loaded.
internal fun BurnM91RewardFragment.ensureUserDetailsOnViewCreated(): suspend CoroutineScope.() -> Unit = {
    BurnM91RewardFragment.ensureUserDetails(this@ensureUserDetailsOnViewCreated)
}
