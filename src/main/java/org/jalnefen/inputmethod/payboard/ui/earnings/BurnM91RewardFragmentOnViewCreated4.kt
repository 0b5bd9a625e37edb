package org.jalnefen.inputmethod.payboard.ui.earnings

import kotlinx.coroutines.CoroutineScope

// Coroutine block started from a view callback; makes sure the user's details are loaded.
internal fun BurnM91RewardFragment.ensureUserDetailsOnViewCreated4(): suspend CoroutineScope.() -> Unit = {
    BurnM91RewardFragment.ensureUserDetails(this@ensureUserDetailsOnViewCreated4)
}
